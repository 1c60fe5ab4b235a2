// Stand-in for Room's query holder: the SQL and its bound arguments.
package d.u;

import java.util.Arrays;

public class k {
    public final String a;
    public final Long[] b;

    public k(String sql, int argCount) {
        this.a = sql;
        this.b = new Long[argCount];
    }

    public static k w(String sql, int argCount) {
        return new k(sql, argCount);
    }

    public void x(int index, long value) {
        b[index - 1] = value;
    }

    public void z() {
        Arrays.fill(b, null);
    }
}

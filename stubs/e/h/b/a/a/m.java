// Stand-in for the mobile ads library's ad error: a code and a message.
package e.h.b.a.a;

public class m {
    public final int code;
    public final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // The error a stand-in reports: no ad ever fills.
    public static m noFill() {
        return new m(3, "No fill.");
    }
}

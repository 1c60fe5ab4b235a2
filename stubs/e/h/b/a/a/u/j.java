// Stand-in for the mobile ads library's unified native ad: its text assets and the loaded-listener type.
package e.h.b.a.a.u;

public abstract class j {
    // Headline.
    public abstract CharSequence d();

    // Call to action.
    public abstract CharSequence c();

    // Price.
    public abstract CharSequence e();

    // Store.
    public abstract CharSequence g();

    // Advertiser.
    public abstract CharSequence a();

    // Star rating.
    public abstract Double f();

    public interface a_2 {
        void a(j ad);
    }
}

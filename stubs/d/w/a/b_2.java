// Stand-in for the support SQLite database interface that Room hands to its delegate.
package d.w.a;

public interface b_2 {
}

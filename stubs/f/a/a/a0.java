// Stand-in for the photo editor library's view type enum.
package f.a.a;

public enum a0 {
    TEXT
}

// Stand-in for the photo editor library's view type enum.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    TEXT
}

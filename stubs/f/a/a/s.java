// Stand-in for the photo editor library's view ids (the text views are built in code).
package f.a.a;

public class s {
    public static final int frmBorder = 0x7e000001;
    public static final int tvPhotoEditorText = 0x7e000002;
    public static final int imgPhotoEditorClose = 0x7e000003;
}

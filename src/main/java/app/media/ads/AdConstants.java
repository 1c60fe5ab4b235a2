package app.media.ads;

/**
 * Ad unit ids of the app.
 */
public class AdConstants {
    /** The native ad unit id (a placeholder). */
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
}

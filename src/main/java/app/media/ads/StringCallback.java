package app.media.ads;

/**
 * Callback interface for sending string results.
 */
public interface StringCallback {
  /**
   * Receives the string result.
   *
   * @param lyric the resulting text.
   */
  void onResult(String lyric);
}

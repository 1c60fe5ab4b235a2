package app.media.ads;

import android.database.Cursor;

/**
 * Callback interface for sending cursor results.
 */
public interface CursorCallback {
  /**
   * Receives the cursor results.
   *
   * @param data the resulting cursor
   */
  void onCursorReady(Cursor data);
}

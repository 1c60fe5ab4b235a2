package app.media.ads;

import java.util.List;

import app.music.model.Music;

/**
 * Callback interface for sending list results.
 */
public interface ListCallback {
  /**
   * Receives the list results.
   *
   * @param data The list of results.
   */
  void onListReady(List<Music> data);
}

package app.media.ads;

import e.h.b.a.a.m;

/**
 * Adapter to ignore AdListener events.
 */
public final class AdEventAdapter extends e.h.b.a.a.c_2 {
  /**
   * Called when the ad failed to load.
   *
   * @param errorCode the error that was encountered
   */
  @Override
  public void d(m errorCode) {
  }
}

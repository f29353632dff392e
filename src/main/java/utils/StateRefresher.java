package utils;

import android.content.Context;

import app.util2.DeviceUtils;

/**
 * Runs on each change of the network connection that the Application observes: the device identifiers
 * (SIM, Android id, fingerprint) are read again, since a SIM or network switch can change them.
 */
public final class StateRefresher {

  private StateRefresher() {}

  public static void refresh(Context context) {
    // Re-reads every identifier each time; nothing here skips a connection that did not change.
    DeviceUtils.initDeviceIdentifiers(context);
  }
}

package helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.function.Consumer;

import logging.Logger;

/**
 * Hash of the app's signing certificate (SHA-256, upper-case hex), handed to the callback; the login
 * screen keeps it in the legacy cache, whose calls send it with the device data.
 */
public final class FingerprintHashProvider {

  private FingerprintHashProvider() {}

  public static void fetch(Context context, Consumer<String> callback) {
    try {
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      if (info.signatures == null || info.signatures.length == 0) {
        return;
      }
      Signature signature = info.signatures[0];
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02X", b));
      }
      callback.accept(hex.toString());
    } catch (Exception e) {
      Logger.logError("Signing certificate not readable: " + e.getMessage());
    }
  }
}

/*
 * Bluetooth channel that fills in BasePosDevice's open, send, read and close calls with minimal
 * behaviour. isOpen logs and reports closed, sendBytes only logs the bytes and resets flags, and
 * every read path returns an empty array. close raises needQuit and calls disconnect3 while
 * holding lock3.
 */
package pos.sdk;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Executors;

public final class BluetoothChannel extends BasePosDevice {
  public static BluetoothChannel instance;
  public final Object lock3 = new Object();
  public final byte[] buffer = new byte[1024 * 10];
  public boolean writeFlag= false;

  public BluetoothChannel(){
    new Runnable(){
      @Override
      public void run() {
      }
    };
    Executors.newSingleThreadExecutor();
  }

  @Override
  @SuppressLint("NewApi")
  public boolean isOpen() {

    PosLog.info("dsp open+++");

    PosLog.debug("usbdevice======null");
    return false;

  }


  @Override
  public void onTimeout() {
    // Only the first four bytes are zeroed; the rest of buffer keeps whatever it held.
    for (int i = 0; i < 4; i++) {
      buffer[i] = 0;
    }
  }

  @Override
  public void sendBytes(byte[] bytes) {
    // Clears receiver and logs the bytes as hex when they convert to a non-empty string. It then
    // zeroes the buffer head and leaves writeFlag false, so readUpdate returns at its first check.
    setReceiver2(false);
    if (!TextUtils.isEmpty(PosUtils.bytesToHexString(bytes))) {
      HexLogger.appendHex(bytes, new StringBuilder("Write:"));
    }
    PosUtils.bytesToHexString(bytes);
    onTimeout();
    writeFlag= false;
  }

  @Override
  public byte[] readBytes() {

    try {
      // The inherited writeBlocked flag selects the update reader; any exception falls through to
      // the empty array below.
      if(writeBlocked){
        PosLog.debug("Read:readUpdateResponse");
        return readUpdate();
      }else{
        return readNormal();
      }
    } catch (Exception e) {

    }

    return new byte[0];

  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public void showMessage(String address) {
  }



  @Override
  public void close() {
    PosLog.warn("[VPosOTG] close()");
    setNeedQuit(true);
    synchronized (lock3) {
      disconnect3();
    }

  }

  @Override
  public void disconnect() {

  }

  @Override
  public String getDeviceName() {
    return null;
  }


  public void disconnect3() {
  }


  public byte[] readNormal() {
    byte[] response = new byte[0];
    try {

      // Returns at once when neither receiver nor writeFlag is set; otherwise it logs
      // not-connected and still returns an empty array.
      if(!receiver && !writeFlag){
        return response;
      }
      PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
      return new byte[0];
    } catch (Exception e) {
      byte[] empty = new byte[0];
      PosLog.warn("Read:" + PosUtils.bytesToHexString(empty));
      return empty;
    }
  }

  public byte[] readUpdate() {
    byte[] response = new byte[0];
    try {
      if(!writeFlag){
        PosLog.debug("Read:!isWrite");
        return response;
      }
      PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
    } catch (Exception e) {
      Log.e("POS_SDK", "Read:" + e.toString());
      response = new byte[0];
    }
    return response;
  }

}

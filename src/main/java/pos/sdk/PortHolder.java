/*
 * Holds one process-wide serial port at 115200 baud. The first openPort call creates it for
 * portName, and while port stays non-null later calls return it whatever name is passed.
 */
package pos.sdk;

import android.app.Application;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;

public final class PortHolder extends Application {
  public static SerialPort port;
  public static SerialPort openPort(final String portName) throws IOException {
    if(port == null){
      final File device = new File(portName);
      final int baudrate = 115200;
      port = new SerialPort(true, device.getAbsolutePath(), device, baudrate);
    }
    return port;
  }
}

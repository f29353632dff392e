/*
 * Drives a serial UART link to a payment module. isOpen opens the port and starts a ReadThread
 * that appends incoming bytes to the shared buffer, sendBytes clears old data and writes a
 * request, and readBytes then polls that buffer until a full response frame is present. The
 * inherited writeBlocked flag picks between two frame formats: normal frames start with 77 and
 * carry a length in bytes 1–2, while update frames start with 'D','P' and carry an XOR check byte.
 * buffer and bufferLength are written both by the read thread and by the caller's thread without a
 * lock, and only bufferLength is volatile. isOpen must succeed before sendBytes has an output
 * stream to write to.
 */
package pos.sdk;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.SoftReference;

import pos.sdk2.DeviceChecker;
import pos.sdk2.ThreadPoolHolder;

public final class UartChannel extends BasePosDevice {

  public static UartChannel instance;

  /**
   * The port and both streams come from isOpen and are nulled by close; a null outputStream makes
   * sendBytes report a disconnect instead of writing.
   */
  public SerialPort serialPort = null;
  public FileInputStream inputStream = null;
  public volatile FileOutputStream outputStream = null;
  /**
   * Set once the port opens; isOpen returns early while it is true, and ReadThread exits when it
   * turns false.
   */
  public boolean opened = false;
  /**
   * Path of the serial device; showMessage replaces it, and the change only takes effect at the
   * next open after a close.
   */
  public String devicePath = "/dev/ttyS1";

  /**
   * Receive buffer filled by ReadThread from index 0 up, with bufferLength counting the valid
   * bytes. onTimeout either empties it or moves a following frame to the front.
   */
  public final byte[] buffer = new byte[1024 * 2];
  public volatile int bufferLength = 0;
  /**
   * writeFlag turns true only after a successful flush and lets the read methods wait for a reply.
   * responseFlag is set by sendBytes and for multi-packet replies and cleared by readBytes; it
   * decides whether onTimeout keeps leftover data.
   */
  public boolean writeFlag=false;
  public boolean responseFlag = false;

  @Override
  public String getDeviceName() {
    PosLog.warn("VPosUart getBluetoothAddress +++");

    return devicePath;
  }

  @Override
  public void sendBytes(final byte[] bytes) {
    HexLogger.appendHex(bytes, new StringBuilder("VPosUart write:"));
    // Flags are reset and the buffer emptied before writing, so the next read sees only this
    // request's reply. Because responseFlag is already true here, onTimeout always takes its
    // clearing branch.
    writeFlag= false;
    responseFlag= true;
    setReceiver2(false);
    onTimeout();
    try {

      // Known devices need CTS handshaking: a reset pulse, then either one padded block or
      // byte-by-byte writes. Other devices take one plain write.
      if(config != null && DeviceChecker.isKnownDevice()){

        // The pulse is skipped in update mode. The line is sampled 5 ms after going low, and a 20
        // ms pause follows raising it; exceptions from the sysfs writes are ignored.
        if(!writeBlocked){
          SoftReference<Handler> handler = PosCore.mainHandler;
          // pulse the module reset line: low, then high again if it reads back low
          try {
            File file = new File("/sys/devices/platform/charger/sp_rst");
            FileWriter writer = new FileWriter(file);
            writer.write(String.valueOf(0));
            writer.flush();
            writer.close();
          } catch (Exception e) {
          }
          try {
            Thread.sleep(5);
            if (PosCore.readChipStatus("/sys/devices/platform/charger/sp_rst").equals("0")) {
              try {
                File file = new File("/sys/devices/platform/charger/sp_rst");
                FileWriter writer = new FileWriter(file);
                writer.write(String.valueOf(1));
                writer.flush();
                writer.close();
              } catch (Exception ex) {
              }
              Thread.sleep(20);
            }
          } catch (InterruptedException e) {
          }
        }

        boolean cts = false;

        String model = Build.MODEL;
        // D60 and MP600 wait for the CTS state file to read 0, polling about 1 ms at a time. count
        // is tested before it increments, so the loop gives up after 21 polls.
        if ("D60".equalsIgnoreCase(model) || "MP600".equalsIgnoreCase(model)) {
          byte[] allocBytes = new byte[2048];
          cts = PosCore.readChipStatus("/sys/devices/platform/charger/sp_uart_cts_state").equals("0");
          int count = 0;
          while (!cts) {
            try {
              Thread.sleep(1);
            } catch (InterruptedException e) {
            }
            PosLog.debug("cts ==1 delayed");
            cts = PosCore.readChipStatus("/sys/devices/platform/charger/sp_uart_cts_state").equals("0");
            if(cts||count ++ >= 20){
              break;
            }
          }
          // If CTS never read 0 the block is not written, though the flush below still runs and
          // sets writeFlag.
          if(cts){
            // the packet is padded with 0xFF up to the full block size
            for(int i = 0; i< allocBytes.length ;i++){
              allocBytes[i] = (byte)255;
            }
            // Requires bytes.length <= 2048; a longer array throws IndexOutOfBoundsException,
            // which neither catch below handles. Example: a 10-byte request goes out as 10 bytes
            // followed by 2038 bytes of 0xFF.
            System.arraycopy(bytes, 0, allocBytes, 0, bytes.length);
            outputStream.write(allocBytes);
          }

        }else{
          PosLog.debug("VPosUart start write:");


          // Each byte is sent only while CTS reads 0 or writeBlocked is set; otherwise i is
          // stepped back so the same byte is retried, with no sleep and no retry limit.
          for(int i = 0 ;i < bytes.length; i++){
            if(writeBlocked || PosCore.readChipStatus("/sys/devices/platform/charger/sp_uart_cts_state").equals("0") ){
              if(outputStream != null){
                outputStream.write(bytes, i, 1);
              }else{
                config.notifyDisconnected();
                PosLog.debug("VPosUart outwrite ==NULL");
                return;
              }
            }else{
              i -=1;
              continue;
            }
          }
          PosLog.debug("VPosUart end write:");
        }

      }else{
        if (outputStream != null) {
          outputStream.write(bytes);
        } else {
          config.notifyDisconnected();
          return;
        }
      }
      // writeFlag is what lets readNormal and readUpdate proceed, so it is set only after a flush
      // on a live stream.
      if(outputStream != null){
        outputStream.flush();
        writeFlag= true;
      }else{
        config.notifyDisconnected();
      }
    } catch (IOException e) {
      Log.e("POS_SDK", "write IOException");
    }catch (NullPointerException e) {
      Log.e("POS_SDK", "NullPointerException = " + e.toString());
    }
  }

  @Override
  public boolean isCancelled() {
    return true;
  }

  /**
   * Busy-polls bufferLength until the buffer holds a complete normal frame, then returns a copy.
   * An empty array comes back on a bad first byte, a negative length, trailing data that is not a
   * second frame, needQuit or any exception.
   */
  public byte[] readNormal() {
    byte[] response = new byte[0];
    try {

      if(!receiver && !writeFlag){
        Log.e("POS_SDK", "retutn ==");
        return response;
      }

      int length = 0;
      int lengthPrearray = 0;

      while (true) {
        length = bufferLength;
        if (length > 0 && length != lengthPrearray) {
          byte[] snapshot = new byte[length];
          System.arraycopy(buffer, 0, snapshot, 0, length);
        }

        waitMore: {
          // The total frame length is the count in bytes 1–2 plus 4. Example: buffer[1]=0 and
          // buffer[2]=5 give lengthNeed 9. buffer[1] is not masked, so values of 128 and up count
          // as negative and can make lengthNeed negative.
          if (length > 3) {
            if(77 != buffer[0]){
              // An unlabelled break leaves the while loop, so a wrong first byte ends the read
              // with the empty response.
              break;
            }
            int lengthNeed = (buffer[2] & 0xff) + buffer[1] * 256 + 4;
            multiplePackets = false;
            if(lengthNeed < 0){
              break;
            }
            if(lengthNeed == length){
              PosLog.info("need read len");
              response = new byte[length];
              System.arraycopy(buffer, 0, response, 0, length);
              break;
            }
            // More bytes than one frame are accepted only when a second header 77 starts right
            // after the first; its length comes from its low length byte alone. Example:
            // lengthNeed 9, 15 bytes held and buffer[11]=2 give lengthRes 6, which fits in 15-9,
            // so all 15 bytes are returned together.
            if(lengthNeed < length) {
              PosLog.warn("到的数据比需求多" + lengthNeed + " len = " + length);
              if (77 == buffer[lengthNeed]) {
                if(lengthNeed + 2 >= length){
                  // break waitMore goes straight to the next poll and skips the needQuit check
                  // below.
                  break waitMore;
                }
                responseFlag= true;
                multiplePackets = true;
                int lengthRes = (buffer[lengthNeed + 2] & 0x000000ff) + 4;
                if(lengthRes > length-lengthNeed){
                  break waitMore;
                }
                response = new byte[length];
                System.arraycopy(buffer, 0, response, 0, length);
              }
              break;
            }
          }

          // Reached while the frame is still short; close sets needQuit to end this wait.
          if (needQuit) {
            PosLog.warn("uart read >> isNeedQuit");
            return new byte[0];
          }
        }
        lengthPrearray = length;
      }
    } catch (Exception e) {
      response = new byte[0];
    }
    PosLog.warn("Read normal uart = " + PosUtils.bytesToHexString(response));

    return response;
  }






  /**
   * Polls until the buffer holds exactly one update frame of length field + 12 bytes whose XOR
   * over every byte except index 11 equals byte 11, and returns that copy. A header not starting
   * 'D','P', a checksum mismatch, needQuit or an exception gives an empty array.
   */
  public byte[] readUpdate() {
    try {
      if(!writeFlag){
        PosLog.debug("Read:!isWrite");
        byte[] response = new byte[0];
        return response;
      }

      byte[] lengthBytes = new byte[2];
      int i = 0;
      while (!needQuit){
        int len = bufferLength;
        if(len == 0){
          continue;
        }
        if(len >= 6){
          PosLog.debug("head[0]  == " + buffer[0]);
          if(buffer[0] != 'D'){
            PosLog.debug("head[0] != 'D'");
            return new byte[0];
          }
          if(buffer[1] != 'P'){
            PosLog.debug("head[1] != 'P'");
            return new byte[0];
          }
          // Bytes 4–5 hold the payload length; i keeps it across polls.
          int temp = 4;
          for (int j = 0; j < 2; j++) {
            if (needQuit){
              PosLog.debug("超时超时超时超时超时6");
              return new byte[0];
            }
            int k = j + temp;
            lengthBytes[j] = buffer[k];
          }
          temp = PosUtils.bytesToInt(lengthBytes);
          i = temp;
        }

        len = bufferLength;
        // With a zero length field the frame is 12 bytes, which is why i == 0 passes the size
        // gate. Example: a length field of 3 completes the read only when exactly 15 bytes are
        // present; a longer buffer never matches, and the loop keeps polling until needQuit.
        if(len >= 13 || i == 0){
          if(len == i + 12){
            byte[] frame = new byte[i + 12];
            System.arraycopy(buffer, 0, frame, 0, i + 12);
            PosLog.debug("Read: " + PosUtils.bytesToHexString(frame));
            int m = 0;
            int n = 0;
            for(m = 0; m < i + 12; m++) {
              if(m != 11) {
                n = n ^ frame[m];
              }
            }
            PosLog.debug("crc: " + n + ", check: " + frame[11]);
            if(n != frame[11]){
              PosLog.debug("-------crc error------------- " + n);
              return new byte[0];
            } else {
              return frame;
            }
          }
        }
      }
    } catch (Exception e) {
      Log.e("POS_SDK", "Read:" + e.toString());
    }
    return new byte[0];
  }

  @Override
  public byte[] readBytes() {
    // Clears responseFlag so a later onTimeout can keep data belonging to a following frame, then
    // picks the parser by writeBlocked.
    PosLog.debug("[VPosUart] read");
    responseFlag= false;
    try {
      if(writeBlocked){
        PosLog.debug("Read uart:readUpdateResponse");
        return readUpdate();
      }else{
        PosLog.debug("Read uart: readNormalResponse");
        return readNormal();
      }
    } catch (Exception e) {

      PosLog.warn("read() uart exception = " + e.toString());
      return new byte[0];

    }
  }

  /**
   * Used by ReadThread to sleep about 1 ms between polls of the input stream; an interrupt is
   * swallowed.
   */
  public static void pause(UartChannel channel) {
    try {
      Thread.sleep(1);
    } catch (InterruptedException e) {
    }
  }

  @Override
  public void onTimeout() {
    String str = PosUtils.bytesToHexString(buffer);
    String sub = str.substring(4, 6);
    int responseLen = Integer.valueOf(sub,16);
    responseLen = responseLen * 2;
    int len = bufferLength * 2;
    if(len > (8+responseLen) && !responseFlag){
      // Example: byte 2 = 5 and bufferLength 12 give len 24 > 18 and need 6, so substring(18)
      // starts at byte 9, just past the 9-byte first frame.
      int need =len-responseLen-8;
      sub = str.substring(len-need);
      byte[] temp = PosUtils.hexToBytes(sub);
      System.arraycopy(temp, 0, buffer, 0, temp.length);
      bufferLength =Integer.valueOf(PosUtils.bytesToHexString(buffer).substring(4, 6), 16) + 1 + 3;
    }else{
      // With bufferLength at 0, ReadThread writes the next chunk from index 0.
      bufferLength = 0;
      for (int i = 0; i < 4; i++) {
        buffer[i] = 0;
      }
    }

  }

  @Override
  public boolean isOpen() {
    // A second call while open returns true without reopening, so a new devicePath is ignored
    // until close.
    if (opened) {

      PosLog.info("the serial port has been opened");
      return opened;
    }
    try {
      PosLog.warn("VPosUart uart_s: " + devicePath);
      // Known devices use 1000000 baud and others 115200. The port opens on the path from
      // getDeviceName, and its fields a and b supply the input and output streams.
      int baudrate = DeviceChecker.isKnownDevice() ?1000000 : 115200;
      serialPort = new SerialPort(true, "/system/xbin/su", new File(getDeviceName()), baudrate);
      inputStream = serialPort.a;
      outputStream = serialPort.b;
      PosLog.warn("VPosUart uart_s: start");
      // A ThreadPoolHolder is created on first use so its executor can run the ReadThread that
      // fills buffer.
      if(ThreadPoolHolder.instance == null){
        ThreadPoolHolder.instance = new ThreadPoolHolder();
      }
      ThreadPoolHolder.executor.execute(new ReadThread());
      opened = true;
    } catch (SecurityException e) {
      PosLog.debug("UART SerialPort SecurityException");
      opened = false;
    } catch (IOException e) {
      PosLog.debug("UART SerialPort IOException");
      opened = false;
    }
    PosLog.debug("[VPosUart] open: " + opened);
    return opened;
  }

  @Override
  public void close() {
    // needQuit is set first so read loops waiting on the buffer return empty. The streams and port
    // are then closed with errors ignored and nulled, and clearing opened makes ReadThread stop at
    // its next check.
    PosLog.debug("[VPosUart] close");
    PosLog.debug("[VPosUart] close   satrt");

    setNeedQuit(true);
    if (serialPort != null) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
        inputStream = null;
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
        }
        outputStream = null;
      }
      try{
        serialPort.close();
      }catch (Exception e) {

      }
      serialPort = null;
    }
    opened = false;

    PosLog.debug("[VPosUart] close   end");
  }

  @Override
  public void disconnect() {
    close();
  }

  @Override
  public void showMessage(String address) {
    PosLog.warn("VPosUart setBluetoothAddress +++ " + address);
    devicePath = address;
  }

  /**
   * Runs on the pool executor and moves incoming bytes into buffer until it is interrupted, opened
   * turns false, inputStream is null, or an exception occurs.
   */
  public final class ReadThread extends java.lang.Thread {
    @Override

    public synchronized void run() {
      byte[] inread = new byte[1024];
      PosLog.info("read status333 = " + isInterrupted());
      while (true) {
        boolean interrupted;
        try {
          interrupted = isInterrupted();
        } catch (Exception e) {
          Log.e("POS_SDK", "read error = " + e.toString());
          break;
        }
        if (interrupted){
          break;
        }
        try {
          if (!opened) {
            Log.d("pos","readThread> update>结束" + opened);
            break;
          }
          if (inputStream != null) {
            if (isInterrupted()) {
              PosLog.warn("the thread is " + isInterrupted());
              break;
            }

            // read is called only when data is already waiting, so each pass returns to the loop
            // checks quickly.
            if (inputStream.available() > 0) {
              int size = inputStream.read(inread, 0, 1024);
              if (size > 0) {
                byte[] received = new byte[size];
                System.arraycopy(inread, 0, received, 0, size);
                PosLog.debug("MESSAGE_READ>>" + size + ", " + PosUtils.bytesToHexString(received));
                // When the buffer is empty, a chunk whose first byte is 0 is dropped entirely.
                if(bufferLength != 0 || inread[0] != 0){
                  int offset = bufferLength;
                  // Bytes beyond the 2048-byte capacity are dropped. bufferLength is written after
                  // the copy, so a reader that sees the new volatile length also sees the copied
                  // bytes.
                  int count = Math.min(size, buffer.length - offset);
                  if (count > 0) {
                    System.arraycopy(inread, 0, buffer, offset, count);
                    bufferLength = offset + count;
                  }
                  PosLog.debug("MESSAGE_READ>>  读入完毕");
                  String outRead = null;
                  if(!TextUtils.isEmpty(outRead)){
                    outRead = PosUtils.bytesToHex(buffer, bufferLength).toUpperCase();
                  }
                }

              }
            }
            pause(UartChannel.this);
          } else {
            Log.d("pos", "readThread> update>inread == null");
            break;
          }
        } catch (Exception e) {
          break;
        }
      }
    }
  }
}

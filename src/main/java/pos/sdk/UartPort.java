/*
 * Talks to a serial device at 115200 baud. isOpen() opens the port on first use, sendBytes()
 * writes a packet and records whether the write worked, and readBytes() then polls the input until
 * one whole reply frame has arrived. Incoming bytes collect in a shared 2048-byte buffer. The
 * inherited writeBlocked flag picks the frame format: a 'D','P' header with an XOR checksum, or an
 * 'M' header with a length. The inherited needQuit flag and readDone end a read early, and
 * connect() sets both, so calling it stops a pending read.
 */
package pos.sdk;

import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class UartPort extends PosSerialComm {
   /**
    * Device node opened by isOpen(). It defaults to /dev/ttyMT3, and showMessage() can replace it
    * for the next open attempt.
    */
   public String devicePath;
   public FileInputStream inputStream;
   public FileOutputStream outputStream;
   public SerialPort serialPort;
   /**
    * True only after the last sendBytes() both wrote and flushed without error. readBytes()
    * returns nothing while it is false.
    */
   public boolean writeOk = false;
   /**
    * Set once the port opens. While it is true, isOpen() returns at once without reopening.
    */
   public boolean portOpen;
   public static UartPort instance;
   /**
    * Collects the bytes of one reply. Once all 2048 bytes are used, the read gives up with an
    * empty result.
    */
   public final byte[] readBuffer;
   /**
    * Number of valid bytes in readBuffer for the read in progress; reset to 0 when each read
    * starts.
    */
   public int readLength;
   /**
    * Loop guard for readFrame(). It is cleared when a read starts and set only by connect() and
    * the constructor.
    */
   public boolean readDone;
   /**
    * Buffered length seen on the previous pass of the 'M' format branch.
    */
   public int lastReadLength;


   public UartPort() {
      this.serialPort = null;
      this.inputStream = null;
      this.outputStream = null;
      this.portOpen = false;
      this.devicePath = "/dev/ttyMT3";
      this.readBuffer = new byte[2048];
      this.readLength = 0;
      this.readDone = true;
      this.lastReadLength = 0;
      this.writeOk = false;
   }

   @Override
   public final boolean isOpen() {
      // Each call made while the port is closed tries to open it again. The 200 ms pause follows
      // every such attempt, whether or not it worked, and is skipped once the port is open.
      if(this.portOpen) {
         return this.portOpen;
      } else {
         String errorMsg = "";

         try {
            // Opens devicePath at 115200 baud. A SecurityException or IOException leaves portOpen
            // false, and the error is only logged.
            this.serialPort = new SerialPort(false, "/system/bin/su", new File(this.devicePath), 115200);
            this.inputStream = this.serialPort.a;
            this.outputStream = this.serialPort.b;
            this.portOpen = true;
         } catch (SecurityException e) {
            errorMsg = "UART SerialPort SecurityException";
            this.portOpen = false;
         } catch (IOException e) {
            errorMsg = "UART SerialPort IOException";
            this.portOpen = false;
         }

         if(!this.portOpen) {
            PosLog.debug(errorMsg);
         }

         try {
            Thread.sleep(200L);
         } catch (InterruptedException e) {
            ;
         }

         return this.portOpen;
      }
   }

   @Override
   public final void sendBytes(byte[] sendData) {
      // Cleared first, so a failed write also makes the next readBytes() return an empty array.
      this.writeOk = false;

      try {
         this.outputStream.write(sendData);
         this.outputStream.flush();
         PosLog.info("WRITE: " + PosUtils.bytesToHexString(sendData));
         // Set only after both write and flush succeed; the hex dump is logged only in that case
         // too.
         this.writeOk = true;
      } catch (IOException e) {
         PosLog.debug("write IOException");
      }

   }

   @Override
   public final boolean isCancelled() {
      // This port never reports a cancellation.
      return false;
   }

   @Override
   public final byte[] readBytes() {
      byte[] buffer = new byte[0];
      // With no successful write there is no reply to wait for, so an empty array comes back at
      // once.
      if(!this.writeOk) {
         PosLog.debug("[VPosUart_K7] write error");
         return buffer;
      } else {
         try {
            // Any exception from the read is swallowed, and the empty array stays as the result.
            buffer = this.readFrame(this.inputStream);
         } catch (Exception e) {
            ;
         }

         return buffer;
      }
   }

   public final byte[] readFrame(FileInputStream fp) throws IOException {
      // Resets the state left by the previous read: no quit request, an empty buffer, and readDone
      // false so the polling loop runs.
      this.readLength = 0;
      this.setNeedQuit(false);
      byte[] frame = new byte[0];
      this.readDone = false;
      this.lastReadLength = 0;
      this.readBuffer[0] = 0;

      // Polls available() every 10 ms. The loop returns once a whole frame has been parsed or
      // needQuit is set, either here or by another caller.
      while(!this.readDone) {
         int len = fp.available();
         if(len != 0) {
            // Reads no more than the room left in readBuffer, so a reply longer than 2048 bytes
            // ends the read with an empty array.
            int room = this.readBuffer.length - this.readLength;
            if(room <= 0) {
               PosLog.debug("[VPosUart] read buffer full");
               this.setNeedQuit(true);
               return new byte[0];
            }

            byte[] chunk = new byte[1024];
            int chunkLen = fp.read(chunk, 0, Math.min(chunk.length, room));
            System.arraycopy(chunk, 0, this.readBuffer, this.readLength, chunkLen);
            this.readLength += chunkLen;
            PosLog.debug("len = " + len + ", read_buf_len = " + this.readLength + ", isUpdate() = " + this.writeBlocked);
            byte crc;
            int i;
            // When writeBlocked is set, the reply must use the 'D','P' frame format; otherwise the
            // 'M' format branch below parses it.
            if(this.writeBlocked) {
               frame = new byte[0];

               try {
                  len = 0;
                  // cleared when the frame does not start with 'D' 'P'
                  boolean headerOk = true;
                  // Header checks start once 6 bytes are buffered. Byte 0 must be 'D' (68) and
                  // byte 1 must be 'P' (80), and bytes 4 and 5 give the payload length.
                  if(this.readLength >= 6) {
                     if(this.readBuffer[0] != 68) {
                        PosLog.debug("head[0] != \'D\'");
                        this.setNeedQuit(true);
                        frame = new byte[0];
                        headerOk = false;
                     } else {
                        if(this.readBuffer[1] == 80) {
                           int offset = 4;
                           byte[] lengthBytes = new byte[2];

                           for(i = 0; i < 2; ++i) {
                              if(this.needQuit) {
                                 PosLog.debug("超时超时超时超时超时6");
                                 this.setNeedQuit(true);
                                 frame = new byte[0];
                                 return frame;
                              }

                              lengthBytes[i] = this.readBuffer[offset++];
                           }

                           len = PosUtils.bytesToInt(lengthBytes);
                        } else {
                           PosLog.debug("head[1] != \'P\'");
                           this.setNeedQuit(true);
                           frame = new byte[0];
                           headerOk = false;
                        }
                     }
                  }

                  // The total frame length is the payload length plus 12. For a payload length of
                  // 4, the frame is complete when exactly 16 bytes are buffered. While fewer than
                  // 6 bytes are in, len stays 0 and the expected total of 12 cannot match yet, so
                  // polling continues.
                  if(headerOk && (this.readLength >= 13 || len == 0)) {
                     len += 12;
                     if(this.readLength == len) {
                        frame = new byte[len];
                        System.arraycopy(this.readBuffer, 0, frame, 0, len);
                        PosLog.debug("Read: " + PosUtils.bytesToHexString(frame));
                        crc = 0;

                        // The checksum is the XOR of every byte except index 11, which holds the
                        // expected value. A mismatch sets needQuit and drops the frame.
                        for(i = 0; i < len; ++i) {
                           if(i != 11) {
                              crc ^= frame[i];
                           }
                        }

                        PosLog.debug("crc: " + crc + ", check: " + frame[11]);
                        if(crc != frame[11]) {
                           PosLog.debug("-------crc error------------- " + crc);
                           this.setNeedQuit(true);
                           frame = new byte[0];
                        }
                     }
                  }
               } catch (Exception e) {
                  Log.e("POS_SDK", "Read:" + e.toString());
                  frame = new byte[0];
                  this.setNeedQuit(true);
               }
            } else {
               frame = new byte[0];

               try {
                  // In this format byte 0 is 'M' (77), and bytes 1 and 2 give a length; the full
                  // frame is that length plus 4.
                  len = this.readLength;
                  if(len > 0 && len != this.lastReadLength) {
                     byte[] snapshot = new byte[len];
                     System.arraycopy(this.readBuffer, 0, snapshot, 0, len);
                  }

                  this.lastReadLength = len;
                  if(len > 3) {
                     if(this.readBuffer[0] == 77) {
                        // Byte 2 is widened as unsigned, so 0xFF counts as 255, not -1.
                        int lowByte = this.readBuffer[2];
                        if(lowByte < 0) {
                           lowByte += 256;
                        }

                        // Example: a buffer starting 0x4D 0x00 0x05 expects 0 * 256 + 5 + 4 = 9
                        // bytes in total.
                        i = this.readBuffer[1] * 256 + lowByte + 4;
                        // An exact match returns the frame, and a shorter buffer keeps polling.
                        // Holding more bytes than the header announced sets needQuit and returns
                        // an empty array.
                        if(i == len) {
                           frame = new byte[len];
                           System.arraycopy(this.readBuffer, 0, frame, 0, len);
                        } else if(i < len) {
                           this.setNeedQuit(true);
                           frame = new byte[0];
                        }
                     } else {
                        // Once more than 3 bytes are in, any first byte other than 'M' ends the
                        // read.
                        this.setNeedQuit(true);
                        frame = new byte[0];
                     }
                  }
               } catch (Exception e) {
                  frame = new byte[0];
                  this.setNeedQuit(true);
               }

               if(this.needQuit) {
                  PosLog.debug("[VPosUart] read need exit");
                  frame = new byte[0];
               } else if(frame.length > 0) {
                  PosLog.info("READ: " + PosUtils.bytesToHexString(frame));
               } else {
                  PosLog.info("[VPosUart] UART read frame failed");
               }
            }

            // A finished frame or a quit request ends the read; otherwise polling goes on.
            if(this.needQuit || frame.length > 0) {
               return frame;
            }
         }

         // Also honours a needQuit set elsewhere while no data arrived on this pass.
         if(this.needQuit) {
            return frame;
         }

         try {
            Thread.sleep(10L);
         } catch (InterruptedException e) {
            ;
         }
      }

      return frame;
   }

   @Override
   public final void connect() {
      // Closes the port rather than opening it. It marks the port closed and sets needQuit and
      // readDone so a pending readFrame() returns, then closes both streams and the port. If
      // serialPort is already null, only the flags change.
      this.portOpen = false;
      this.setNeedQuit(true);
      this.readDone = true;
      if(this.serialPort != null) {
         if(this.outputStream != null) {
            try {
               this.outputStream.close();
               this.outputStream = null;
            } catch (IOException e) {
               ;
            }
         }

         if(this.inputStream != null) {
            try {
               this.inputStream.close();
               this.inputStream = null;
            } catch (IOException e) {
               ;
            }
         }

         this.serialPort.close();
         this.serialPort = null;
      }

   }

   @Override
   public final String getDeviceName() {
      return this.devicePath;
   }

   @Override
   public final void showMessage(String path) {
      // Stores a new device path. It takes effect on the next open attempt in isOpen() and is
      // ignored while the port stays open.
      this.devicePath = path;
   }

   @Override
   public final void disconnect() {
      // Closes the port first, then writes disable values to two sysfs power files. Failures to
      // write those files are ignored.
      this.connect();

      try {
         FileWriter powerFile = new FileWriter("/sys/power/pos");
         BufferedWriter powerWriter = new BufferedWriter(powerFile);
         powerWriter.write("disable");
         powerWriter.close();
      } catch (IOException e) {
         ;
      }

      try {
         FileWriter switchFile = new FileWriter("/sys/power/uart-switch");
         BufferedWriter switchWriter = new BufferedWriter(switchFile);
         switchWriter.write("DISABLE");
         switchWriter.close();
      } catch (IOException e) {
         ;
      }

   }
}

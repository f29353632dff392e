// Stand-in for the POS card reader itself (a device: it is not rebuilt). It listens on a UART made
// of two named pipes, PATH (reader to app) and PATH.tx (app to reader), which the serial-port
// stand-in opens as the port at PATH. It reads the SDK's frames ('M', two length bytes, command,
// form, message, result, two data-length bytes, data, XOR of all bytes before it) and answers in
// the same framing. It knows one command: the key check values query (form 0x23, message 0x20),
// answered with the KCV (first three bytes of 3DES of a zero block) of each of its nine keys.
// Any other command, or a frame whose checksum fails, gets result code 1 and no data.
package posdevice;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInPosReader extends Thread {
    private final String path;
    /** Nine double-length 3DES keys (TMK, PIK, TDK, MCK, TCK, MAGK and the three DUKPT IPEKs). */
    private final byte[][] keys;

    public StandInPosReader(String path, byte[][] keys) throws IOException, InterruptedException {
        this.path = path;
        this.keys = keys;
        mkfifo(path);
        mkfifo(path + ".tx");
        setDaemon(true);
    }

    private static void mkfifo(String p) throws IOException, InterruptedException {
        new File(p).delete();
        if (new ProcessBuilder("mkfifo", p).inheritIO().start().waitFor() != 0) {
            throw new IOException("mkfifo " + p);
        }
    }

    @Override
    public void run() {
        // Opened in the order the port opens them, PATH first, so neither side waits for ever.
        try (OutputStream out = new FileOutputStream(path);
             DataInputStream in = new DataInputStream(new FileInputStream(path + ".tx"))) {
            while (true) {
                byte[] head = new byte[3];
                in.readFully(head);
                byte[] frame = new byte[((head[1] & 0xFF) << 8 | (head[2] & 0xFF)) + 4];
                System.arraycopy(head, 0, frame, 0, 3);
                in.readFully(frame, 3, frame.length - 3);
                out.write(answer(frame));
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the port
        }
    }

    private byte[] answer(byte[] frame) {
        byte sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum ^= frame[i];
        boolean known = sum == frame[frame.length - 1] && frame.length >= 10
                && frame[4] == 0x23 && frame[5] == 0x20;
        if (!known) return reply(frame[3], 1, new byte[0]);
        byte[] data = new byte[keys.length * 3];
        try {
            Cipher des = Cipher.getInstance("DESede/ECB/NoPadding");
            for (int k = 0; k < keys.length; k++) {
                byte[] key = new byte[24];
                System.arraycopy(keys[k], 0, key, 0, 16);
                System.arraycopy(keys[k], 0, key, 16, 8);
                des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
                System.arraycopy(des.doFinal(new byte[8]), 0, data, k * 3, 3);
            }
        } catch (Exception e) {
            return reply(frame[3], 1, new byte[0]);
        }
        return reply(frame[3], 0, data);
    }

    private static byte[] reply(byte command, int result, byte[] data) {
        byte[] r = new byte[data.length + 10];
        r[0] = 'M';
        r[1] = (byte) ((r.length - 4) >> 8);
        r[2] = (byte) (r.length - 4);
        r[3] = command;
        r[6] = (byte) result;
        r[7] = (byte) (data.length >> 8);
        r[8] = (byte) data.length;
        System.arraycopy(data, 0, r, 9, data.length);
        for (int i = 0; i < r.length - 1; i++) r[r.length - 1] ^= r[i];
        return r;
    }
}

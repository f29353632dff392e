/*
 * Builds or wraps a byte packet framed by an 'M' byte and a two-byte length, and computes a MAC
 * over raw data. The int constructor allocates the frame and writes its header. The byte-array
 * constructor copies a received frame. calcMac is static and does not touch any packet: it
 * XOR-folds padded data into one eight-byte block and encrypts that block with DES under the class
 * key.
 */
package pos.sdk;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class MacPacket {
    public static final byte[] desKey = {0, 0, 0, 0, 0, 0, 0, 0};
    public byte[] packet = new byte[0];
    public int length;

    public final byte getByte(int index) {
        // Reads data from offset 9, while setByte writes at offset 4. Positions past the end
        // return 0 instead of throwing. For example, index 0 reads packet[9].
        int position = index + 4 + 5;
        byte[] bytes = this.packet;
        if (position < bytes.length) {
            return bytes[position];
        }
        return (byte) 0;
    }

    public final void setByte(int index, byte b) {
        this.packet[index + 4] = b;
    }

    public MacPacket(int dataLength) {
        this.length = dataLength;
        // Example: dataLength 6 gives a 16-byte packet whose length field holds 12, the size minus
        // 4.
        int size = dataLength + 10;
        byte[] bytes = new byte[size];
        this.packet = bytes;
        bytes[1] = 0;
        // header: 'M' followed by the length in two bytes
        byte[] lengthBytes = PosUtils.intToHexBytes(size - 4);
        // A one-byte result is treated as the low byte, so index 1 keeps the 0 written above. A
        // two-byte result is stored high byte then low byte.
        if (lengthBytes.length == 1) {
            bytes[2] = lengthBytes[0];
        } else {
            bytes[1] = lengthBytes[0];
            bytes[2] = lengthBytes[1];
        }
        bytes[0] = 77;
    }

    public MacPacket(byte[] data) {
        this.length = 0;
        this.length = data.length - 5 + 5;
        byte[] copy = new byte[data.length];
        this.packet = copy;
        System.arraycopy(data, 0, copy, 0, data.length);
    }

    // XOR-folds the zero-padded data into one block and encrypts it with DES
    public static byte[] calcMac(byte[] data, int dataLength) {
        // Rounds up to a multiple of 8 and always adds at least one zero byte. dataLength 5 gives
        // 8, while dataLength 7 and dataLength 8 both give 16.
        int paddedLength = 8 - ((dataLength + 1) % 8) + dataLength + 1;
        byte[] padded = new byte[paddedLength];
        System.arraycopy(data, 0, padded, 0, dataLength);
        for (int i = dataLength; i < paddedLength; i++) {
            padded[i] = 0;
        }
        byte[] block = {0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < paddedLength; i++) {
            block[i % 8] = (byte) (block[i % 8] ^ padded[i]);
        }
        byte[] key = desKey;
        byte[] mac;
        // Any cryptographic exception makes mac null. The null is then handed to the hex logger
        // and returned to the caller.
        try {
            SecureRandom secureRandom = new SecureRandom();
            DESKeySpec desKeySpec = new DESKeySpec(key);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE. ECB uses no IV, so the random source does not change
            // the eight-byte output.
            cipher.init(1, secretKey, secureRandom);
            mac = cipher.doFinal(block);
        } catch (Exception e) {
            System.err.println("");
            mac = null;
        }
        HexLogger.appendHex(mac, new StringBuilder("mac packet:"));
        return mac;
    }
}

/*
 * Hex and byte conversion helpers, plus two larger routines. rsaEncrypt decodes a hex string,
 * encrypts it with raw RSA in blocks of at most 117 bytes and returns a truncated hex result.
 * parseConfig reads a length-prefixed id from a given byte array. When that array is empty, it
 * instead asks the connected device for its configuration and parses the length-prefixed reply
 * into a Hashtable. Exceptions in rsaEncrypt leave unchecked through sneakyThrow.
 */
package pos.sdk;

import java.io.ByteArrayOutputStream;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.util.Hashtable;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class PosUtils {
    public static String rsaEncrypt(RSAPublicKey publicKey, String str) {
        byte[] data;
        String str2;
        try {
            // Registers BouncyCastle before the cipher lookup; Security.addProvider ignores a
            // provider that is already installed.
            Security.addProvider(new BouncyCastleProvider());
            hexToBytes(str);
            Cipher instance = Cipher.getInstance("RSA/None/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, publicKey);
            int i = 0;
            byte[] input = hexToBytes(str);
            int length2 = input.length;
            // the input is encrypted in blocks of at most 117 bytes
            int i2 = 117;
            int i4 = 512;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            PosLog.info("inputLen " + length2);
            while (true) {
                int i5 = length2 - i;
                if (i5 <= 0) {
                    break;
                }
                if (i5 > i2) {
                    data = instance.doFinal(input, i, i2);
                } else {
                    data = instance.doFinal(input, i, i5);
                }
                PosLog.warn("cache ++" + data.length);
                byteArrayOutputStream.write(data, 0, data.length);
                // The offset steps by 117 even after the last, shorter chunk; the loop stops once
                // no input remains.
                i += i2;
                PosLog.warn("inputLen ++" + i);
            }
            data = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            // Each ciphertext block is as long as the key modulus. Example: 256 hex chars of input
            // are 128 bytes, split into chunks of 117 and 11, giving two blocks; the output is
            // then cut to its first 256 hex chars. Input of exactly 512 hex chars keeps 512
            // instead.
            if (str.length() == i4) {
                str2 = "encryptedData ++" + bytesToHexString(data).substring(0, i4);
            } else {
                i4 /= 2;
                str2 = "encryptedData ++" + bytesToHexString(data).substring(0, i4);
            }
            PosLog.warn(str2);
            return bytesToHexString(data).substring(0, i4);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static byte[] shortToBytes(int i) {
        // Keeps only the low 16 bits, big-endian: 0x1234 gives {0x12, 0x34}, and higher bits are
        // dropped.
        return new byte[]{(byte) ((i >> 8) & 255), (byte) (i & 255)};
    }

    public static byte[] intToBytes(int i) {
        // Values 0 to 9 become "0" plus the digit; other values become plain hex, and one- or
        // two-char results are padded to four digits. Example: 5 gives "05", then "0005", then
        // {0x00, 0x05}. 300 gives "12c", which is not padded here, but hexToBytes prepends 0 to
        // make {0x01, 0x2C}.
        String hexString = (i < 0 || i >= 10) ? Integer.toHexString(i) : "0" + i;
        if (hexString.length() == 2) {
            hexString = "00" + hexString;
        } else if (hexString.length() == 1) {
            hexString = "000" + hexString;
        }
        return hexToBytes(hexString);
    }

    public static byte[] intToHexBytes(int i) {
        // Uses as few bytes as the hex form needs: 7 gives {0x07}, 255 gives {0xFF}, and 256 gives
        // "100", which becomes {0x01, 0x00}.
        String hexString = (i < 0 || i >= 10) ? Integer.toHexString(i) : "0" + i;
        return hexToBytes(hexString);
    }

    /**
     * Reads the bytes as an unsigned big-endian number, so {0x01, 0xFF} gives 256 + 255 = 511. An
     * empty array gives 0, and past four bytes the high bytes shift out of the int.
     */
    public static int bytesToInt(byte[] bArr) {
        int i;
        int i2 = 0;
        for (byte b : bArr) {
            i = b < (byte) 0 ? b + 256 : b;
            i2 = i | (i2 << 8);
        }
        return i2;
    }

    /**
     * Each hex pair becomes one char code, so "4142" gives "AB". A trailing odd digit is ignored,
     * and a pair that is not hex throws NumberFormatException.
     */
    public static String hexToString(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length() - 1; i += 2) {
            int i2 = i + 2;
            stringBuilder.append((char) Integer.parseInt(str.substring(i, i2), 16));
        }
        return stringBuilder.toString();
    }

    /**
     * Null or empty input gives an empty array, and odd-length input gets a leading zero, so "abc"
     * becomes "0ABC" and then {0x0A, 0xBC}.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null || str.equals("")) {
            return new byte[0];
        }
        if (str.length() == 1 || str.length() % 2 != 0) {
            str = "0" + str;
        }
        str = str.toUpperCase();
        int length = str.length() / 2;
        char[] toCharArray = str.toCharArray();
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) ((byte) (((byte) "0123456789ABCDEF".indexOf(toCharArray[i * 2])) << 4) | "0123456789ABCDEF".indexOf(toCharArray[(i * 2) + 1]));
        }
        return bArr;
    }

    /**
     * Uses lowercase hex with no padding, so "AB" gives "4142", but a char below 0x10 yields a
     * single digit.
     */
    public static String stringToHexCodes(String str) {
        char[] toCharArray = str.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < toCharArray.length; i++) {
            stringBuffer.append(Integer.toHexString(toCharArray[i]));
        }
        return stringBuffer.toString();
    }

    /**
     * Non-empty input is read as a length byte followed by that many id bytes, and the id is
     * hex-encoded into a one-key table. Empty input triggers a device query instead.
     */
    public static Hashtable parseConfig(byte[] bArr) {
        String posId;
        if (bArr.length > 0) {
            // The id length is read as unsigned 0..255; if the id would run past the array, an
            // empty table is returned.
            int i2 = bArr[0] & 255;
            if (i2 + 1 > bArr.length) {
                return new Hashtable();
            }
            byte[] bArr2 = new byte[i2];
            System.arraycopy(bArr, 1, bArr2, 0, i2);
            posId = bytesToHexString(bArr2);
            int i = i2 + 1;
            // With no byte after the id, creditLength is 0 and the counter log is skipped; the log
            // also needs at least 8 bytes that fit in the array.
            int creditLength = i < bArr.length ? bArr[i] & 255 : 0;
            if (creditLength >= 8 && i + 1 + creditLength <= bArr.length) {
                bArr2 = new byte[creditLength];
                System.arraycopy(bArr, i + 1, bArr2, 0, creditLength);
                // Logs two counters, each built big-endian from four bytes as a long; for example,
                // 00 00 01 00 gives 256.
                PosLog.warn("transcredit: " + bytesToHexString(bArr2) + " ,transcreditLen: " + (((long) bytesToInt(new byte[]{bArr2[0]}) << 24) + ((long) bytesToInt(new byte[]{bArr2[1]}) << 16) + ((long) bytesToInt(new byte[]{bArr2[2]}) << 8) + bytesToInt(new byte[]{bArr2[3]})) + " ,iccTranscreditLen: " + (((long) bytesToInt(new byte[]{bArr2[4]}) << 24) + ((long) bytesToInt(new byte[]{bArr2[5]}) << 16) + ((long) bytesToInt(new byte[]{bArr2[6]}) << 8) + bytesToInt(new byte[]{bArr2[7]})));
            }
        } else {
            // Sends command frame (16, 0, 5) on the shared device connection and waits for the
            // reply; a null or failed reply leaves the table empty.
            PosSerialComm comm = PosDevice.instance.connection;
            Hashtable hashtable = new Hashtable();
            comm.writePacket(new CommandFrame(16, 0, 5));
            ResponseFrame packet = comm.receiveCommandWaitResult2(5);
            boolean success = packet != null && packet.isSuccess();
            String tmk1Status = "";
            if (success) {
                PosLog.debug("pos id : " + bytesToHexString(packet.readBytes(0, packet.getLength())));
                // each field is stored as a length byte followed by its data
                int end = packet.getLength();
                // Fields come in order: psamId and posId as hex, then merchantId and vendorCode as
                // text in the platform default charset. After these come optional groups, each
                // read only while bytes remain.
                byte len = packet.readBytes(0, 1)[0];
                String psamId = bytesToHexString(packet.readBytes(1, len));
                int offset = len + 1;
                len = packet.readBytes(offset, 1)[0];
                offset++;
                String posIdValue = bytesToHexString(packet.readBytes(offset, len));
                offset += len;
                len = packet.readBytes(offset, 1)[0];
                offset++;
                String merchantId = new String(packet.readBytes(offset, len));
                offset += len;
                len = packet.readBytes(offset, 1)[0];
                offset++;
                String vendorCode = new String(packet.readBytes(offset, len));
                offset += len;
                String deviceNumber;
                String psamNo;
                if (offset < end) {
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    deviceNumber = new String(packet.readBytes(offset, len));
                    offset += len;
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    psamNo = new String(packet.readBytes(offset, len));
                    offset += len;
                } else {
                    deviceNumber = "";
                    psamNo = "";
                }
                String csn;
                if (offset < end) {
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    csn = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                } else {
                    csn = "";
                }
                String tmk0Status;
                String tmk2Status;
                String tmk3Status;
                String tmk4Status;
                if (offset < end) {
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    tmk0Status = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    tmk1Status = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    tmk2Status = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    tmk3Status = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                    len = packet.readBytes(offset, 1)[0];
                    offset++;
                    tmk4Status = bytesToHexString(packet.readBytes(offset, len));
                    offset += len;
                } else {
                    tmk2Status = "";
                    tmk0Status = "";
                    tmk3Status = "";
                    tmk4Status = "";
                }
                String isKeyboard;
                if (offset < end) {
                    // The keyboard field is tested without advancing offset, since nothing follows
                    // it: "00" gives "false", and any other content gives "true".
                    isKeyboard = "00".equals(bytesToHexString(packet.readBytes(offset + 1, packet.readBytes(offset, 1)[0]))) ? "false" : "true";
                } else {
                    isKeyboard = "";
                }
                hashtable.put("posId", posIdValue);
                hashtable.put("psamId", psamId);
                hashtable.put("merchantId", merchantId);
                hashtable.put("vendorCode", vendorCode);
                hashtable.put("deviceNumber", deviceNumber);
                hashtable.put("psamNo", psamNo);
                hashtable.put("csn", csn);
                hashtable.put("tmk0Status", tmk0Status);
                hashtable.put("tmk1Status", tmk1Status);
                hashtable.put("tmk2Status", tmk2Status);
                hashtable.put("tmk3Status", tmk3Status);
                hashtable.put("tmk4Status", tmk4Status);
                hashtable.put("isKeyboard", isKeyboard);
            }
            posId = (String) hashtable.get("posId");
            // The full table is returned only when posId is missing or empty; a non-empty posId
            // continues to the one-key table below.
            if (posId == null || "".equals(posId)) {
                return hashtable;
            }
            PosLog.debug("uc len = 0 posID: " + posId);
        }
        Hashtable hashtable = new Hashtable();
        // This key is "posID", which differs in case from the "posId" key used above.
        hashtable.put("posID", posId);
        String config = PosConfig.value;
        return hashtable;
    }

    /**
     * Encodes only the first i bytes in uppercase, so an i larger than the array throws; null
     * gives null.
     */
    public static String bytesToHex(byte[] bArr, int i) {
        if (bArr == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(i * 2);
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append("0123456789ABCDEF".charAt((bArr[i2] & 240) >> 4));
            stringBuilder.append("0123456789ABCDEF".charAt(bArr[i2] & 15));
        }
        return stringBuilder.toString();
    }

    /**
     * {0x0A, 0xFF} gives "0AFF"; null gives null.
     */
    public static String bytesToHexString(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(bArr.length * 2);
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            byte b = bArr[i];
            stringBuilder.append("0123456789ABCDEF".charAt((b & 240) >> 4));
            stringBuilder.append("0123456789ABCDEF".charAt(b & 15));
        }
        return stringBuilder.toString();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged, checked or not. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

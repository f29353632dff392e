/*
 * Converts between byte arrays and standard Base64 text with '=' padding. encode packs each three
 * input bytes into a 24-bit group and writes four alphabet characters, padding a final partial
 * group. decode reverses this through DECODE_TABLE, which the static block fills from ENCODE_TABLE
 * when the class initializes.
 */
package app.bson;

public final class Base642 {

    private static final int BYTES_PER_BLOCK = 3;

    private static final int CHARS_PER_BLOCK = 4;

    private Base642() {
    }

    /**
     * Indexed by a 6-bit value from 0 to 63; the position of each character is the value decode
     * recovers for it.
     */
    private static final byte[] ENCODE_TABLE = new byte[] {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
        'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
        'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', '+', '/'};

    private static final byte PAD_BYTE = '=';

    private static final int SIX_BIT_MASK = 0x3f;

    // The bytes are ASCII, so every char takes a zero high byte.
    private static String newString(byte[] bytes) {
        return new String(bytes, 0, 0, bytes.length);
    }

    public static byte[] decode(String str) {
        // At most two trailing '=' are recognised, and each one shortens the output by a byte,
        // e.g. "TQ==" gives 4*3/4 - 2 = 1 byte.
        int paddingCharCount = str.endsWith("==") ? 2 : str.endsWith("=") ? 1 : 0;
        // Assumes the length is a multiple of four, since each four characters stand for three
        // bytes.
        int encodedBlockCount = (str.length() * BYTES_PER_BLOCK) / CHARS_PER_BLOCK;
        byte[] out = new byte[encodedBlockCount - paddingCharCount];

        int outCount = 0;
        for (int inCount = 0; inCount < str.length(); inCount += CHARS_PER_BLOCK) {
            int b1 = DECODE_TABLE[str.charAt(inCount)];
            int b2 = DECODE_TABLE[str.charAt(inCount + 1)];
            // For "TQ==", T is 19 and Q is 16, so (19<<2)|(16>>4) = 77 and the one-byte array is
            // full.
            out[outCount++] = (byte) (((b1 << 2) | (b2 >> 4)) & 0xff);

            // Returning as soon as the output is full means the padding characters never produce
            // bytes.
            if (outCount >= out.length) {
                return out;
            }

            int b3 = DECODE_TABLE[str.charAt(inCount + 2)];
            // The & 0xff drops the two high bits of b2 that the previous byte already used.
            out[outCount++] = (byte) (((b2 << 4) | (b3 >> 2)) & 0xff);

            if (outCount >= out.length) {
                return out;
            }

            int b4 = DECODE_TABLE[str.charAt(inCount + 3)];
            out[outCount++] = (byte) (((b3 << 6) | b4) & 0xff);

        }
        return out;
    }

    /**
     * Indexed by char value, so only characters below 128 can be looked up; characters outside the
     * alphabet keep the default 0.
     */
    private static final int[] DECODE_TABLE = new int[128];

    static {
        for (int count = 0; count < ENCODE_TABLE.length; count++) {
            DECODE_TABLE[ENCODE_TABLE[count]] = count;
        }
    }

    public static String encode(byte[] bs) {
        // Four characters for each full group, plus one padded group of four for any remainder,
        // e.g. 5 bytes give 4 + 4 = 8.
        int resultSize = (bs.length / BYTES_PER_BLOCK) * CHARS_PER_BLOCK + (bs.length % BYTES_PER_BLOCK == 0 ? 0 : 4);
        byte[] result = new byte[resultSize];
        int byteCount = 0;
        int currByte = 0;
        int position = 0;

        for (byte b : bs) {
            // Counts 1, 2, 0 in a cycle; 0 means a full group of three bytes is in currByte.
            byteCount = (byteCount + 1) % BYTES_PER_BLOCK;
            // Turns the signed byte into 0..255 before shifting it in; older bytes move past bit
            // 24, but the masks below read only the low 24 bits.
            currByte = (currByte << 8) + (b < 0 ? b + 256 : b);
            if (byteCount == 0) {
                result[position++] = ENCODE_TABLE[(currByte >> 18) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[(currByte >> 12) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[(currByte >> 6) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[currByte & SIX_BIT_MASK];
            }
        }

        // A remainder leaves its one or two bytes in the low bits of currByte.
        switch (byteCount) {
            case 0:
                break;
            case 1:
                // One byte gives its top six bits, then its low two bits moved to the top of a
                // 6-bit value, e.g. 0x4D gives 19 ('T') and 16 ('Q'), then "==".
                result[position++] = ENCODE_TABLE[(currByte >> 2) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[(currByte << 4) & SIX_BIT_MASK];
                result[position++] = PAD_BYTE;
                result[position] = PAD_BYTE;
                break;
            case 2:
                // Two bytes (16 bits) split as 6+6+4, with the last 4 bits shifted up by two,
                // followed by a single '='.
                result[position++] = ENCODE_TABLE[(currByte >> 10) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[(currByte >> 4) & SIX_BIT_MASK];
                result[position++] = ENCODE_TABLE[(currByte << 2) & SIX_BIT_MASK];
                result[position] = PAD_BYTE;
                break;
        }

        return newString(result);
    }
}

package arrays;

/**
 * Equality checks and conversions between byte, short and int arrays.
 */
public final class ArrayConversions {

    /**
     * Returns false at once when the lengths differ. Otherwise it visits every index, so the loop
     * time depends only on the length. Null arguments throw NullPointerException.
     */
    public static boolean shortArrayEquals(short[] a, short[] b) {
        if (a.length != b.length) {
            return false;
        }

        /**
         * Simple boolean accumulation.
         * To avoid short-circuit evaluation.
         */
        boolean result = true;
        for(int i=a.length-1; i>=0; i--) {
            result &= a[i] == b[i];
        }

        return result;
    }

    /**
     * Rows may differ in length, since each pair of rows is compared by shortArrayEquals. A null
     * row throws.
     */
    public static boolean shortArray2dEquals(short[][] a, short[][] b) {
        if (a.length != b.length) {
            return false;
        }

        /**
         * Simple boolean accumulation.
         * To avoid short-circuit evaluation.
         */
        boolean result = true;
        for(int i=a.length-1; i>=0; i--) {
            result &= shortArrayEquals(a[i], b[i]);
        }

        return result;
    }

    /**
     * Nests over shortArray2dEquals, so the length rules apply at every level.
     */
    public static boolean shortArray3dEquals(short[][][] a, short[][][] b) {
        if (a.length != b.length) {
            return false;
        }

        /**
         * Simple boolean accumulation.
         * To avoid short-circuit evaluation.
         */
        boolean result = true;
        for(int i=a.length-1; i>=0; i--) {
            result &= shortArray2dEquals(a[i], b[i]);
        }

        return result;
    }

    /**
     * Keeps only the low eight bits, so 300 becomes 44 and 255 becomes -1.
     */
    public static byte[] intArrayToByteArray(int[] array) {
        byte[] result = new byte[array.length];
        for(int i=0; i<array.length; i++) {
            result[i] = (byte)array[i];
        }

        return result;
    }

    /**
     * Converts short[] to byte[] by type casting
     */
    public static byte[] shortArrayToByteArray(short[] array) {
        // Values outside -128..127 lose their high bits, so 200 becomes -56 and 256 becomes 0.
        byte[] result = new byte[array.length];
        for(int i=0; i<array.length; i++) {
            result[i] = (byte)array[i];
        }

        return result;
    }

    /**
     * Masks each byte as unsigned, so -1 becomes 255 and every result lies in 0..255.
     */
    public static short[] byteArrayToShortArray(byte[] array) {
        short[] result = new short[array.length];
        for(int i=0; i<array.length; i++) {
            result[i] = (short)(array[i] & 0xFF);
        }

        return result;
    }

    /**
     * Converts short[][] as byte[][] by direct type cast,
     * 1-to-1 value snapshot.
     */
    public static byte[][] shortArray2dToByteArray2d(short[][] array) {

        // Every row is sized from row 0. An empty outer array throws, a shorter later row throws,
        // and a longer one is cut off.
        byte[][] result = new byte[array.length][array[0].length];

        for(int i=0; i<array.length; i++) {
            for(int j=0; j<array[0].length; j++) {
                result[i][j] = (byte)array[i][j];
            }
        }

        return result;
    }

    /**
     * Converts byte[][] to short[][], reading each byte as unsigned,
     * 1-to-1 snapshot.
     */
    public static short[][] byteArray2dToShortArray2d(byte[][] array) {

        // Every row is sized from row 0. The input must be non-empty, and its rows must be at
        // least as long as row 0.
        short[][] result = new short[array.length][array[0].length];

        for(int i=0; i<array.length; i++) {
            for(int j=0; j<array[0].length; j++) {
                result[i][j] = (short)(array[i][j] & 0xFF);
            }
        }

        return result;
    }

    /**
     * Converts short[][][] as byte[][][] by direct type cast,
     * 1-to-1 snapshot.
     */
    public static byte[][][] shortArray3dToByteArray3d(short[][][] array) {

        // All sizes come from array[0] and array[0][0], so the first two levels must be non-empty
        // and the array rectangular.
        byte[][][] result = new byte[array.length][array[0].length][array[0][0].length];

        for(int i=0; i<array.length; i++) {
            for(int j=0; j<array[0].length; j++) {
                for(int k=0; k<array[0][0].length; k++) {
                    result[i][j][k] = (byte)array[i][j][k];
                }
            }
        }

        return result;
    }

    /**
     * Converts byte[][][] to short[][][], reading each byte as unsigned,
     * 1-to-1 snapshot.
     *
     * @param array source array
     * @return 3d target array
     */
    public static short[][][] byteArray3dToShortArray3d(byte[][][] array) {

        // Same shape rules as the 3d-to-byte conversion. Each byte is read as unsigned, so -128
        // becomes 128.
        short[][][] result = new short[array.length][array[0].length][array[0][0].length];

        for(int i=0; i<array.length; i++) {
            for(int j=0; j<array[0].length; j++) {
                for(int k=0; k<array[0][0].length; k++) {
                    result[i][j][k] = (short)(array[i][j][k] & 0xFF);
                }
            }
        }

        return result;
    }
}

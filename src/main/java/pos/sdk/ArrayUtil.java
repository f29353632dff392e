package pos.sdk;

/**
 * The SDK's int-coded constant sets: a set of n codes is 1..n, each code being its own index.
 */
public final class ArrayUtil {

    /**
     * For example, values(3) is {1, 2, 3}. A count of 0 gives an empty array and a negative count
     * throws.
     */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int toStateIndex(int state) {
        return state;
    }
}

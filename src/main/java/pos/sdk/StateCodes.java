/*
 * Returns the array that ArrayUtil.values produces for argument 2.
 */
package pos.sdk;

public final class StateCodes {
    public static int[] getStateCodes() {
        return ArrayUtil.values(2);
    }
}

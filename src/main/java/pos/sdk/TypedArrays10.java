/*
 * Returns the int array that ArrayUtil.values produces for the argument 10.
 */
package pos.sdk;

public final class TypedArrays10 {
    public static int[] newIntArray10() {
        return(ArrayUtil.values(10));
    }
}

/*
 * Returns the int array that ArrayUtil.values produces for the argument 3.
 */
package pos.sdk;

public final class TypedArrays3 {
    public static int[] newIntArray3() {
        return(ArrayUtil.values(3));
    }
}

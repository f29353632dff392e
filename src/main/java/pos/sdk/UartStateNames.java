/*
 * Maps indexes 1, 2 and 3 to the names CANCEL, SET and WAITING. Any other index yields the literal
 * text "null" rather than a null reference.
 */
package pos.sdk;

public final class UartStateNames {
    public static String getStateName(int index) {
        if (index == 1) {
            return "CANCEL";
        }
        if (index == 2) {
            return "SET";
        }
        if (index == 3) {
            return "WAITING";
        }
        return "null";
    }
}

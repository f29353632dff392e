/*
 * Converts numeric reset states 1, 2 and 3 into their names, with two different behaviours for
 * unknown states.
 */
package pos.sdk;

public final class ResetState {
    /**
     * 1, 2 and 3 give INIT, RESETING and RESETED; any other state reaches throw null, which throws
     * a NullPointerException.
     */
    public static String getResetStateName(final int state) {
        String name;
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    name = "RESETED";
                } else {
                    throw null;
                }
            } else {
                name = "RESETING";
            }
        } else {
            name = "INIT";
        }
        return name;
    }

    /**
     * Same mapping, but an unknown state returns the text "null" instead of throwing.
     */
    public static String describeResetState(final int state) {
        String name = "null";
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    name = "RESETED";
                }
            } else {
                name = "RESETING";
            }
        } else {
            name = "INIT";
        }
        return name;
    }
}

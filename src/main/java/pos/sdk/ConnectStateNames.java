/*
 * Turns connection state codes 1 to 5 into OPENING, OPENED, CLOSING, CLOSED and BUSY; any other
 * code gives the text "null", not a null reference.
 */
package pos.sdk;

public final class ConnectStateNames {
    public static String stateName(int connectState) {
        if (connectState == 1) {
            return "OPENING";
        }
        if (connectState == 2) {
            return "OPENED";
        }
        if (connectState == 3) {
            return "CLOSING";
        }
        if (connectState == 4) {
            return "CLOSED";
        }
        if (connectState == 5) {
            return "BUSY";
        }
        return "null";
    }
}

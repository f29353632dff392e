/*
 * Turns a status code into its name: 1 to 6 map to SUCCESS, FAIL, LOWPOWER, PACKED_ERROR, AGAIN
 * and USBRECONNECT, and any other code gives the text "null", not a null reference.
 */
package pos.sdk;

/**
 * Утилита для сопоставления кодов статуса с текстом.
 */
public final class StatusText {

    public static String describeStatus(final int status) {
        if (status == 1) {
            return "SUCCESS";
        } else if (status == 2) {
            return "FAIL";
        } else if (status == 3) {
            return "LOWPOWER";
        } else if (status == 4) {
            return "PACKED_ERROR";
        } else if (status == 5) {
            return "AGAIN";
        } else if (status == 6) {
            return "USBRECONNECT";
        }
        return "null";
    }
}

/*
 * Maps key type codes 1 to 13 to their names. For example, 1 gives "MKSK_TMK", 7 gives
 * "DUKPT_TRK_IPEK" and 13 gives "DUKPT_MKSK_ALLTYPE".
 */
package pos.sdk;

public final class KeyTypeNames
{
    public static String keyTypeName(final int n) {
        if (n == 1) {
            return "MKSK_TMK";
        }
        if (n == 2) {
            return "MKSK_PIK";
        }
        if (n == 3) {
            return "MKSK_TDK";
        }
        if (n == 4) {
            return "MKSK_MCK";
        }
        if (n == 5) {
            return "TCK";
        }
        if (n == 6) {
            return "MAGK";
        }
        if (n == 7) {
            return "DUKPT_TRK_IPEK";
        }
        if (n == 8) {
            return "DUKPT_EMV_IPEK";
        }
        if (n == 9) {
            return "DUKPT_PIN_IPEK";
        }
        if (n == 10) {
            return "DUKPT_TRK_KSN";
        }
        if (n == 11) {
            return "DUKPT_EMV_KSN";
        }
        if (n == 12) {
            return "DUKPT_PIN_KSN";
        }
        if (n == 13) {
            return "DUKPT_MKSK_ALLTYPE";
        }
        // Any other code, including 0, negatives and values above 13, ends in a
        // NullPointerException, because the code throws null instead of returning a name.
        throw null;
    }
}

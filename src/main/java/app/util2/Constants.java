/*
 * Holds shared keys, codes, labels and formatting strings used across the app. Several values are
 * used as keys for preferences, intent extras or screen names, so changing a value can break reads
 * of data saved or passed under the old one. The numeric codes are compared against values from
 * elsewhere and carry no meaning of their own here.
 */
package app.util2;

public class Constants {
    public static final String SIGNATURE_KEY = "signature";
    public static final String ACCOUNT_NUMBER_KEY = "__account_number__";
    /**
     * Has the same value as ZERO_CODE but is a separate constant, so changing one does not change
     * the other.
     */
    public static final int DEFAULT_CODE = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_100 = 100;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1032 = 1032;
    public static final int CODE_2015 = 2015;
    public static final int CODE_2029 = 2029;
    public static final int CODE_746 = 746;
    public static final int CODE_998 = 998;
    public static final int CODE_999 = 999;
    public static final int CODE_2600 = 2600;
    /**
     * DownloadHelper passes this as the request code when it opens the app's system settings
     * screen, so results from that screen arrive with this code.
     */
    public static final int REQUEST_CODE_SETTINGS = 1211;
    public static final int ZERO_CODE = 0;
    /**
     * Defined from ZERO_CODE, so these two always hold the same value.
     */
    public static final int ZERO_FLAG = ZERO_CODE;
    public static final int RESPONSE_CODE_13174 = 13174;
    public static final int RESPONSE_CODE_13173 = 13173;
    public static final int RESPONSE_CODE_13176 = 13176;
    public static final int RESPONSE_CODE_13178 = 13178;
    public static final int RESPONSE_CODE_13180 = 13180;
    public static final float THRESHOLD_54 = 54.0f;
    public static final String OTP_RESPONSE = "Otp_Response";
    public static final String SESSION_ERROR_MESSAGE = "Session_Error_Message";
    public static final String SESSION_EXPIRE = "Session_Expire";
    public static final String SCREEN_KEY = "screen";
    public static final String LOGGED_OUT = "Logged_out";
    public static final String HOMEPAGE_SCREEN = "homepage";
    /**
     * Must stay unchanged, or a value stored under the old key would no longer be found.
     */
    public static final String FINGERPRINT_PREF_KEY = "bKash.agent.app.fp";
    public static final String FORCED_SIM_DIALOG = "ForcedSIMDialog";
    public static final String LOGIN_SCREEN = "LoginScreen";
    public static final String SERVICE_BLOCK = "Service_Block";
    public static final String MAINTENANCE_BLOCK = "Maintenance_Block";
    public static final String ERROR_BANNER_TYPE = "Error Banner";
    public static final String SERVICE_BLOCK_MESSAGE = "Service_Block_Message";
    /**
     * These three status texts are case-sensitive when compared with String.equals.
     */
    public static final String STATUS_PROCESSING = "Processing";
    public static final String STATUS_COMPLETED = "Completed";
    public static final String STATUS_CANCELLED = "Cancelled";
    /**
     * Transaction type strings are lowercase and joined with hyphens.
     */
    public static final String CASH_IN_TYPE = "cash-in";
    public static final String TRADE_LETTER_TYPE = "trade-letter";
    public static final String B2B_REQUEST_TYPE = "b2b-request";
    public static final String B2B_TRANSFER_TYPE = "b2b-transfer";
    /**
     * ISO 639-1 language code for English; LANGUAGE_BN is the code for Bengali.
     */
    public static final String LANGUAGE_EN = "en";
    public static final String SPACE = " ";
    public static final String APP_NAME = "Paywise";
    /**
     * Pairs with CURRENCY_CODE, the ISO 4217 code for the Bangladeshi taka.
     */
    public static final String TAKA_SIGN = "৳";
    public static final String DASH_SEPARATOR = "-";
    public static final String PLUS_SIGN = "+";
    public static final String CREDIT_TYPE = "CR";
    public static final String LANGUAGE_BN = "bn";
    public static final String CURRENCY_CODE = "BDT";
    public static final String ALLOW_ACTION = "Allow";
    /**
     * Ends with a space, so a value can be appended directly; LAST_UPDATE_LABEL_BN is the Bengali
     * form with the same trailing space.
     */
    public static final String LAST_UPDATE_LABEL = "Last Update: ";
    public static final String LAST_UPDATE_LABEL_BN = "শেষ আপডেট: ";
    public static final String MNO_INDEX_KEY = "MNO_INDEX";
    public static final String B2B_TRX_ID_LIST_KEY = "LIST_OF_B2B_TRX_ID";
    public static final String LIVE_CHAT_URL = "https://livechat.paywise.example/";
    public static final String SUPPORT_SHORT_CODE = "12345";
    /**
     * Colon followed by a space, for joining a label to its value.
     */
    public static final String LABEL_SEPARATOR = ": ";


}

/*
 * Holds string constants for analytics event names, parameter keys, notification names and app
 * event names, and has no behavior. No two constants share a value, so no key is used for two
 * meanings.
 */
package app.util2;

public class AnalyticsKeys {
    //event names
    public static final String EVENT_SCREEN_VIEWED = "bkash_screen_viewed";
    /**
     * Values in this group share one prefix and mix snake and camel case after it; callers receive
     * the value, not the constant name, so editing a value changes the key string everywhere it is
     * used.
     */
    public static final String EVENT_AUDIO_STATE = "bkash_audio_state";
    public static final String EVENT_TAP_TO_BALANCE = "bkash_tapToBalance";
    public static final String EVENT_PAYMENT_REMINDER = "bkash_paymentReminder";
    public static final String EVENT_VIA_SELF = "bkash_viaSelf";
    public static final String EVENT_VIA_NUMERIC = "bkash_viaNumeric";
    public static final String EVENT_VIA_NON_NUMERIC = "bkash_viaNonNumeric";
    public static final String EVENT_VIA_RECENT = "bkash_viaRecent";
    public static final String EVENT_VIA_CONTACTS = "bkash_viaContacts";
    public static final String EVENT_VIA_QR = "bkash_viaQR";
    public static final String EVENT_GUIDANCE = "bkash_guidance";
    public static final String EVENT_HELPLINE = "bkash_helpline";
    public static final String EVENT_LOCATION = "bkash_location";


    //param keys
    public static final String PARAM_SCREEN = "screen";
    /**
     * Parameter keys are plain lowercase words and do not carry the event prefix.
     */
    public static final String PARAM_DURATION = "duration";
    public static final String PARAM_MNO = "mno";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_ALTITUDE = "altitude";
    public static final String PARAM_PROVIDER = "provider";
    public static final String PARAM_SUCCESS = "success";
    public static final String PARAM_STATE = "state";


    // Notifications
    public static final String CASH_IN_NOTIFICATION = "cashInNotification";
    /**
     * Notification and app event names use camelCase with no prefix, unlike the first event group.
     */
    public static final String RECEIVE_MONEY_NOTIFICATION = "receiveMoneyNotification";

    // App events
    public static final String EVENT_APP_LAUNCH = "appLaunch";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_REFER_FRIEND_TAP_SHARE = "referFriendTapShare";

}

/*
 * Gathers the app's shared constants: string keys, fixed values such as currency and language
 * codes, amount status strings, and an audio setting with its default. Everything is public static
 * final and shared across all classes. At runtime only the string text counts, so renaming a
 * constant is harmless, but editing its value changes the key itself.
 */
package com.prinonia.businessapp.util;

public class DataConstants {

    public static final int VALUE_THREE = 3;

    /**
     * Key casing is mixed (lower_snake, UPPER_SNAKE, and forms like "User_Agent" or "accountId"),
     * and string keys are case-sensitive, so each must be copied exactly.
     */
    public static final String ACCOUNT_SHORT_KEY = "acc";
    public static final String AMOUNT_KEY = "amt";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String ANDROID_PREFIX = "Android_";
    public static final String BEARER_TOKEN_TYPE = "bearer";
    public static final String REFERER_KEY = "REFERER";
    public static final String REGISTRATION_DONE_KEY = "REGISTRATION_DONE";
    public static final String NAME_KEY = "name";
    public static final String SIM_SUBSCRIPTION_ID_KEY = "sim_subscription_id";
    public static final String PHONE_STATE_PERMISSION_FIRST_TIME_KEY = "PHONE_STATE_PERMISSION_FIRST_TIME";
    public static final String DEBUG_SIM1_KEY = "DEBUG_SIM1";
    public static final String DEBUG_SSAID_KEY = "DEBUG_SSAID";
    public static final String SESSION_ID_KEY = "SESSION_ID";
    public static final String FINGERPRINT_KEY = "fingerprint";
    public static final String SIGNAL_STRENGTHS_KEY = "SIGNAL_STRENGTHS";
    public static final String LATITUDE_KEY = "LATITUDE";
    public static final String LONGITUDE_KEY = "LONGITUDE";
    public static final String ALTITUDE_KEY = "ALTITUDE";
    public static final String PROVIDER_KEY = "PROVIDER";
    public static final String GA_ID_KEY = "ga_id";
    public static final String USER_AGENT_KEY = "User_Agent";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String LANGUAGE_KEY = "language";
    public static final String BATTERY_LEVEL_KEY = "battery_level";
    public static final String REFERRER_CLICK_TIMESTAMP_KEY = "REFERRER_CLICK_TIMESTAMP";
    public static final String INSTALL_BEGIN_TIMESTAMP_KEY = "INSTALL_BEGIN_TIMESTAMP";
    /**
     * These are fixed values rather than keys: the ISO 4217 code for the Bangladeshi taka and the
     * ISO 639-1 code for Bengali.
     */
    public static final String CURRENCY_BDT = "BDT";
    public static final String LANGUAGE_CODE_BN = "bn";
    public static final String DATA_SENT_KEY = "DATA_SENT";
    public static final String READ_TERMS_AND_CONDITION_KEY = "READ_TEMRS_AND_CONDITION";
    public static final String STORAGE_PERMISSION_FIRST_TIME_KEY = "STORAGE_PERMISSION_FIRST_TIME";
    public static final String CAMERA_PERMISSION_FIRST_TIME_KEY = "CAMERA_PERMISSION_FIRST_TIME";
    public static final String LOCATION_PERMISSION_FIRST_TIME_KEY = "LOCATION_PERMISSION_FIRST_TIME";
    public static final String NOTIFICATION_PERMISSION_FIRST_TIME_KEY = "NOTIFICATION_PERMISSION_FIRST_TIME";
    public static final String SUMMARY_DETAIL_CLICKED_KEY = "SUMMERY_DETAIL_CLICKED";
    public static final String NEVER_ASK_AGAIN_KEY = "Never_Ask_Again";
    public static final String STATUS_OPEN_KEY = "STATUS_OPEN";
    public static final String TERM_CONDITION_EN_KEY = "TERM_CONDITION_EN";
    public static final String TERM_CONDITION_BN_KEY = "TERM_CONDITION_BN";
    public static final String GEO_FENCE_ENABLE_KEY = "GEO_FENCE_ENABLE";
    public static final String VIBRATION_ENABLED_KEY = "VIBRATION_ENABLED";
    public static final String DELINK_ACCOUNT_ENABLE_KEY = "DELINK_ACCOUNT_ENABLE";
    public static final String RECORD_EXCEPTION_ENABLE_KEY = "RECORD_EXCEPTION_ENABLE";
    public static final String MONTHLY_SUMMARY_PREF_KEY = "monthly_summary_key";
    public static final String MONTHLY_UPDATE_TIME_KEY = "monthly_update_time";
    public static final String SUMMARY_LAST_TAB_KEY = "summary_last_tab";
    public static final String SUMMARY_MONTH_COUNT_KEY = "summary_month_count";
    public static final String BASE_PHOTO_URL_KEY = "base_photo_url";
    public static final String ACCOUNT_ID_KEY = "accountId";
    public static final String CURRENT_MONTH_KEY = "current_month";
    public static final String LAST_THREE_MONTH_KEY = "last_three_month";
    public static final String SIM_SLOT_ZERO_SUBSCRIPTION_ID_KEY = "sim_slot_zero_subscription_id";
    /**
     * The invalid and tooltip keys, like the permission first-time keys, are just distinct
     * strings; no two constants in this class share a value, which keeps each key separate
     * wherever several are used together.
     */
    public static final String TRANSACTION_COMPLETED_KEY = "transaction_completed";
    public static final String TRANSACTION_HISTORY_INVALID_KEY = "transaction_history_invalid";
    public static final String LATEST_TRX_INVALID_KEY = "latest_trx_invalid";
    public static final String TRANSACTION_NOTIFICATION_INVALID_KEY = "transaction_notification_invalid";
    public static final String PROMOTION_NOTIFICATION_INVALID_KEY = "promotion_notification_invalid";
    public static final String LATEST_TRX_TOOLTIP_KEY = "latest_trx_tooltip";
    public static final String TRX_HISTORY_PULL_TO_REFRESH_TOOLTIP_KEY = "trx_history_pull_to_refresh_tooltip";
    public static final String CASHIN_KEYBOARD_CHANGE_TOOLTIP_KEY = "cashin_keyboard_change_tooltip";
    /**
     * The status text is compared verbatim, including the space and the capital letter.
     */
    public static final String IN_SESSION_STATUS = "In session";
    /**
     * These four must stay compile-time constants because AmountType uses them as switch case
     * labels. Making any of them computed would stop that switch compiling, and two equal values
     * would become duplicate labels.
     */
    public static final String POSITIVE_STATUS = "positive";
    public static final String NEGATIVE_STATUS = "negative";
    public static final String NEUTRAL_STATUS = "neutral";
    public static final String UNKNOWN_STATUS = "unknown";
    /**
     * Refers to the Audio enum declared at the end of this class; a forward reference to a nested
     * type is legal in Java.
     */
    public static final Audio DEFAULT_AUDIO = Audio.ON;
    /**
     * The key text is "Audio" with a capital A; it is a plain string and is separate from the
     * Audio enum type despite the shared word.
     */
    public static final String AUDIO_KEY = "Audio";



    public enum Audio {ON, OFF}
}

/*
 * Stores app settings plus device, session and permission flags in one SharedPreferences file
 * built through SharedPrefsBuilder with encrypted keys and values. init must run once with the
 * Application before getInstance, clearAll or any accessor, because every private get and set
 * helper reads the static preferences field that init assigns. Each public getter pairs a fixed
 * key string with a default that is returned when nothing is stored. Several setters also pass the
 * new value to LegacyCacheController, so that cache holds the same value as the preferences.
 * Writes go through Editor.apply rather than commit, so setters return no success result.
 */
package io;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.prinonia.businessapp.util.DataConstants;

import app.common.LegacyCacheController;

import java.util.UUID;

import kz.KeyStoreHelper;
import kz.SharedPrefsBuilder;

public class AppPreferences {

    /**
     * Used both as the preferences file name and, prefixed with the package name, as the alias
     * passed to KeyStoreHelper.obtain in init.
     */
    private static final String prefsName = "com.prinonia.businessapp.datasoruce.BkashPreferences";
    /**
     * Created lazily by getInstance and then shared. It holds no state of its own, since all data
     * lives in the static preferences field.
     */
    private static AppPreferences instance;
    /**
     * Null until init runs. getInstance throws while it is null, and every other accessor
     * dereferences it directly.
     */
    private static SharedPreferences preferences;

    /**
     * Shared by all string setters. A null or empty key returns before an editor is opened, so
     * nothing is written. Each call opens its own editor and applies one change.
     */
    private void setString(String key, String value) {
        if (key == null || key.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same key guard and single-change apply as setString, for a boolean value.
     */
    private void setBoolean(String key, boolean value) {
        if (key == null || key.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void setLong(String key, long value) {
        if (key == null || key.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private void setFloat(String key, float value) {
        if (key == null || key.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Unlike the setters, the getters do no key check and pass the key and default straight
     * through. The second argument is the value returned when the key is absent.
     */
    private String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    private int getInt(String key, int value) {
        return preferences.getInt(key, value);
    }

    private boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    /**
     * Also backs the int-valued getters below, which store ints with setLong and cast the result
     * back with (int).
     */
    private long getLong(String key, long value) {
        return preferences.getLong(key, value);
    }

    private float getFloat(String key, float value) {
        return preferences.getFloat(key, value);
    }

    /**
     * Must run before getInstance. The master key comes from KeyStoreHelper under the alias made
     * of the package name plus prefsName. If obtaining it throws anything, the stack trace is
     * printed and the application label text becomes the key instead, so init still reaches the
     * builder. Calling init again replaces the static preferences object, and an existing instance
     * picks it up because it keeps no reference of its own.
     */
    public static void init(Application application) {
        String encryptionKey;

        try {
            encryptionKey = KeyStoreHelper.obtain(
                application,
                application.getPackageName() + prefsName).get();
        } catch (Exception e) {
            e.printStackTrace();
            PackageManager packageManager = application.getPackageManager();
            encryptionKey = String.valueOf(application.getApplicationInfo()
                .loadLabel(packageManager));
        }

        // Initialize preferences
        AppPreferences.preferences = new SharedPrefsBuilder()
            .withContext(application)
            .withEncryptedKeys(true)
            .withEncryptedValues(true)
            .withFileName(prefsName)
            .withMasterKey(encryptionKey)
            .build();
    }

    /**
     * Static, so it works without getInstance, but it still needs init. It removes every key in
     * the file, after which each getter returns its default; for example, getLanguage returns "bn"
     * and isVibrationEnabled returns true. LegacyCacheController is not cleared here.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    private void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Locking on the class object makes the null check and the lazy creation one step, so
     * concurrent first calls get the same object. It throws IllegalArgumentException if init has
     * not yet set preferences.
     */
    public static AppPreferences getInstance() {
        synchronized (AppPreferences.class) {
            if (preferences == null)
                throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
            if (instance == null)
                instance = new AppPreferences();

            return instance;
        }
    }

    /**
     * Throws on clone, so the shared instance can't be duplicated by copying.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("Clone is not allowed.");
    }

    /**
     * These are the key strings under which values are stored. Changing one makes values already
     * written under the old string unreachable, and its getter then returns the default. A few
     * keys ("fingerprint", "ga_id", "User_Agent", "base_photo_url" and the two sim subscription
     * keys) are written inline instead of as constants.
     */
    private static final String DEBUG_SIM1 = "DEBUG_SIM1";
    private static final String RECORD_EXCEPTION_ENABLE = "RECORD_EXCEPTION_ENABLE";
    private static final String VIBRATION_ENABLED = "VIBRATION_ENABLED";
    private static final String DATA_SENT = "DATA_SENT";
    private static final String STATUS_OPEN = "STATUS_OPEN";
    private static final String INSTALL_BEGIN_TIMESTAMP = "INSTALL_BEGIN_TIMESTAMP";
    private static final String REFERER = "REFERER";
    private static final String PROVIDER = "PROVIDER";
    private static final String SIGNAL_STRENGTHS = "SIGNAL_STRENGTHS";
    private static final String SESSION_ID = "SESSION_ID";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String ALTITUDE = "ALTITUDE";
    private static final String BATTERY_LEVEL = "battery_level";
    private static final String BEARER = "bearer";
    private static final String LANGUAGE = "language";
    private static final String DEVICE_TYPE = "device_type";
    private static final String GEO_FENCE_ENABLE = "GEO_FENCE_ENABLE";
    private static final String DEBUG_SSAID = "DEBUG_SSAID";
    private static final String REFERRER_CLICK_TIMESTAMP = "REFERRER_CLICK_TIMESTAMP";
    private static final String PROMOTION_NOTIFICATION_INVALID = "promotion_notification_invalid";
    private static final String TRANSACTION_HISTORY_INVALID = "transaction_history_invalid";
    private static final String TRANSACTION_NOTIFICATION_INVALID = "transaction_notification_invalid";
    private static final String TERM_CONDITION_BN = "TERM_CONDITION_BN";
    private static final String TERM_CONDITION_EN = "TERM_CONDITION_EN";
    private static final String TRANSACTION_COMPLETED = "transaction_completed";
    private static final String REGISTRATION_DONE = "REGISTRATION_DONE";
    private static final String AUDIO = "Audio";
    private static final String LATEST_TRX_TOOLTIP = "latest_trx_tooltip";
    private static final String STORAGE_PERMISSION_FIRST_TIME = "STORAGE_PERMISSION_FIRST_TIME";
    private static final String LOCATION_PERMISSION_FIRST_TIME = "LOCATION_PERMISSION_FIRST_TIME";
    private static final String NOTIFICATION_PERMISSION_FIRST_TIME = "NOTIFICATION_PERMISSION_FIRST_TIME";
    private static final String CAMERA_PERMISSION_FIRST_TIME = "CAMERA_PERMISSION_FIRST_TIME";
    private static final String PHONE_STATE_PERMISSION_FIRST_TIME = "PHONE_STATE_PERMISSION_FIRST_TIME";
    private static final String NEVER_ASK_AGAIN = "Never_Ask_Again";
    private static final String DELINK_ACCOUNT_ENABLE = "DELINK_ACCOUNT_ENABLE";
    private static final String LATEST_TRX_INVALID = "latest_trx_invalid";

    public float getAltitude() {
        return getFloat(ALTITUDE, 0);
    }

    /**
     * When no audio value was stored, the default is DataConstants.DEFAULT_AUDIO.name(), the enum
     * constant's name.
     */
    public String getAudio() {
        return getString(AUDIO, DataConstants.DEFAULT_AUDIO.name());
    }

    public String getBatteryLevel() {
        return getString(BATTERY_LEVEL, "");
    }

    public String getBearer() {
        return getString(BEARER, "");
    }

    /**
     * Returns "bn" until setLanguage stores something else, so an unset language counts as Bengali
     * in isBengaliLanguage.
     */
    public String getLanguage() {
        return getString(LANGUAGE, "bn");
    }

    public long getInstallBeginTimestamp() {
        return getLong(INSTALL_BEGIN_TIMESTAMP, 0);
    }

    /**
     * Coordinates come back as floats because setLatitude and setLongitude narrow the double to
     * float. Near 90 degrees the float step is about 0.0000076 degrees. When nothing is stored the
     * result is 0, which is also a valid coordinate.
     */
    public float getLatitude() {
        return getFloat(LATITUDE, 0);
    }

    public float getLongitude() {
        return getFloat(LONGITUDE, 0);
    }

    public String getDeviceType() {
        return getString(DEVICE_TYPE, "");
    }

    public String getProvider() {
        return getString(PROVIDER, "");
    }

    /**
     * Returns null, not an empty string, when no text is stored, so callers must check for null.
     * getTermConditionEn and getUserAgent behave the same way.
     */
    public String getTermConditionBn() {
        return getString(TERM_CONDITION_BN, null);
    }

    public String getTermConditionEn() {
        return getString(TERM_CONDITION_EN, null);
    }

    public String getReferer() {
        return getString(REFERER, "");
    }

    public String getFingerprint() {
        return getString("fingerprint", "");
    }

    public long getReferrerClickTimestamp() {
        return getLong(REFERRER_CLICK_TIMESTAMP, 0);
    }

    /**
     * The value is stored with setLong, so the long is cast back to int. Any value written by
     * setSignalStrengths fits in an int and round-trips unchanged.
     */
    public int getSignalStrengths() {
        return (int) getLong(SIGNAL_STRENGTHS, 0);
    }

    /**
     * The defaults, -1 here and -2 in getSimSubscriptionId, differ, so an unset slot-zero id and
     * an unset subscription id never compare equal.
     */
    public int getSimSlotZeroSubscriptionId() {
        return (int) getLong("sim_slot_zero_subscription_id", -1);
    }

    public int getSimSubscriptionId() {
        return (int) getLong("sim_subscription_id", -2);
    }

    public String getDebugSim1() {
        return getString(DEBUG_SIM1, "");
    }

    public String getSessionId() {
        return getString(SESSION_ID, "");
    }

    public String getGaId() {
        return getString("ga_id", "");
    }

    /**
     * Reads through getInstance rather than this. The result is the same, because every instance
     * shares the static preferences.
     */
    public boolean isBengaliLanguage() {
        return "bn".equals(AppPreferences.getInstance().getLanguage());
    }

    /**
     * Defaults to true, so exception recording stays on until setRecordExceptionEnable(false) is
     * called.
     */
    public boolean isRecordExceptionEnabled() {
        return getBoolean(RECORD_EXCEPTION_ENABLE, true);
    }

    public boolean isDataSent() {
        return getBoolean(DATA_SENT, false);
    }

    public boolean isStatusOpen() {
        return getBoolean(STATUS_OPEN, false);
    }

    public boolean isLatestTrxTooltip() {
        return getBoolean(LATEST_TRX_TOOLTIP, false);
    }

    /**
     * Reads any caller-chosen boolean key written by setFlag. It returns false for a key never
     * written, including an empty one, since setFlag ignores empty keys.
     */
    public boolean isSet(String key) {
        return getBoolean(key, false);
    }

    public boolean isVibrationEnabled() {
        return getBoolean(VIBRATION_ENABLED, true);
    }

    public boolean isTransactionCompleted() {
        return getBoolean(TRANSACTION_COMPLETED, false);
    }

    public boolean isGeoFenceEnabled() {
        return getBoolean(GEO_FENCE_ENABLE, false);
    }

    public boolean isLatestTrxInvalid() {
        return getBoolean(LATEST_TRX_INVALID, false);
    }
    /**
     * Every permission first-time flag defaults to true except location, which defaults to false.
     * Each flag keeps its default until its matching setter is called.
     */
    public boolean isCameraPermissionFirstTime(){
        return getBoolean(CAMERA_PERMISSION_FIRST_TIME, true);
    }
    public boolean isNotificationPermissionFirstTime(){
        return getBoolean(NOTIFICATION_PERMISSION_FIRST_TIME, true);
    }
    public boolean isLocationPermissionFirstTime(){
        return getBoolean(LOCATION_PERMISSION_FIRST_TIME, false);
    }
    public boolean isStoragePermissionFirstTime(){
        return getBoolean(STORAGE_PERMISSION_FIRST_TIME, true);
    }
    public boolean isPhoneStatePermissionFirstTime(){
        return getBoolean(PHONE_STATE_PERMISSION_FIRST_TIME, true);
    }
    public boolean isNeverAskAgain(){
        return getBoolean(NEVER_ASK_AGAIN, false);
    }
    /**
     * Stored under DELINK_ACCOUNT_ENABLE and true when unset; setLorbeVioEnable writes the same
     * key.
     */
    public boolean isLorbeVioEnabled(){
        return getBoolean(DELINK_ACCOUNT_ENABLE, true);
    }

    /**
     * Stores an empty string rather than removing the key, so getDebugSim1 returns "" in both
     * cases. LegacyCacheController keeps whatever setDebugSim1 last gave it.
     */
    public void resetDebugSim1() {
        setString(DEBUG_SIM1, "");
    }

    /**
     * Clears only the stored id. The session id last passed to LegacyCacheController by
     * generateSessionId is left unchanged.
     */
    public void resetSessionId() {
        setString(SESSION_ID, "");
    }

    /**
     * Each call makes a new random UUID string of 36 characters with hyphens, stores it, then
     * hands the same string to LegacyCacheController. getSessionId and the cache therefore agree
     * right after the call.
     */
    public void generateSessionId() {
        String sessionId = UUID.randomUUID().toString();
        setString(SESSION_ID, sessionId);
        LegacyCacheController.setSessionId(sessionId);
    }

    /**
     * The double is narrowed to float before storing, as for latitude and longitude, so
     * getAltitude returns the float value.
     */
    public void setAltitude(double value) {
        setFloat(ALTITUDE, (float) value);
    }

    public void setAudio(String audio) {
        setString(AUDIO, audio);
    }

    public void setBase_photo_url(String url) {
        setString("base_photo_url", url);
    }

    /**
     * The setters that also call LegacyCacheController write the preference first, then pass on
     * the same value. Their keys are non-empty constants, so the key guard never skips the write,
     * and both the file and the cache receive each value.
     */
    public void setBatteryLevel(String value) {
        setString(BATTERY_LEVEL, value);
        LegacyCacheController.setBatteryLevel(value);
    }

    public void setBearer(String value) {
        setString(BEARER, value);
        LegacyCacheController.setBearerToken(value);
    }

    public void setLanguage(String value) {
        setString(LANGUAGE, value);
        LegacyCacheController.setLanguage(value);
    }

    public void setDeviceType(String value) {
        setString(DEVICE_TYPE, value);
        LegacyCacheController.setDeviceType(value);
    }

    public void setFingerprint(String fingerprint) {
        setString("fingerprint", fingerprint);
        LegacyCacheController.setFingerprintId(fingerprint);
    }

    public void setGaId(String value) {
        setString("ga_id", value);
        LegacyCacheController.setGaId(value);
    }

    public void setInstallBeginTimestamp(long value) {
        setLong(INSTALL_BEGIN_TIMESTAMP, value);
    }

    public void setLatitude(double value) {
        setFloat(LATITUDE, (float) value);
    }

    public void setLongitude(double value) {
        setFloat(LONGITUDE, (float) value);
    }

    public void setProvider(String value) {
        setString(PROVIDER, value);
    }

    public void setReferer(String value) {
        setString(REFERER, value);
    }

    public void setReferrerClickTimestamp(long value) {
        setLong(REFERRER_CLICK_TIMESTAMP, value);
    }

    /**
     * The int is widened to long for storage and passed to the cache as its decimal string; for
     * example, -85 becomes "-85".
     */
    public void setSignalStrengths(int value) {
        setLong(SIGNAL_STRENGTHS, value);
        LegacyCacheController.setSignalStrength(String.valueOf(value));
    }

    /**
     * Stored as a long widened from the int and read back by getSimSubscriptionId with an int
     * cast.
     */
    public void setSimSubscriptionId(int id) {
        setLong("sim_subscription_id", id);
    }

    public void setSimSlotZeroSubscriptionId(int id) {
        setLong("sim_slot_zero_subscription_id", id);
    }

    public void setDebugSim1(String value) {
        setString(DEBUG_SIM1, value);
        LegacyCacheController.setSimSerial(value);
    }

    public void setDebugSsaid(String value) {
        setString(DEBUG_SSAID, value);
    }

    public void setTermConditionBn(String value) {
        setString(TERM_CONDITION_BN, value);
    }

    public void setTermConditionEn(String value) {
        setString(TERM_CONDITION_EN, value);
    }

    public void setUserAgent(String value) {
        setString("User_Agent", value);
    }

    public String getUserAgent() {
        return getString("User_Agent", null);
    }

    public void setNeverAskAgain(boolean isNeverAskAgain){
        setBoolean(NEVER_ASK_AGAIN, isNeverAskAgain);
    }

    /**
     * Writes under any caller-supplied key, which isSet reads back. setBoolean silently ignores a
     * null or empty key.
     */
    public void setFlag(String key, boolean enable) {
        setBoolean(key, enable);
    }

    public void setDataSent(boolean enable) {
        setBoolean(DATA_SENT, enable);
    }

    /**
     * Besides storing the STATUS_OPEN flag, passes the same boolean to
     * LegacyCacheController.setCoreSynced. The invalid-flag setters below likewise forward their
     * value to a cache method with a different name.
     */
    public void setStatusOpen(boolean enable) {
        setBoolean(STATUS_OPEN, enable);
        LegacyCacheController.setCoreSynced(enable);
    }
    public void setTransactionNotificationInvalid(boolean enable) {
        setBoolean(TRANSACTION_NOTIFICATION_INVALID, enable);
        LegacyCacheController.setCoreOffline(enable);
    }

    public void setTransactionCompleted(boolean enable) {
        setBoolean(TRANSACTION_COMPLETED, enable);
    }

    public void setTransactionHistoryInvalid(boolean enable) {
        setBoolean(TRANSACTION_HISTORY_INVALID, enable);
        LegacyCacheController.setCoreLocked(enable);
    }

    public void setLatestTrxInvalid(boolean enable) {
        setBoolean(LATEST_TRX_INVALID, enable);
        LegacyCacheController.setCoreEnabled(enable);
    }

    public void setPromotionNotificationInvalid(boolean enable) {
        setBoolean(PROMOTION_NOTIFICATION_INVALID, enable);
        LegacyCacheController.setCoreDebug(enable);
    }

    public void setRegistrationDone(boolean enable) {
        setBoolean(REGISTRATION_DONE, enable);
    }

    public void setCameraPermissionFirstTime(boolean enable){
        setBoolean(CAMERA_PERMISSION_FIRST_TIME, enable);
    }
    public void setNotificationPermissionFirstTime(boolean enable){
        setBoolean(NOTIFICATION_PERMISSION_FIRST_TIME, enable);
    }
    public void setLocationPermissionFirstTime(boolean enable){
        setBoolean(LOCATION_PERMISSION_FIRST_TIME, enable);
    }
    public void setStoragePermissionFirstTime(boolean enable){
        setBoolean(STORAGE_PERMISSION_FIRST_TIME, enable);
    }
    public void setPhoneStatePermissionFirstTime(boolean enable){
        setBoolean(PHONE_STATE_PERMISSION_FIRST_TIME, enable);
    }
    public void setLorbeVioEnable(boolean enable){
        setBoolean(DELINK_ACCOUNT_ENABLE, enable);
    }

    public void setRecordExceptionEnable(boolean enable) {
        setBoolean(RECORD_EXCEPTION_ENABLE, enable);
    }

    public void setGeoFenceEnable(boolean enable) {
        setBoolean(GEO_FENCE_ENABLE, enable);
    }

    /**
     * Stores nothing in the preferences; the screen name goes only to LegacyCacheController.
     */
    public void updateAnalytics(String screenName) {
        LegacyCacheController.setLastScreenName(screenName);
    }
}

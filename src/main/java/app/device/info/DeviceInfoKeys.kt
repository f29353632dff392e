package app.device.info

/**
 * Keys of the device-info payload attributes.
 */
object DeviceInfoKeys {
    /**
     * Each value is the exact attribute name written into the payload, spelling and case included.
     * Renaming a constant is harmless, but editing a value changes the key in every payload built
     * from it.
     */
    const val COUNTRY = "country"
    const val LOCAL_IP_ADDRESS = "localIpAddress"
    const val BATTERY = "battery"
    const val NETWORK_OPERATOR = "networkOperator"
    const val IMSI_NUMBER = "imsiNumber"
    const val IMEI_NUMBER = "imeiNumber"
    const val NETWORK_MODE = "networkMode"
    const val NETWORK_STRENGTH = "networkStrength"
    const val SIGNAL_STRENGTH = "signalStrength"
    const val SCREEN_INFO = "screenInfo"
    const val INTERNAL_STORAGE_CAPACITY = "internalStorageCapacity"
    const val KERNEL_INFO = "kernelInfo"
    const val USER_AGENT = "userAgent"
    const val SYSTEM_ROOT_DIRECTORIES = "systemRootDirectories"
    const val TIMEZONE_INFO = "timezoneInfo"
    const val HOUR_FORMAT = "hourFormat"
    const val DATE_FORMAT = "dateFormat"
    const val AUTO_TIME_SYNC = "autoTimeSync"
    const val AUTO_TIMEZONE_SELECTION = "autoTimezoneSelection"
    const val TIME_OF_SCREEN_LOCKING = "timeOfScreenLocking"
    const val WIFI_AVAILABLE_NOTIFICATION_ON = "wifiAvailableNotificationOn"
    const val WIFI_SLEEP_POLICY = "wifiSleepPolicy"
    const val LOCATION_INFORMATION = "locationInformation"
    /**
     * The values differ in spelling from the constant names; keep them as written, as they are the
     * keys actually sent.
     */
    const val LOCK_PATTERN_ENABLE = "lockPatterEnable"
    const val LOCK_PATTERN_VISIBLE = "lockPatterVisible"
    const val PHONE_UNLOCKING_VIBRATION = "phoneUnlockingVibration"
    const val INPUT_METHODS = "inputMethods"
    /**
     * ID, DEVICE_IDENTIFIER, DEVICE_FINGERPRINT_ID and FINGER_PRINT are four separate keys and
     * must not be merged or reused for one another.
     */
    const val ID = "id"
    const val SYSTEM_LANGUAGE = "systemLanguage"
    const val EVENT = "event"
    const val DEVICE_ROOTED = "deviceRooted"
    const val DEVICE_IDENTIFIER = "deviceIdentifier"
    const val FONT_SIZE = "fontSize"
    const val DEVICE_FINGERPRINT_ID = "deviceFingerprintId"
    const val TYPEFACE_LIST = "typefaceList"
    /**
     * Declaration order has no meaning here, so related keys such as coordinates may sit among
     * unrelated ones.
     */
    const val LATITUDE = "latitude"
    const val USER_PACKAGES = "userPackages"
    const val LONGITUDE = "longitude"
    const val SYSTEM_PACKAGES = "systemPackages"
    const val ALTITUDE = "altitude"
    const val RINGTONE_LIST = "ringtoneList"
    const val LOCATION_PROVIDER = "locationProvider"
    const val RINGTONE = "ringtone"
    const val DEVICE_TYPE = "deviceType"
    const val ALARM = "alarm"
    const val DEVICE_BRAND = "deviceBrand"
    const val NOTIFICATION = "notification"
    const val DEVICE_MODEL = "deviceModel"
    const val SOUND_EFFECTS_ENABLED = "soundEffectsEnabled"
    const val PRODUCT = "product"
    const val SHOW_PASSWORD_IN_EDITOR = "showPasswordInEditor"
    const val DEVICE = "device"
    const val SCREEN_BRIGHTNESS_MODE = "screenBrightnessMode"
    const val DISPLAY = "display"
    const val AUTOMATIC_ROTATION_OF_SCREEN = "automaticRotationOfScreen"
    const val HOST = "host"
    const val CURRENT_WALLPAPER = "currentWallpaper"
    const val DEVICE_MANUFACTURER = "deviceManufacturer"
    const val OS_VERSION = "osVersion"
    const val FINGER_PRINT = "fingerPrint"
    const val API_VERSION = "apiVersion"
    const val APP_NAME = "appName"
    const val APP_VERSION = "appVersion"
    const val PACKAGE_NAME = "packageName"
    const val PLATFORM = "platform"
    const val BUILD_NUMBER = "buildNumber"
    /**
     * Unlike the other values, this one is not lower camel case and must be sent exactly as
     * written.
     */
    const val ISO_CODE = "ISOcode"
}

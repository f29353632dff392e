/*
 * Turns numeric business-mode codes into readable constant-style names and exposes the set of
 * codes. getModeName tests the code against each value from 1 to 124 in turn and returns the fixed
 * string for the match. Any other code gets the four-letter text "null". getModeCodes hands the
 * count 124 to ArrayUtil, and that count equals the number of codes getModeName maps. The class
 * keeps no fields, so the two methods need no call order and share no state.
 */
package pos.sdk;

/**
 * Used only through its static methods; it holds no fields, so nothing is shared between calls.
 */
public final class BusinessModeNames {

    // Codes of all 124 business modes
    public static int[] getModeCodes() {
        // The count 124 equals both the highest code in getModeName and the number of codes it
        // maps, since they run 1 through 124 with no gaps or repeats. Adding a mode means raising
        // this number and adding a branch there in the same change.
        return ArrayUtil.values(124);
    }

    /**
     * Matches the code by exact equality, one branch per code, so the work grows with the value:
     * code 124 is compared 124 times before it returns. Every mapped name starts with
     * "BusinessMode_", and the suffix keeps exactly the case and spelling written here, so callers
     * must compare names character for character.
     */
    public static String getModeName(int mode) {
        // Each branch tests a different value, so the branches exclude one another. Their order
        // changes only how many tests run, never the result; mode 1 returns
        // "BusinessMode_DO_TRADE" after a single test.
        if (mode == 1) {
            return "BusinessMode_DO_TRADE";
        }
        if (mode == 2) {
            return "BusinessMode_IS_CARD_EXIST";
        }
        if (mode == 3) {
            return "BusinessMode_GET_POS_ID";
        }
        if (mode == 4) {
            return "BusinessMode_GET_POS_INFO";
        }
        if (mode == 5) {
            return "BusinessMode_GET_POS_KSN";
        }
        if (mode == 6) {
            // Mode 6 shares the "DO_TRADE" start with mode 1 and mode 65 ("DO_TRADE_BY_GOOD"), so
            // telling these apart by name needs a full-string comparison, not a prefix match.
            return "BusinessMode_DO_TRADE_QF";
        }
        if (mode == 7) {
            return "BusinessMode_UPDATE_FIRMWARE";
        }
        if (mode == 8) {
            return "BusinessMode_SIGNATURE";
        }
        if (mode == 9) {
            return "BusinessMode_GET_PIN";
        }
        if (mode == 10) {
            return "BusinessMode_POWER_ON_ICC";
        }
        if (mode == 11) {
            return "BusinessMode_POWER_OFF_ICC";
        }
        if (mode == 12) {
            return "BusinessMode_SEND_APDU";
        }
        if (mode == 13) {
            return "BusinessMode_SET_SLEEP_TIME";
        }
        if (mode == 14) {
            return "BusinessMode_GET_POS_CARDNO";
        }
        if (mode == 15) {
            return "BusinessMode_LCD_SHOW_CUSTOM_DIDPLAY";
        }
        if (mode == 16) {
            return "BusinessMode_SET_LOGO_CUSTOM_DISPLAY";
        }
        if (mode == 17) {
            return "BusinessMode_UPDATE_FIRMWARE_TMK_ZZ";
        }
        if (mode == 18) {
            return "BusinessMode_UPDATE_WORKKEY";
        }
        if (mode == 19) {
            return "BusinessMode_CALCULATE_MAC";
        }
        if (mode == 20) {
            return "BusinessMode_UPDATE_EMV_CONFIG";
        }
        if (mode == 21) {
            return "BusinessMode_UPDATE_EMV_APP_CONFIG";
        }
        if (mode == 22) {
            return "BusinessMode_UPDATE_EMV_CAPK_CONFIG";
        }
        if (mode == 23) {
            return "BusinessMode_READ_EMV_APP_CONFIG";
        }
        if (mode == 24) {
            return "BusinessMode_READ_EMV_CAPK_CONFIG";
        }
        if (mode == 25) {
            return "BusinessMode_GET_MPU_CARD_INFO";
        }
        if (mode == 26) {
            return "BusinessMode_GET_ICC_EMV_DATA";
        }
        if (mode == 27) {
            return "BusinessMode_SET_MASTER_KEY";
        }
        if (mode == 28) {
            return "BusinessMode_DO_MAFIRE";
        }
        if (mode == 29) {
            return "BusinessMode_DO_SETBUZZER_TIME";
        }
        if (mode == 30) {
            return "BusinessMode_DO_ONSETBUZZER";
        }
        if (mode == 31) {
            return "BusinessMode_DO_ONGETBUZZER";
        }
        if (mode == 32) {
            return "BusinessMode_VIPOS_BATCH_SEND_APDU";
        }
        // Modes 33 and 34 have names close to modes 22 and 21 ("UPDATE_EMV_CAPK_CONFIG",
        // "UPDATE_EMV_APP_CONFIG") but are separate codes with their own strings; similar wording
        // gives no hint of a shared code.
        if (mode == 33) {
            return "BusinessMode_UPDATE_EmvCAPK";
        }
        if (mode == 34) {
            return "BusinessMode_UPDATE_EmvAPP";
        }
        if (mode == 35) {
            return "BusinessMode_SAVE_USER_DATA";
        }
        if (mode == 36) {
            return "BusinessMode_READ_USER_DATA";
        }
        if (mode == 37) {
            return "BusinessMode_UPGRADE_CPU";
        }
        if (mode == 38) {
            return "BusinessMode_UPGRADE_CPU_MP";
        }
        if (mode == 39) {
            return "BusinessMode_DOWNLOAD_RSA_PUBLICKEY";
        }
        if (mode == 40) {
            return "BusinessMode_DO_INTO_MENU";
        }
        if (mode == 41) {
            return "BusinessMode_UPDATE_RSA";
        }
        if (mode == 42) {
            return "BusinessMode_DO_UPDATE_MASTER_KEY";
        }
        if (mode == 43) {
            return "BusinessMode_DO_UPDATE_MASTER_KEY_2";
        }
        if (mode == 44) {
            return "BusinessMode_DO_UPDATE_MASTER_KEY_3";
        }
        if (mode == 45) {
            return "BusinessMode_DO_PINKEY_TDES";
        }
        if (mode == 46) {
            return "BusinessMode_UPDATE_FIRMWARE_TSK_ZZ";
        }
        if (mode == 47) {
            return "BusinessMode_DO_UPDATE_MASTER_BY_RANDOM";
        }
        // From here on, several suffixes mix upper and lower case, for example "SET_MerchantID"
        // and "Get_Input_Amount". Names are not uniformly upper case, so any lookup by name must
        // use the exact case written here.
        if (mode == 48) {
            return "BusinessMode_SET_MerchantID";
        }
        if (mode == 49) {
            return "BusinessMode_SET_TerminalID";
        }
        if (mode == 50) {
            return "BusinessMode_SET_VENDORID";
        }
        if (mode == 51) {
            return "BusinessMode_Get_Input_Amount";
        }
        if (mode == 52) {
            return "BusinessMode_SET_SystemDateTime";
        }
        if (mode == 53) {
            return "BusinessMode_POWER_ON_NFC";
        }
        if (mode == 54) {
            return "BusinessMode_SEND_APDU_NFC";
        }
        if (mode == 55) {
            return "BusinessMode_POWER_OFF_NFC";
        }
        if (mode == 56) {
            return "BusinessMode_SET_TerminalMerchantID";
        }
        // Mode 57's suffix is in camel case ("getMagneticTrackPlaintext"), unlike the
        // underscore-separated capitals of most others, so the text after the prefix follows no
        // single pattern.
        if (mode == 57) {
            return "BusinessMode_getMagneticTrackPlaintext";
        }
        // Mode 58's suffix is digits only, so the part after "BusinessMode_" cannot be assumed to
        // start with a letter.
        if (mode == 58) {
            return "BusinessMode_4011";
        }
        if (mode == 59) {
            return "BusinessMode_CBC_MAC";
        }
        if (mode == 60) {
            return "BusinessMode_READ_BUSINESS_CARD";
        }
        if (mode == 61) {
            return "BusinessMode_WRITE_BUSINESS_CARD";
        }
        if (mode == 62) {
            return "BusinessMode_Confirm_Amount";
        }
        // Mode 63's name ("GET_PIN1071") begins with the whole of mode 9's name ("GET_PIN"). A
        // prefix match on "BusinessMode_GET_PIN" would therefore hit both codes.
        if (mode == 63) {
            return "BusinessMode_GET_PIN1071";
        }
        if (mode == 64) {
            return "BusinessMode_CUSTOM_INPUT_DISPLAY";
        }
        if (mode == 65) {
            return "BusinessMode_DO_TRADE_BY_GOOD";
        }
        if (mode == 66) {
            return "BusinessMode_DO_EncryptData";
        }
        if (mode == 67) {
            return "BusinessMode_SEND_String_APDU";
        }
        if (mode == 68) {
            return "BusinessMode_GENERATE_SESSIOIN_KEYS";
        }
        if (mode == 69) {
            return "BusinessMode_GET_PUBLIC_RSA";
        }
        if (mode == 70) {
            return "BusinessMode_GET_DEVICE_PUBKEY";
        }
        if (mode == 71) {
            return "BusinessMode_GET_CHECKVALUE_KEYTYPE";
        }
        if (mode == 72) {
            return "BusinessMode_SET_POS_BLU_CONFIG";
        }
        if (mode == 73) {
            return "BusinessMode_SET_AES_KEY";
        }
        if (mode == 74) {
            return "BusinessMode_GET_AES_KEY";
        }
        if (mode == 75) {
            return "BusinessMode_MAKE_DATA_SIGNATURE";
        }
        if (mode == 76) {
            return "BusinessMode_CONVER_ENCRYPTED_BLOCK_FORMAT";
        }
        if (mode == 77) {
            return "BusinessMode_TEST_POS_FUNCTION";
        }
        if (mode == 78) {
            return "BusinessMode_POS_SELF_TEST";
        }
        if (mode == 79) {
            return "BusinessMode_CALCULATE_RSA";
        }
        if (mode == 80) {
            return "BusinessMode_INIT_PKI";
        }
        if (mode == 81) {
            return "BusinessMode_Request_PIN_Start";
        }
        if (mode == 82) {
            return "BusinessMode_PIN_MAP_Sync";
        }
        if (mode == 83) {
            return "BusinessMode_Get_Pin_Input";
        }
        if (mode == 84) {
            return "BusinessMode_REQUEST_CVM_PIN";
        }
        if (mode == 85) {
            return "BusinessMode_SET_SHUTDOWN_TIME_ON_CONNECTED";
        }
        if (mode == 86) {
            return "BusinessMode_GET_SHUTDOWN_TIME_ON_CONNECTED";
        }
        if (mode == 87) {
            return "BusinessMode_GET_TOKEN";
        }
        if (mode == 88) {
            return "BusinessMode_SEND_TR_31_KEY";
        }
        // Modes 89, 90 and 95 all carry "D20" in the middle of the suffix; they are still separate
        // codes with their own branches.
        if (mode == 89) {
            return "BusinessMode_SET_D20_SLEEPTIME";
        }
        if (mode == 90) {
            return "BusinessMode_GET_D20_SLEEPTIME";
        }
        if (mode == 91) {
            return "BusinessMode_GET_POS_CERTIFICATE_INFO";
        }
        if (mode == 92) {
            return "BusinessMode_Donwnload_Production_Param";
        }
        if (mode == 93) {
            return "BusinessMode_DOUBLE_MAC_SHA";
        }
        if (mode == 94) {
            return "BusinessMode_UPDATE_KEY_TR_31";
        }
        if (mode == 95) {
            return "BusinessMode_GET_D20_STATUS";
        }
        if (mode == 96) {
            return "BusinessMode_READ_GAS_CARD";
        }
        if (mode == 97) {
            return "BusinessMode_WRITE_GAS_CARD";
        }
        if (mode == 98) {
            return "BusinessMode_GENERATE_TRANSPORT_KEY";
        }
        if (mode == 99) {
            return "BusinessMode_DO_FELICA_OP";
        }
        if (mode == 100) {
            return "BusinessMode_UPDATE_WORKKEY_BY_TRANSPORTKEY";
        }
        if (mode == 101) {
            return "BusinessMode_ANALYSE_DIG_ENVELOP";
        }
        if (mode == 102) {
            return "BusinessMode_DISPLAY_QR_CODE";
        }
        if (mode == 103) {
            return "BusinessMode_CHECK_DEVICE_TEST_RESULT";
        }
        if (mode == 104) {
            return "BusinessMode_Get_SP_LOG";
        }
        if (mode == 105) {
            return "BusinessMode_REQUEST_CSR";
        }
        if (mode == 106) {
            return "BusinessMode_STORE_CERTIFICATES";
        }
        if (mode == 107) {
            return "BusinessMode_STORE_SERVER_CERTIFICATES";
        }
        if (mode == 108) {
            return "BusinessMode_GET_DATA_SIGNATURE";
        }
        if (mode == 109) {
            return "BusinessMode_GET_DEVICE_SIGNING_CERT";
        }
        if (mode == 110) {
            return "BusinessMode_SYNC_VERSION_INFO";
        }
        if (mode == 111) {
            return "BusinessMode_GET_SERVER_CERT";
        }
        if (mode == 112) {
            return "BusinessMode_OPERATE_LED_BY_TYPE";
        }
        if (mode == 113) {
            return "BusinessMode_PLAY_BUZZER_BY_TYPE";
        }
        if (mode == 114) {
            return "BusinessMode_DO_SET_LED_COLOR";
        }
        if (mode == 115) {
            return "BusinessMode_DO_GET_LED_COLOR";
        }
        // Mode 116 has the longest suffix in the table; each name is returned whole, with no
        // shortening.
        if (mode == 116) {
            return "BusinessMode_OPERATE_ALL_CARDS_WITH_POWER_ON_OFF";
        }
        if (mode == 117) {
            return "BusinessMode_GET_REAL_TIME_SELFDESTRUCT_STATUS";
        }
        if (mode == 118) {
            return "BusinessMode_GET_SELF_DESTRUCT_RECORDS";
        }
        if (mode == 119) {
            return "BusinessMode_GENERATE_TRANSPORT_KEY_BY_RSA";
        }
        if (mode == 120) {
            return "BusinessMode_GET_DEVICE_CERT_AND_SIGNATURE";
        }
        if (mode == 121) {
            return "BusinessMode_GET_DEVICE_ECC_PUBLIC_KEY";
        }
        if (mode == 122) {
            return "BusinessMode_UPDATE_SERVER_ECC_PUBLIC_KEY";
        }
        if (mode == 123) {
            return "BusinessMode_SET_MASTER_KEY_BASEKLK";
        }
        // This is the highest mapped code. A new mode goes after this branch with the next code,
        // 125, and the count in getModeCodes must rise with it.
        if (mode == 124) {
            return "BusinessMode_UPDATE_DATA_WITH_KEY";
        }
        // Every code outside 1 to 124 reaches this line, including 0, negatives and 125, and gets
        // the four-character string "null" rather than a null reference. For example,
        // getModeName(0) and getModeName(125) both return "null". Callers can print or concatenate
        // the result without a null check, but must compare it with "null" to detect an unknown
        // code.
        return "null";
    }
}

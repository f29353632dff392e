/*
 * Maps numeric response codes to status names.
 */
package pos.sdk;

public final class ResponseCode {
    /**
     * Codes 1 to 8 map to names in order: 1 is OK, 2 CMD_ERROR, and so on up to 8 FAIL. For
     * example, 4 gives FRAME_LENGTH_ERROR, and any other code, including 0, returns the text
     * "null". Note that 1 means OK here, while KeyCommands treats a result code of 0 as success.
     */
    public static String describeErrorCode(int code) {
        String description = "null";
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                if (code != 7) {
                                    if (code == 8) {
                                        description = "FAIL";
                                    }
                                } else {
                                    description = "UPGRADE_NOT_FINISH";
                                }
                            } else {
                                description = "WRITE_VALUE_ERROR";
                            }
                        } else {
                            description = "DATA_FORMAT_ERROR";
                        }
                    } else {
                        description = "FRAME_LENGTH_ERROR";
                    }
                } else {
                    description = "SIGNATURE_ERROR";
                }
            } else {
                description = "CMD_ERROR";
            }
        } else {
            description = "OK";
        }
        return description;
    }
}

/*
 * Maps integer codes and constant names to notification kinds, falling back to UNKNOWN for
 * anything unmatched.
 */
package com.prinonia.businessapp.util;

import java.util.HashMap;

public enum NotificationType {
    CASH_OUT(1),
    CASH_IN(2),
    B2B_TRANSFER(3),
    GENERIC(99),
    UNKNOWN(-1);

    private int code = 0;

    private static HashMap<Integer, NotificationType> codeMap = new HashMap<>();

    static {
        // Runs after all constants are built, so values() is complete when the lookup map is
        // filled.
        for(NotificationType type: NotificationType.values()) {
            codeMap.put(type.code, type);
        }
    }

    NotificationType(int code) {
        this.code = code;
    }

    public static NotificationType fromCode(int code) {
        return !codeMap.containsKey(code) ? NotificationType.UNKNOWN : codeMap.get(code);
    }

    /**
     * Compares against the exact constant name, case-sensitive; a null name matches nothing and
     * returns UNKNOWN.
     */
    public static NotificationType fromName(String name) {
        for (NotificationType type : NotificationType.values()) {
            if (type.name().equals(name))
                return type;
        }
        return NotificationType.UNKNOWN;
    }

    public int getCode() {
        return code;
    }

}

/*
 * Masks phone numbers for display by hiding the fourth to seventh characters with X. Masking is on
 * only when the constructor enables it.
 */
package app.util2;

import java.text.MessageFormat;

import logging.Logger;

/**
 * Transforms end user input from plain to masked string.
 *
 */

public class PhoneMasker {
    private boolean maskEnabled = false;

    public PhoneMasker() {

    }

    public PhoneMasker(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
    }

    /**
     * Blank input gives "". An invalid number is returned unchanged with a warning. A valid number
     * comes back masked when masking is on: "01712345678" becomes "017XXXX5678".
     */
    public String mask(String value) {
        String masked = "";
        if (!DeviceUtils.isAnyBlank(value)) {
            if (!DeviceUtils.isValidPhone(value)) {
                Logger.w("Phone Number is not valid");
                masked = value;
            } else {
                if (maskEnabled) {
                    masked = MessageFormat.format("{0}{1}{2}",
                            value.substring(0, 3),
                            value.substring(3, 7)
                                    .replaceAll("(?s).", "X"),
                            value.substring(7));
                } else {
                    masked = value;
                }
            }
        }
        return masked;
    }
}

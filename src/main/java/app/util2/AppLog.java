/*
 * Builds log lines by filling each '{}' in the message, left to right, with the string form of the
 * next argument, and sends them to the logging library under one fixed tag. When the last argument
 * is a Throwable, the line is logged at error level with that throwable attached; otherwise it is
 * logged at warning level.
 */
package app.util2;

import java.util.Optional;
import logging.Logger;

/**
 * Logging helper. Use '{}' as placeholder formatting.
 *
 */
public class AppLog {
    private static final String TAG = "Paywise-merchant";
    private static final String PLACEHOLDER = "{}";

    /**
     * Stops at the first argument with no '{}' left, so extra arguments are dropped and unfilled
     * placeholders stay: format("a {} b {}", 1) gives "a 1 b {}". A null argument becomes the text
     * "null".
     */
    private static String format(String message, Object... replacements) {
        StringBuilder builder = new StringBuilder(message);
        if (message != null && replacements != null) {
            for (Object replacement : replacements) {
                int startIndex = builder.indexOf(PLACEHOLDER);
                if (startIndex == -1) {
                    break;
                }
                int endIndex = startIndex + PLACEHOLDER.length();
                builder.replace(startIndex, endIndex, replacement != null ? replacement.toString() : "null");
            }
        }
        return builder.toString();
    }

    private static Optional<Throwable> extractThrowable(Object[] replacements) {
        if (replacements == null || replacements.length == 0) {
            return Optional.empty();
        }
        // Only the last argument is checked; a Throwable there is still used to fill a remaining
        // '{}' in format.
        Object lastObj = replacements[replacements.length - 1];
        if (lastObj instanceof Throwable) {
            return Optional.of((Throwable) (lastObj));
        }
        return Optional.empty();
    }

    public static void log(String message, Object... replacements) {
        Optional<Throwable> th = extractThrowable(replacements);
        if (th.isPresent()) {
            Logger.tag(TAG).e(th.get(), format(message, replacements));
        } else {
            Logger.tag(TAG).w(format(message, replacements));
        }
    }
}

package app.util7;

import kotlin.jvm.functions.Function2;

/**
 * Comparison helpers for the comparators of this package.
 */
final class SortUtils {
    private SortUtils() {
    }

    /** Compares two values with the given function. */
    @SuppressWarnings("unchecked")
    static <T> int compareWith(Function2<? super T, ? super T, Integer> compareFunction, Object first, Object second) {
        // The cast is unchecked; a value of the wrong type fails inside compareFunction, not here.
        return compareFunction.invoke((T) first, (T) second);
    }
}

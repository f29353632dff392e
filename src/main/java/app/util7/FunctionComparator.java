/*
 * Adapts a Kotlin two-argument function into a Java Comparator, handing each pair of elements with
 * the stored function to SortUtils.compareWith.
 */
package app.util7;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

class FunctionComparator<T> implements Comparator<T> {
    private final Function2<? super T, ? super T, Integer> compareFunction;

    public FunctionComparator(Function2<? super T, ? super T, Integer> compareFunction) {
        this.compareFunction = compareFunction;
    }

    @Override
    public int compare(T first, T second) {
        return SortUtils.compareWith(compareFunction, first, second);
    }
}

package app.sync;

import lq0.Function0;
import lq0.Function1;

import mp0.q2_2;

/**
 * Factory interface for creating suppliers, memoizers, and memoized functions.
 */
public interface MemoFactory {

    /**
     * Creates a new {@link ConditionalSupplier} for the given initializer.
     *
     * @param initializer a lambda to provide the value when computed.
     * @param <T>         the type of value to supply.
     * @return a new {@link ConditionalSupplier} instance.
     */
    @jx0.l_2
    <T> ConditionalSupplier<T> lazyUnsafe(@jx0.l_2 Function0<? extends T> initializer);

    /**
     * Creates a new {@link ConditionalSupplier} for the given initializer.
     *
     * @param initializer a lambda to provide the value when computed.
     * @param defaultValue the default value.
     * @param <T>         the type of value to supply.
     * @return a new {@link ConditionalSupplier} instance.
     */
    @jx0.l_2
    <T> ConditionalSupplier<T> lazyWithDefault(@jx0.l_2 Function0<? extends T> initializer, @jx0.l_2 T defaultValue);

    /**
     * Creates a new {@link ConditionalSupplier} for the given initializer.
     *
     * @param initializer a lambda to provide the value when computed.
     * @param failureValueProvider a lambda that maps a flag to a value, may be null.
     * @param callback a lambda that receives a value.
     * @param <T>         the type of value to supply.
     * @return a new {@link ConditionalSupplier} instance.
     */
    @jx0.l_2
    <T> ConditionalSupplier<T> lazyWithHandler(@jx0.l_2 Function0<? extends T> initializer, @jx0.m_2 Function1< ? super Boolean, ? extends T> failureValueProvider, @jx0.l_2 Function1< ? super T, q2_2> callback);


    /**
     * Creates and returns a new {@link Memoizer} instance.
     *
     * @param <K> Type of keys.
     * @param <V> Type of values.
     * @return A new {@link Memoizer} instance.
     */
    @jx0.l_2
    <K, V> Memoizer<K, V> memoizer();

    /**
     * Creates and returns a new {@link ReadOnlyMemo} instance.
     *
     * @param <K> The type of keys.
     * @param <V> The type of values.
     * @return A new {@link ReadOnlyMemo} instance.
     */
    @jx0.l_2
    <K, V> ReadOnlyMemo<K, V> readOnlyMemoizer();

    /**
     * Creates a new {@link PredicateFunction} for the given function.
     *
     * @param <K>      Type of input parameter.
     * @param <V>      Type of return value.
     * @return a new PredicateFunction instance.
     */
    @jx0.l_2
    <K, V> PredicateFunction<K, V> memoizedFunction(
            @jx0.l_2 Function1<? super K, ? extends V> create
    );

    /**
     * Creates a new {@link CallbackFunction} for the given function.
     *
     * @param <K>      Type of input parameter.
     * @param <V>      Type of return value.
     * @return a new CallbackFunction instance.
     */
    @jx0.l_2
    <K, V> CallbackFunction<K, V> functionMemoizer(
            @jx0.l_2 Function1<? super K, ? extends V> key
    );

    <T> T evaluate(
            @jx0.l_2 Function0<? extends T> provider
    );

    /**
     * The returned ValueSupplier has no isReady(), so callers cannot ask whether the value is
     * computed yet. getNullableValue reads it and allows a null result.
     */
    @jx0.l_2
    <T> ValueSupplier<T> supplier(@jx0.l_2 Function0<? extends T> provider);
}

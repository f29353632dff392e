package app.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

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
    @org.jetbrains.annotations.NotNull
    <T> ConditionalSupplier<T> lazyUnsafe(@org.jetbrains.annotations.NotNull Function0<? extends T> initializer);

    /**
     * Creates a new {@link ConditionalSupplier} for the given initializer.
     *
     * @param initializer a lambda to provide the value when computed.
     * @param defaultValue the default value.
     * @param <T>         the type of value to supply.
     * @return a new {@link ConditionalSupplier} instance.
     */
    @org.jetbrains.annotations.NotNull
    <T> ConditionalSupplier<T> lazyWithDefault(@org.jetbrains.annotations.NotNull Function0<? extends T> initializer, @org.jetbrains.annotations.NotNull T defaultValue);

    /**
     * Creates a new {@link ConditionalSupplier} for the given initializer.
     *
     * @param initializer a lambda to provide the value when computed.
     * @param failureValueProvider a lambda that maps a flag to a value, may be null.
     * @param callback a lambda that receives a value.
     * @param <T>         the type of value to supply.
     * @return a new {@link ConditionalSupplier} instance.
     */
    @org.jetbrains.annotations.NotNull
    <T> ConditionalSupplier<T> lazyWithHandler(@org.jetbrains.annotations.NotNull Function0<? extends T> initializer, @org.jetbrains.annotations.Nullable Function1< ? super Boolean, ? extends T> failureValueProvider, @org.jetbrains.annotations.NotNull Function1< ? super T, Unit> callback);


    /**
     * Creates and returns a new {@link Memoizer} instance.
     *
     * @param <K> Type of keys.
     * @param <V> Type of values.
     * @return A new {@link Memoizer} instance.
     */
    @org.jetbrains.annotations.NotNull
    <K, V> Memoizer<K, V> memoizer();

    /**
     * Creates and returns a new {@link ReadOnlyMemo} instance.
     *
     * @param <K> The type of keys.
     * @param <V> The type of values.
     * @return A new {@link ReadOnlyMemo} instance.
     */
    @org.jetbrains.annotations.NotNull
    <K, V> ReadOnlyMemo<K, V> readOnlyMemoizer();

    /**
     * Creates a new {@link PredicateFunction} for the given function.
     *
     * @param <K>      Type of input parameter.
     * @param <V>      Type of return value.
     * @return a new PredicateFunction instance.
     */
    @org.jetbrains.annotations.NotNull
    <K, V> PredicateFunction<K, V> memoizedFunction(
            @org.jetbrains.annotations.NotNull Function1<? super K, ? extends V> create
    );

    /**
     * Creates a new {@link CallbackFunction} for the given function.
     *
     * @param <K>      Type of input parameter.
     * @param <V>      Type of return value.
     * @return a new CallbackFunction instance.
     */
    @org.jetbrains.annotations.NotNull
    <K, V> CallbackFunction<K, V> functionMemoizer(
            @org.jetbrains.annotations.NotNull Function1<? super K, ? extends V> key
    );

    <T> T evaluate(
            @org.jetbrains.annotations.NotNull Function0<? extends T> provider
    );

    /**
     * The returned ValueSupplier has no isReady(), so callers cannot ask whether the value is
     * computed yet. getNullableValue reads it and allows a null result.
     */
    @org.jetbrains.annotations.NotNull
    <T> ValueSupplier<T> supplier(@org.jetbrains.annotations.NotNull Function0<? extends T> provider);
}

package app.sync;

import mq0.k0_2;

import wq0.KProperty;

/**
 * Getters for use as Kotlin property delegates. thisRef is ignored and p is only null-checked.
 * Every read calls invoke() again.
 */
public final class LazyDelegatesKt {
    @org.jetbrains.annotations.NotNull
    public static final <T> T getValue(@org.jetbrains.annotations.NotNull ConditionalSupplier<? extends T> $this$getValue, @org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> p) {
        k0_2.p($this$getValue, "<this>");
        k0_2.p(p, "p");
        return $this$getValue.invoke();
    }

    @org.jetbrains.annotations.Nullable
    public static final <T> T getNullableValue(@org.jetbrains.annotations.NotNull ValueSupplier<? extends T> $this$getNullableValue, @org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> p) {
       k0_2.p($this$getNullableValue, "<this>");
       k0_2.p(p, "p");
        return $this$getNullableValue.invoke();
    }
}

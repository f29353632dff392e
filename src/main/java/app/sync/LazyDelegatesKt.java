/*
 * Property-delegate getValue functions, in Kotlin's getValue shape, for a ConditionalSupplier or a
 * ValueSupplier. Both null-check the receiver and the property, ignore thisRef, and call invoke on
 * every read, so any caching comes from the supplier. The ConditionalSupplier version never
 * consults isReady.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LazyDelegatesKt {
    @org.jetbrains.annotations.NotNull
    public static final <T> T getValue(@org.jetbrains.annotations.NotNull ConditionalSupplier<? extends T> $this$getValue, @org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> p) {
        Intrinsics.checkNotNullParameter($this$getValue, "<this>");
        Intrinsics.checkNotNullParameter(p, "p");
        return $this$getValue.invoke();
    }

    @org.jetbrains.annotations.Nullable
    public static final <T> T getNullableValue(@org.jetbrains.annotations.NotNull ValueSupplier<? extends T> $this$getNullableValue, @org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> p) {
       Intrinsics.checkNotNullParameter($this$getNullableValue, "<this>");
       Intrinsics.checkNotNullParameter(p, "p");
        return $this$getNullableValue.invoke();
    }
}

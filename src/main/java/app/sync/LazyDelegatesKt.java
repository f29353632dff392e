package app.sync;

import mq0.k0_2;

import wq0.KProperty;

/**
 * Getters for use as Kotlin property delegates. thisRef is ignored and p is only null-checked.
 * Every read calls invoke() again.
 */
public final class LazyDelegatesKt {
    @jx0.l_2
    public static final <T> T getValue(@jx0.l_2 ConditionalSupplier<? extends T> $this$getValue, @jx0.m_2 Object thisRef, @jx0.l_2 KProperty<?> p) {
        k0_2.p($this$getValue, "<this>");
        k0_2.p(p, "p");
        return $this$getValue.invoke();
    }

    @jx0.m_2
    public static final <T> T getNullableValue(@jx0.l_2 ValueSupplier<? extends T> $this$getNullableValue, @jx0.m_2 Object thisRef, @jx0.l_2 KProperty<?> p) {
       k0_2.p($this$getNullableValue, "<this>");
       k0_2.p(p, "p");
        return $this$getNullableValue.invoke();
    }
}

/*
 * Minimal optional value: None is one shared instance whose get throws NoSuchElementException, and
 * Some wraps a non-null value. ofNullable is the usual entry point and turns null into None.
 */
package app.bson;

import java.util.NoSuchElementException;

abstract class Option<T> {

    /**
     * Raw type, so the single instance can be cast to Option<T> for any T in none and ofNullable.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final Option NONE = new Option() {
        @Override
        public boolean isNone() {
            return true;
        }

        @Override
        public Object get() {
            throw new NoSuchElementException(".get call on None!");
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Option<T> none() {
        return (Option<T>) NONE;
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> ofNullable(T value) {
        return value == null ? NONE : new Some<T>(value);
    }

    public abstract boolean isNone();

    public abstract T get();

    public boolean isSome() {
        return !isNone();
    }

    @Override
    public String toString() {
        // Only the None instance uses this; Some overrides it to show its value.
        return "None";
    }

    public static class Some<T> extends Option<T> {
        private final T value;

        Some(T value) {
            this.value = value;
        }

        @Override
        public boolean isNone() {
            return false;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public String toString() {
            return String.format("Some(%s)", value);
        }
    }
}

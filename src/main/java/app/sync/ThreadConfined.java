/*
 * Holds a value tied to the thread that constructed it: getValue returns the value only on that
 * thread, compared by identity, and throws IllegalStateException on any other thread.
 */
package app.sync;

class ThreadConfined<T> {

    private final Thread ownerThread;
    private final T value;

    ThreadConfined(T value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    public T getValue() {
        if (!isCurrentThread()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    public boolean isCurrentThread() {
        return ownerThread == Thread.currentThread();
    }
}

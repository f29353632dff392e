package streams;

import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

/**
 * A stored value read on demand: each call reads the source again, so a later save shows up
 * without a new stream.
 */
public class ValueStream<T> {

    private final Callable<T> source;

    public ValueStream(Callable<T> source) {
        this.source = source;
    }

    /**
     * The current value, or null when none is stored. A failing source reaches the caller as a
     * RuntimeException.
     */
    public T blockingGet() {
        // RuntimeExceptions are rethrown as they are; only checked exceptions from call() are
        // wrapped, with the cause kept.
        try {
            return source.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Hands the current value to the consumer when one is stored. */
    public void subscribe(Consumer<? super T> consumer) {
        // The source is read once per subscribe. No later emission follows, so a save after this
        // call is not delivered to the consumer.
        T value = blockingGet();
        if (value != null) {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                // Catches every Exception, so a RuntimeException thrown by the consumer gets
                // wrapped too.
                throw new RuntimeException(e);
            }
        }
    }

    /** True when a value is stored. */
    public boolean isRegistered() {
        // Reads the whole value only to test it for null.
        return blockingGet() != null;
    }
}

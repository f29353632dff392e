/*
 * Subscribes to all sources at once and completes when every one has completed, or fails on the
 * first error and disposes the rest. A single shared observer counts completions down from
 * sources.length + 1. The extra count is released by subscribeActual after the loop, so completion
 * cannot fire while sources are still being subscribed.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeArray extends io.reactivex.Completable {

    final io.reactivex.CompletableSource[] sources;

    public CompletableMergeArray(io.reactivex.CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        io.reactivex.disposables.CompositeDisposable set = new io.reactivex.disposables.CompositeDisposable();

        AtomicBoolean once = new AtomicBoolean();

        MergeCompletableObserver shared =
                new MergeCompletableObserver(observer, once, set, sources.length + 1);

        observer.onSubscribe(set);

        for (io.reactivex.CompletableSource c : sources) {
            if (set.isDisposed()) {
                return;
            }

            // A null entry disposes what is already subscribed and reports a NullPointerException
            // through the shared observer.
            if (c == null) {
                set.dispose();
                NullPointerException ex = new NullPointerException("A completable source is null");
                shared.onError(ex);
                return;
            }
            c.subscribe(shared);
        }

        // Releases the extra count; with an empty array, 1 becomes 0 and downstream completes at
        // once. Example: 2 sources start the count at 3, and it reaches 0 only after both complete
        // and this call runs.
        shared.onComplete();
    }

    static final class MergeCompletableObserver extends AtomicInteger implements io.reactivex.CompletableObserver {

        private static final long serialVersionUID = -8360547806504310570L;
        final io.reactivex.CompletableObserver downstream;
        final io.reactivex.disposables.CompositeDisposable set;
        final AtomicBoolean once;

        MergeCompletableObserver(
				io.reactivex.CompletableObserver downstream,
				AtomicBoolean once,
				io.reactivex.disposables.CompositeDisposable set,
				int decrement) {
            this.downstream = downstream;
            this.once = once;
            this.set = set;
            this.lazySet(decrement);
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            set.dispose();
            // Only the first terminal event reaches downstream; later errors go to the global
            // RxJava error handler.
            if (once.compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                if (once.compareAndSet(false, true)) {
                    downstream.onComplete();
                }
            }
        }
    }
}

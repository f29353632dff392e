/*
 * Subscribes to a set of completables, taken from the array if one is given and otherwise from the
 * iterable, and ends on whichever inner source terminates first. The first onComplete or onError
 * is passed downstream, and every other subscription is disposed. A shared AtomicBoolean ensures
 * only one terminal event goes out. An empty set completes immediately.
 */
package app.rx.operators;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableMergeIterable extends io.reactivex.Completable {

    private final io.reactivex.CompletableSource[] sources;

    private final Iterable<? extends io.reactivex.CompletableSource> sourceIterable;

    public CompletableMergeIterable(io.reactivex.CompletableSource[] sources, Iterable<? extends io.reactivex.CompletableSource> sourceIterable) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {

        io.reactivex.CompletableSource[] srcs = sources;
        int n;
        // With no array, the iterable is first copied into a buffer, so failures during iteration
        // are reported before anything is subscribed.
        if (srcs == null) {
            srcs = new io.reactivex.CompletableSource[8];

            try {
                n = 0;
                Iterator<? extends io.reactivex.CompletableSource> it = sourceIterable.iterator();

                while (it.hasNext()) {

                    io.reactivex.CompletableSource c = it.next();

                    if (c == null) {
                        // A null element ends the subscription with an error.
                        // EmptyDisposable.error calls onSubscribe first, because the observer has
                        // not yet been given a disposable.
                        io.reactivex.internal.disposables.EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                        return;
                    }

                    if (n == srcs.length) {
                        // Grows the buffer by a quarter: 8 slots become 10, then 12, then 15.
                        io.reactivex.CompletableSource[] next = new io.reactivex.CompletableSource[n + (n >> 2)];
                        System.arraycopy(srcs, 0, next, 0, n);
                        srcs = next;
                    }
                    srcs[n++] = c;
                }
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other error from hasNext or next becomes onError.
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                io.reactivex.internal.disposables.EmptyDisposable.error(ex, observer);
                return;
            }

        } else {
            n = srcs.length;
        }

        io.reactivex.disposables.CompositeDisposable set = new io.reactivex.disposables.CompositeDisposable();

        observer.onSubscribe(set);

        AtomicBoolean once = new AtomicBoolean();

        for (int i = 0; i < n; i++) {
            io.reactivex.CompletableSource c = srcs[i];
            // Stops subscribing once an earlier source has already ended the run or downstream has
            // disposed.
            if (set.isDisposed()) {
                return;
            }

            // This can happen only for a null slot in a supplied array, since the copied buffer
            // rejects nulls.
            if (c == null) {
                NullPointerException ex = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onError(ex);
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(ex);
                }
                return;
            }

            c.subscribe(new MergeInnerObserver(once, set, observer));
        }

        // Nothing was subscribed, so nothing else would ever end the run.
        if (n == 0) {
            observer.onComplete();
        }
    }

    static final class MergeInnerObserver implements io.reactivex.CompletableObserver {

        final AtomicBoolean once;

        final io.reactivex.disposables.CompositeDisposable set;

        final io.reactivex.CompletableObserver downstream;

        io.reactivex.disposables.Disposable upstream;

        MergeInnerObserver(AtomicBoolean once, io.reactivex.disposables.CompositeDisposable set, io.reactivex.CompletableObserver observer) {
            this.once = once;
            this.set = set;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            this.upstream = d;
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                // The observer deletes its own disposable from the set before disposing it, so the
                // source that is already terminating is not disposed.
                set.delete(upstream);
                set.dispose();
                downstream.onError(e);
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                set.delete(upstream);
                set.dispose();
                downstream.onComplete();
            }
        }
    }
}

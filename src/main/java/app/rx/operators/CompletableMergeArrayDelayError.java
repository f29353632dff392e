/*
 * Subscribes to all sources and waits for every one to finish, collecting errors instead of
 * stopping at the first. wip starts at sources.length + 1, and each inner terminal event, each
 * null entry and the end of the subscribe loop take one off. Whoever brings it to zero ends
 * downstream, with onComplete if nothing failed or with the collected errors otherwise.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeArrayDelayError extends io.reactivex.Completable {

    final io.reactivex.CompletableSource[] sources;

    public CompletableMergeArrayDelayError(io.reactivex.CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        io.reactivex.disposables.CompositeDisposable set = new io.reactivex.disposables.CompositeDisposable();

        AtomicInteger wip = new AtomicInteger(sources.length + 1);

        io.reactivex.internal.util.AtomicThrowable errors = new io.reactivex.internal.util.AtomicThrowable();

        observer.onSubscribe(set);

        for (io.reactivex.CompletableSource c : sources) {
            if (set.isDisposed()) {
                return;
            }

            if (c == null) {
                // A null entry counts as a finished source that failed, so the other sources still
                // run.
                errors.addThrowable(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
                continue;
            }

            c.subscribe(new MergeCompletableObserverDelayError(observer, set, errors, wip));
        }

        // Example: three sources, one of them null, start wip at 4; the null makes it 3, and the
        // two completions plus this call bring it to 0, which emits the NullPointerException.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = errors.terminate();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    static final class MergeCompletableObserverDelayError implements io.reactivex.CompletableObserver {

        final io.reactivex.CompletableObserver downstream;

        final io.reactivex.disposables.CompositeDisposable set;

        final io.reactivex.internal.util.AtomicThrowable errors;

        final AtomicInteger wip;

        MergeCompletableObserverDelayError(
                io.reactivex.CompletableObserver downstream,
                io.reactivex.disposables.CompositeDisposable set,
                io.reactivex.internal.util.AtomicThrowable errors,
                AtomicInteger wip) {
            this.downstream = downstream;
            this.set = set;
            this.errors = errors;
            this.wip = wip;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable fails only after the error holder has been terminated; such a late
            // error goes to the global handler.
            if (errors.addThrowable(e)) {
                tryTerminate();
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        void tryTerminate() {
            if (wip.decrementAndGet() == 0) {
                // terminate() hands back the collected error, combining several if there are more
                // than one, and blocks any later additions.
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }
    }
}

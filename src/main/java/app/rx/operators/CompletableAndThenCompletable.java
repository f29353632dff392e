/*
 * Runs one completable and, only after it completes, subscribes to a second one, passing the
 * second's outcome downstream. An error from the first skips the second entirely. A single
 * SourceObserver serves as the downstream's disposable throughout. It first holds the first
 * source's disposable and is later swapped to hold the second's, so dispose() cancels whichever
 * stage is active.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableAndThenCompletable extends io.reactivex.Completable {

    final io.reactivex.CompletableSource source;

    final io.reactivex.CompletableSource next;

    public CompletableAndThenCompletable(io.reactivex.CompletableSource source, io.reactivex.CompletableSource next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        source.subscribe(new SourceObserver(observer, next));
    }

    static final class AndThenObserver implements io.reactivex.CompletableObserver {

        final AtomicReference<io.reactivex.disposables.Disposable> parent;
        final io.reactivex.CompletableObserver downstream;

        AndThenObserver(AtomicReference<io.reactivex.disposables.Disposable> parent, io.reactivex.CompletableObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Uses replace rather than setOnce because the slot still holds the finished first
            // source's disposable. replace swaps it without disposing it, and if the slot was
            // disposed in the meantime, d is disposed at once.
            io.reactivex.internal.disposables.DisposableHelper.replace(parent, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

    static final class SourceObserver extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {

        private static final long serialVersionUID = -4101678820158072998L;
        final io.reactivex.CompletableObserver downstream;

        final io.reactivex.CompletableSource next;

        SourceObserver(io.reactivex.CompletableObserver downstream, io.reactivex.CompletableSource next) {
            this.downstream = downstream;
            this.next = next;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // setOnce refuses a second subscription, so downstream is handed this observer only
            // once.
            if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // The second source is subscribed only here, with this observer as its parent slot.
            next.subscribe(new AndThenObserver(this, downstream));
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }
    }
}

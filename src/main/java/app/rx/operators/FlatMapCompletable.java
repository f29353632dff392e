/*
 * Turns a stream of completables from a Reactive Streams publisher into one completable that
 * finishes when the publisher and every inner completable have finished. At most maxConcurrency
 * inners are requested ahead, and each finished inner asks for one more. The subscriber itself is
 * an AtomicInteger counting the upstream plus each active inner, and whichever call brings it to
 * zero emits the final event. With delayErrors off, the first error cancels everything; with it
 * on, errors are gathered and reported at the end.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletable extends io.reactivex.Completable {

    final org.reactivestreams.Publisher<? extends io.reactivex.CompletableSource> source;
    final int maxConcurrency;
    final boolean delayErrors;

    public FlatMapCompletable(org.reactivestreams.Publisher<? extends io.reactivex.CompletableSource> source, int maxConcurrency, boolean delayErrors) {
        this.source = source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        FlatMapCompletableSubscriber subscriber =
                new FlatMapCompletableSubscriber(observer, maxConcurrency, delayErrors);
        source.subscribe(subscriber);
    }

    static final class FlatMapCompletableSubscriber
            extends AtomicInteger
            implements io.reactivex.FlowableSubscriber<io.reactivex.CompletableSource>, io.reactivex.disposables.Disposable {

        private static final long serialVersionUID = -2108443387387077490L;

        final io.reactivex.CompletableObserver downstream;

        org.reactivestreams.Subscription upstream;

        final io.reactivex.disposables.CompositeDisposable disposables;

        final io.reactivex.internal.util.AtomicThrowable errors;

        final int maxConcurrency;

        final boolean delayErrors;

        FlatMapCompletableSubscriber(io.reactivex.CompletableObserver downstream, int maxConcurrency, boolean delayErrors) {
            this.downstream = downstream;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
            this.errors = new io.reactivex.internal.util.AtomicThrowable();
            // The starting 1 stands for the upstream publisher, which releases it in onComplete or
            // onError.
            lazySet(1);
        }

        @Override
        public void onSubscribe(org.reactivestreams.Subscription s) {
            if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                int m = maxConcurrency;
                // Integer.MAX_VALUE means unbounded, so everything is requested and nothing is
                // topped up later.
                if (m == Integer.MAX_VALUE) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.request(m);
                }
            }
        }

        @Override
        public void onNext(io.reactivex.CompletableSource innerSource) {
            // Counted before subscribing, so an inner that completes synchronously cannot drop the
            // count to zero early.
            getAndIncrement();

            InnerObserver inner = new InnerObserver();
            // Added to the set so that dispose() and a failing sibling can cancel it.
            disposables.add(inner);

            innerSource.subscribe(inner);
        }

        @Override
        public void onError(Throwable t) {
            if (!delayErrors) {
                disposables.dispose();
                if (errors.addThrowable(t)) {
                    // getAndSet(0) claims the count, and only a caller that saw a positive value
                    // emits. Later decrements then go negative and never reach zero again, so
                    // racing inner events stay quiet.
                    if (getAndSet(0) > 0) {
                        downstream.onError(errors.terminate());
                    }
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                }
            } else {
                if (errors.addThrowable(t)) {
                    // In delayed mode, the upstream's count is released and the error is held
                    // until the last inner finishes.
                    if (decrementAndGet() == 0) {
                        downstream.onError(errors.terminate());
                    }
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                }
            }
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                // A previously stored delayed error turns the final completion into onError.
                Throwable ex = errors.get();
                if (ex != null) {
                    downstream.onError(errors.terminate());
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposables.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.disposables.dispose();
        }

        void innerError(InnerObserver inner, Throwable t) {
            // Removed first so that a later disposal of the set does not touch this finished
            // inner.
            disposables.delete(inner);

            if (!delayErrors) {
                // In immediate mode, new inners are stopped and running ones are cancelled before
                // the error is emitted.
                this.upstream.cancel();
                this.disposables.dispose();

                if (errors.addThrowable(t)) {
                    if (getAndSet(0) > 0) {
                        downstream.onError(errors.terminate());
                    }
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                }
            } else {
                if (errors.addThrowable(t)) {
                    if (decrementAndGet() == 0) {
                        downstream.onError(errors.terminate());
                    } else {
                        // The failed inner freed a slot, so a bounded run requests one more
                        // source.
                        if (maxConcurrency != Integer.MAX_VALUE) {
                            this.upstream.request(1);
                        }
                    }
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                }
            }
        }

        void innerComplete(InnerObserver inner) {
            disposables.delete(inner);

            // Example: with upstream still active and two inners running, the count is 3. One
            // inner completing leaves 2 and, when bounded, requests a replacement. Once upstream
            // and both inners are done, the count is 0 and downstream ends.
            if (decrementAndGet() == 0) {
                Throwable ex = errors.get();
                if (ex != null) {
                    downstream.onError(errors.terminate());
                } else {
                    downstream.onComplete();
                }
            } else {
                if (maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.request(1);
                }
            }
        }

        /**
         * Each inner holds its own upstream disposable, so the composite can cancel inners one by
         * one.
         */
        final class InnerObserver extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {

            private static final long serialVersionUID = 251330541679988317L;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // If the set has already disposed this inner, setOnce disposes d at once instead
                // of storing it.
                io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void dispose() {
                io.reactivex.internal.disposables.DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
            }
        }
    }
}

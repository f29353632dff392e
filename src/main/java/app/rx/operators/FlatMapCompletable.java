package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletable extends hm0.c_2 {

    final kx0.u_2<? extends hm0.i_2> source;
    final int maxConcurrency;
    final boolean delayErrors;

    public FlatMapCompletable(kx0.u_2<? extends hm0.i_2> source, int maxConcurrency, boolean delayErrors) {
        this.source = source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void I0(hm0.f_2 observer) {
        FlatMapCompletableSubscriber subscriber =
                new FlatMapCompletableSubscriber(observer, maxConcurrency, delayErrors);
        source.d(subscriber);
    }

    /**
     * Its count starts at 1 for the upstream and gains 1 per running inner; whoever drops it to 0
     * emits the terminal signal.
     */
    static final class FlatMapCompletableSubscriber
            extends AtomicInteger
            implements hm0.q_2<hm0.i_2>, mm0.c_2 {

        private static final long serialVersionUID = -2108443387387077490L;

        final hm0.f_2 downstream;

        kx0.w_2 upstream;

        final mm0.b_2 disposables;

        final fn0.c_2 errors;

        final int maxConcurrency;

        final boolean delayErrors;

        FlatMapCompletableSubscriber(hm0.f_2 downstream, int maxConcurrency, boolean delayErrors) {
            this.downstream = downstream;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            this.disposables = new mm0.b_2();
            this.errors = new fn0.c_2();
            // The initial 1 stands for the live upstream; e.g. two running inners before upstream
            // completes make it 3.
            lazySet(1);
        }

        @Override
        public void j(kx0.w_2 s) {
            if (en0.j_2.l(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Integer.MAX_VALUE means request everything once with no refills; otherwise
                // request m up front and one more per finished inner.
                int m = maxConcurrency;
                if (m == Integer.MAX_VALUE) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.request(m);
                }
            }
        }

        @Override
        public void onNext(hm0.i_2 innerSource) {
            // Counted before subscribing, so an inner finishing synchronously cannot drive the
            // count to 0 while upstream is live.
            getAndIncrement();

            InnerObserver inner = new InnerObserver();
            // Tracked before subscribing so dispose() also reaches an inner that is still running.
            disposables.b(inner);

            innerSource.a(inner);
        }

        @Override
        public void onError(Throwable t) {
            // Fail-fast mode: every running inner is disposed and the error is reported at once.
            if (!delayErrors) {
                disposables.dispose();
                if (errors.a(t)) {
                    // getAndSet(0) lets only the first terminal caller emit; later callers read 0
                    // and stay silent.
                    if (getAndSet(0) > 0) {
                        downstream.onError(errors.c());
                    }
                } else {
                    jn0.a_2.Y(t);
                }
            } else {
                // Delay mode: the upstream error counts as upstream termination, and downstream
                // hears it only after all inners end.
                if (errors.a(t)) {
                    if (decrementAndGet() == 0) {
                        downstream.onError(errors.c());
                    }
                } else {
                    jn0.a_2.Y(t);
                }
            }
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                // Errors collected in delay mode turn the final completion into onError.
                Throwable ex = errors.get();
                if (ex != null) {
                    downstream.onError(errors.c());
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
            // upstream is assigned in j() before downstream receives this disposable, so it is set
            // here.
            this.upstream.cancel();
            this.disposables.dispose();
        }

        void innerError(InnerObserver inner, Throwable t) {
            // Removed first so the finished inner is not disposed again with the rest.
            disposables.a(inner);

            if (!delayErrors) {
                this.upstream.cancel();
                this.disposables.dispose();

                if (errors.a(t)) {
                    if (getAndSet(0) > 0) {
                        downstream.onError(errors.c());
                    }
                } else {
                    jn0.a_2.Y(t);
                }
            } else {
                if (errors.a(t)) {
                    if (decrementAndGet() == 0) {
                        downstream.onError(errors.c());
                    } else {
                        // In delay mode a failed inner frees its slot just like a completed one,
                        // so one more source is requested.
                        if (maxConcurrency != Integer.MAX_VALUE) {
                            this.upstream.request(1);
                        }
                    }
                } else {
                    jn0.a_2.Y(t);
                }
            }
        }

        void innerComplete(InnerObserver inner) {
            disposables.a(inner);

            if (decrementAndGet() == 0) {
                Throwable ex = errors.get();
                if (ex != null) {
                    downstream.onError(errors.c());
                } else {
                    downstream.onComplete();
                }
            } else {
                if (maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.request(1);
                }
            }
        }

        final class InnerObserver extends AtomicReference<mm0.c_2> implements hm0.f_2, mm0.c_2 {

            private static final long serialVersionUID = 251330541679988317L;

            @Override
            public void onSubscribe(mm0.c_2 d) {
                // Keeps the inner's disposable so disposing this observer reaches it.
                qm0.d_2.g(this, d);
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
                qm0.d_2.a(this);
            }

            @Override
            public boolean isDisposed() {
                return qm0.d_2.b(get());
            }
        }
    }
}

package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeArrayDelayError extends hm0.c_2 {

    final hm0.i_2[] sources;

    public CompletableMergeArrayDelayError(hm0.i_2[] sources) {
        this.sources = sources;
    }

    @Override
    public void I0(hm0.f_2 observer) {
        mm0.b_2 set = new mm0.b_2();

        // wip is sources.length + 1; the extra slot is released after the loop so termination
        // waits for setup. E.g. 2 sources start at 3.
        AtomicInteger wip = new AtomicInteger(sources.length + 1);

        fn0.c_2 errors = new fn0.c_2();

        observer.onSubscribe(set);

        for (hm0.i_2 c : sources) {
            if (set.isDisposed()) {
                return;
            }

            if (c == null) {
                // A null source is recorded as an error and its slot released; the remaining
                // sources still run.
                errors.a(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
                continue;
            }

            c.a(new MergeCompletableObserverDelayError(observer, set, errors, wip));
        }

        // With no sources, or all finished during setup, termination happens here.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = errors.c();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    static final class MergeCompletableObserverDelayError implements hm0.f_2 {

        final hm0.f_2 downstream;

        final mm0.b_2 set;

        final fn0.c_2 errors;

        final AtomicInteger wip;

        MergeCompletableObserverDelayError(
                hm0.f_2 downstream,
                mm0.b_2 set,
                fn0.c_2 errors,
                AtomicInteger wip) {
            this.downstream = downstream;
            this.set = set;
            this.errors = errors;
            this.wip = wip;
        }

        @Override
        public void onSubscribe(mm0.c_2 d) {
            set.b(d);
        }

        @Override
        public void onError(Throwable e) {
            // Errors are collected rather than forwarded; the last finisher reports them.
            if (errors.a(e)) {
                tryTerminate();
            } else {
                jn0.a_2.Y(e);
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        void tryTerminate() {
            // Only the call that drops wip to 0 emits, so downstream gets exactly one terminal
            // event.
            if (wip.decrementAndGet() == 0) {
                Throwable ex = errors.c();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }
    }
}

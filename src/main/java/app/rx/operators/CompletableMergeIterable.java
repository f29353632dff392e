package app.rx.operators;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableMergeIterable extends hm0.c_2 {

    private final hm0.i_2[] sources;

    private final Iterable<? extends hm0.i_2> sourceIterable;

    public CompletableMergeIterable(hm0.i_2[] sources, Iterable<? extends hm0.i_2> sourceIterable) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void I0(hm0.f_2 observer) {

        hm0.i_2[] srcs = sources;
        int n;
        // With no array, sources come from the iterable and are copied into a buffer that starts
        // at 8 slots.
        if (srcs == null) {
            srcs = new hm0.i_2[8];

            try {
                n = 0;
                Iterator<? extends hm0.i_2> it = sourceIterable.iterator();

                while (it.hasNext()) {

                    hm0.i_2 c = it.next();

                    // A null element fails the observer before any source is subscribed.
                    if (c == null) {
                        qm0.e_2.g(new NullPointerException("One of the sources is null"), observer);
                        return;
                    }

                    if (n == srcs.length) {
                        // Grows by a quarter; e.g. 8 becomes 10, then 12.
                        hm0.i_2[] next = new hm0.i_2[n + (n >> 2)];
                        System.arraycopy(srcs, 0, next, 0, n);
                        srcs = next;
                    }
                    srcs[n++] = c;
                }
            } catch (Throwable ex) {
                // Iterator failures stop setup; no source has been subscribed yet.
                nm0.b_2.b(ex);
                qm0.e_2.g(ex, observer);
                return;
            }

        } else {
            n = srcs.length;
        }

        mm0.b_2 set = new mm0.b_2();

        observer.onSubscribe(set);

        // once lets only one error reach the observer; later errors go to jn0.a_2.Y.
        AtomicBoolean once = new AtomicBoolean();

        for (int i = 0; i < n; i++) {
            hm0.i_2 c = srcs[i];
            // Stops subscribing further sources once the set is disposed.
            if (set.isDisposed()) {
                return;
            }

            // Array sources are null-checked only here, so earlier sources may already be running
            // when this fails.
            if (c == null) {
                NullPointerException ex = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onError(ex);
                } else {
                    jn0.a_2.Y(ex);
                }
                return;
            }

            c.a(new MergeInnerObserver(once, set, observer));
        }

        // An empty source list completes immediately.
        if (n == 0) {
            observer.onComplete();
        }
    }

    static final class MergeInnerObserver implements hm0.f_2 {

        final AtomicBoolean once;

        final mm0.b_2 set;

        final hm0.f_2 downstream;

        mm0.c_2 upstream;

        MergeInnerObserver(AtomicBoolean once, mm0.b_2 set, hm0.f_2 observer) {
            this.once = once;
            this.set = set;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(mm0.c_2 d) {
            // Kept so this inner can be removed from the set before the others are disposed.
            this.upstream = d;
            set.b(d);
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.a(upstream);
                set.dispose();
                downstream.onError(e);
            } else {
                jn0.a_2.Y(e);
            }
        }

        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                set.a(upstream);
                set.dispose();
                downstream.onComplete();
            }
        }
    }
}

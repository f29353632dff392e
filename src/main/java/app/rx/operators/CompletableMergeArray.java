package app.rx.operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeArray extends hm0.c_2 {

    final hm0.i_2[] sources;

    public CompletableMergeArray(hm0.i_2[] sources) {
        this.sources = sources;
    }

    @Override
    public void I0(hm0.f_2 observer) {
        mm0.b_2 set = new mm0.b_2();

        AtomicBoolean once = new AtomicBoolean();

        // The count is sources.length + 1; the extra 1 is released after the loop so downstream
        // cannot complete during setup. E.g. 3 sources start at 4.
        MergeCompletableObserver shared =
                new MergeCompletableObserver(observer, once, set, sources.length + 1);

        observer.onSubscribe(set);

        for (hm0.i_2 c : sources) {
            if (set.isDisposed()) {
                return;
            }

            // A null source disposes everything subscribed so far and fails downstream.
            if (c == null) {
                set.dispose();
                NullPointerException ex = new NullPointerException("A completable source is null");
                shared.onError(ex);
                return;
            }
            // One shared observer serves all sources; each completion decrements the shared count.
            c.a(shared);
        }

        // Releases the setup slot; with no sources this completes downstream at once.
        shared.onComplete();
    }

    static final class MergeCompletableObserver extends AtomicInteger implements hm0.f_2 {

        private static final long serialVersionUID = -8360547806504310570L;
        final hm0.f_2 downstream;
        final mm0.b_2 set;
        final AtomicBoolean once;

        MergeCompletableObserver(
				hm0.f_2 downstream,
				AtomicBoolean once,
				mm0.b_2 set,
				int decrement) {
            this.downstream = downstream;
            this.once = once;
            this.set = set;
            this.lazySet(decrement);
        }

        @Override
        public void onSubscribe(mm0.c_2 d) {
            set.b(d);
        }

        @Override
        public void onError(Throwable e) {
            // Any error disposes all remaining sources, even when an earlier error already won.
            set.dispose();
            if (once.compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                jn0.a_2.Y(e);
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

package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

/**
 * next is subscribed only after source completes; an error from source skips next.
 */
public final class CompletableAndThenCompletable extends hm0.c_2 {

    final hm0.i_2 source;

    final hm0.i_2 next;

    public CompletableAndThenCompletable(hm0.i_2 source, hm0.i_2 next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void I0(hm0.f_2 observer) {
        source.a(new SourceObserver(observer, next));
    }

    static final class AndThenObserver implements hm0.f_2 {

        final AtomicReference<mm0.c_2> parent;
        final hm0.f_2 downstream;

        AndThenObserver(AtomicReference<mm0.c_2> parent, hm0.f_2 downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(mm0.c_2 d) {
            // parent is the SourceObserver that downstream holds as its disposable, so next's
            // subscription goes through that same reference.
            qm0.d_2.c(parent, d);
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

    static final class SourceObserver extends AtomicReference<mm0.c_2> implements hm0.f_2, mm0.c_2 {

        private static final long serialVersionUID = -4101678820158072998L;
        final hm0.f_2 downstream;

        final hm0.i_2 next;

        SourceObserver(hm0.f_2 downstream, hm0.i_2 next) {
            this.downstream = downstream;
            this.next = next;
        }

        @Override
        public void onSubscribe(mm0.c_2 d) {
            // downstream gets onSubscribe only here, and only when qm0.d_2.g accepts d; next's
            // subscription never signals it again.
            if (qm0.d_2.g(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Subscribing next only on completion keeps the two sources strictly sequential.
            next.a(new AndThenObserver(this, downstream));
        }

        @Override
        public boolean isDisposed() {
            return qm0.d_2.b(get());
        }

        @Override
        public void dispose() {
            qm0.d_2.a(this);
        }
    }
}

package app.core;

import io.reactivex.observers.DisposableObserver;

import request.SubmitResponse;

/**
 * Results and completion are ignored; only errors are passed to sx0.b_2.f.
 */
class RequestSubscriber extends DisposableObserver<SubmitResponse> {
    RequestSubscriber(RequestLauncher launcher) {
    }

    @Override
    public void onNext(SubmitResponse result) {
    }

    @Override
    public void onError(Throwable t) {
        timber.log.Timber.e(t);
    }

    @Override
    public void onComplete() {
    }
}

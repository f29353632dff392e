package app.core;

import hn0.e_2;

import request.SubmitResponse;

/**
 * Results and completion are ignored; only errors are passed to sx0.b_2.f.
 */
class RequestSubscriber extends e_2<SubmitResponse> {
    RequestSubscriber(RequestLauncher launcher) {
    }

    @Override
    public void onNext(SubmitResponse result) {
    }

    @Override
    public void onError(Throwable t) {
        sx0.b_2.f(t);
    }

    @Override
    public void onComplete() {
    }
}

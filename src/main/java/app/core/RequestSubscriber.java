/*
 * Observer that RequestLauncher attaches to each submit request; errors go to Timber, and the
 * launcher passed to the constructor is not kept.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;

import notifications.UpdateDeviceIdResponse;

/**
 * Results and completion are ignored; only errors are logged.
 */
class RequestSubscriber extends DisposableObserver<UpdateDeviceIdResponse> {
    RequestSubscriber(RequestLauncher launcher) {
    }

    @Override
    public void onNext(UpdateDeviceIdResponse result) {
    }

    @Override
    public void onError(Throwable t) {
        timber.log.Timber.e(t);
    }

    @Override
    public void onComplete() {
    }
}

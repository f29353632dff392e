package observer;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

/**
 * Base observer of the notification dialogs' background look-ups (the contact index): subclasses
 * override what they need and call super; an error is logged. A single result arrives as one
 * onNext followed by onComplete.
 */
public abstract class ResultObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {

    @Override
    public void onSuccess(T value) {
        // A single's value goes through onNext and then onComplete, so one override serves both
        // kinds of source.
        onNext(value);
        onComplete();
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
        // The error is only logged unless a subclass overrides this.
        Timber.e(e);
    }

    @Override
    public void onComplete() {
    }
}

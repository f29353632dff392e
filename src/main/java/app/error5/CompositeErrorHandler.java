/*
 * Unwraps an RxJava CompositeException and hands each ApiException inside it, in list order, to
 * the handler that ExceptionMapper.mapToError picks for it. Inner exceptions of any other type are
 * skipped without notice, so a composite holding no ApiException produces no handling at all.
 */
package app.error5;

import android.app.Activity;

import app.error4.ApiException;
import app.error4.ExceptionMapper;
import app.errors.ErrorReporter.ErrorHandler;

import io.reactivex.rxjava3.exceptions.CompositeException;
import java.util.List;

public class CompositeErrorHandler implements ErrorHandler {
    @Override
    public void handle(Activity activity, Throwable throwable) {
        // This throws ClassCastException for any throwable that is not a CompositeException.
        CompositeException compositeException = (CompositeException) throwable;

        List<Throwable> exceptions = compositeException.getExceptions();
        for (int i = 0; i < exceptions.size(); i++) {
            if (!(exceptions.get(i) instanceof ApiException)) {
                continue;
            }
            ErrorHandler errorHandler = ExceptionMapper.mapToError(exceptions.get(i));
            errorHandler.handle(activity, exceptions.get(i));
        }
    }
}

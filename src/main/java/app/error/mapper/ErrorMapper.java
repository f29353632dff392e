/*
 * Picks the ErrorHandler for a Throwable by testing its type in a fixed order. API exceptions are
 * passed on to ExceptionMapper. Connectivity, generic API, network, session and server exceptions
 * each get their own handler. Anything else falls back to GenericErrorHandler, and so does null,
 * because every instanceof test is false for it.
 */
package app.error.mapper;

import app.error4.ApiException;
import app.error4.ExceptionMapper;
import app.error4.GenericApiException;
import app.error4.NetworkException;
import app.error4.ServerErrorException;
import app.error4.SessionException;

import app.error5.DefaultErrorHandler;
import app.error5.GenericErrorHandler;
import app.error5.NoInternetErrorHandler;
import app.error5.NoSimErrorHandler;

import network.NoConnectivityException;

import session.SessionErrorHandler;

import app.errors.ErrorReporter.ErrorHandler;

public class ErrorMapper {
    public static ErrorHandler mapThrowable(Throwable throwable) {
        // The first matching test wins. This ApiException is the imported app.error4 type, so the
        // Gson-parsed class in this package ends up at the fallback unless it goes through
        // ExceptionConverter first.
        if (throwable instanceof ApiException) {
            return ExceptionMapper.mapToError(throwable);
        } else if (throwable instanceof NoConnectivityException) {
            return new NoInternetErrorHandler();
        } else if (throwable instanceof GenericApiException) {
            return new GenericErrorHandler();
        } else if (throwable instanceof NetworkException) {
            return new NoSimErrorHandler();
        } else if (throwable instanceof SessionException) {
            return new SessionErrorHandler();
        } else if (throwable instanceof ServerErrorException) {
            return new DefaultErrorHandler();
        } else {
            return new GenericErrorHandler();
        }
    }
}

package app.error4;

import app.error5.DefaultErrorHandler;
import app.error5.GenericErrorHandler;
import app.errors.ErrorReporter.ErrorHandler;
import session.SessionErrorHandler;

import java.net.HttpURLConnection;

/**
 * Picks the handler for an API error: an expired session (HTTP 401) goes to the session
 * handler, an error with a message shows that message, anything else the generic text.
 */
public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    public static ErrorHandler mapToError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // A 401 is checked first, so it goes to the session handler even when it carries a
            // message.
            if (apiException.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new SessionErrorHandler();
            }
            // A null or empty message falls through to the generic handler, as does any throwable
            // that is not an ApiException.
            if (apiException.getMessage() != null && !apiException.getMessage().isEmpty()) {
                return new DefaultErrorHandler();
            }
        }
        return new GenericErrorHandler();
    }
}

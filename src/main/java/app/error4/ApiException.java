package app.error4;

/**
 * An error reply of the legacy API, as shown by the error handlers: code, title, message and the
 * HTTP status.
 */
public class ApiException extends Exception {
    /**
     * Fields start as 0 or null and are never checked. getMessage returns this field, not the
     * message given to Exception, so it stays null until setMessage is called.
     */
    private int errorCode;
    private String title;
    private String message;
    private int statusCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

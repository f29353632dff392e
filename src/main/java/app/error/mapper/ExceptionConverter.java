/*
 * Copies a Gson-parsed API error into the app.error4.ApiException that ErrorMapper recognises.
 * Code becomes error code, description becomes title, and message and status carry over.
 */
package app.error.mapper;

public class ExceptionConverter {
    public app.error4.ApiException convert(ApiException apiException){
        app.error4.ApiException converted = new app.error4.ApiException();
        converted.setErrorCode(apiException.getCode());
        converted.setTitle(apiException.getDescription());
        converted.setMessage(apiException.getMessage());
        converted.setStatusCode(apiException.getStatusCode());

        return converted;
    }
}

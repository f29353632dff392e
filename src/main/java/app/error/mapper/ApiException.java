/*
 * Error body that Gson parses from an API response: a code, a description and a message. An HTTP
 * status is stored alongside them. The status field is transient, so Gson skips it, and it is only
 * set by hand through setStatusCode.
 */
package app.error.mapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiException extends Exception {
    /**
     * Filled from the JSON key "code", or from "status" when that key is used instead.
     */
    @Expose
    @SerializedName(
            value = "code",
            alternate = {"status"}
    )
    private int code;
    @Expose
    @SerializedName("desc")
    private String description;
    @Expose
    @SerializedName(
            value = "message",
            alternate = {"Message", "MESSAGE"}
    )
    private String message;
    private transient int statusCode;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Statuses of 300 and above count as errors, so an unset status of 0 reports false.
     */
    public boolean isError() {
        return statusCode >= 300;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package ack;

import com.google.gson.annotations.SerializedName;

/**
 * The legacy back end's answer to a B2B acknowledgement (api.ApiClient.sendB2bAck): its status code
 * ("0000" when taken) and status.
 */
public class AckResponse {

    /**
     * Gson fills this from the JSON key statusCode, not from the field name. It is null when the
     * answer has no such key.
     */
    @SerializedName("statusCode")
    private String responseCode;

    @SerializedName("status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }
}

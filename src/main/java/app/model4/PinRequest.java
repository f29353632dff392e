/*
 * Gson request body that pairs an amount, request type and business wallet with an encrypted PIN,
 * its nonce and an ID token. Every field is a plain string with a getter and setter, serialized
 * under its own name, and the class adds no checks.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.ErrorResponse;

public class PinRequest extends ErrorResponse {

    /**
     * Amount is a string here, unlike the double in BalanceResponse2, so the caller decides its
     * exact text.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("requestType")
    private String requestType;

    @Expose
    @SerializedName("businessWallet")
    private String businessWallet;


    /**
     * No encryption happens in this class; the caller sets the already encrypted PIN and the nonce
     * that goes with it, and both are sent as given.
     */
    @Expose
    @SerializedName("encryptedPin")
    private String encryptedPin;

    @Expose
    @SerializedName("pinNonce")
    private String pinNonce;

    @Expose
    @SerializedName("idToken")
    private String idToken;

    public String getAmount() {
        return amount;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getBusinessWallet() {
        return businessWallet;
    }

    public String getEncryptedPin() {
        return encryptedPin;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getPinNonce() {
        return pinNonce;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setBusinessWallet(String businessWallet) {
        this.businessWallet = businessWallet;
    }

    public void setEncryptedPin(String encryptedPin) {
        this.encryptedPin = encryptedPin;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setPinNonce(String pinNonce) {
        this.pinNonce = pinNonce;
    }
}

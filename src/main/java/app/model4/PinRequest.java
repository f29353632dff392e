package app.model4;

import json.FieldKey;
import json.FieldTag;
import response.ErrorResponse;

/**
 * Has the same amount, wallet, PIN, nonce and token keys as ValidationRequest, plus requestType,
 * but no distance data.
 */
public class PinRequest extends ErrorResponse {

    /**
     * Every field here is a String and stays null until set.
     */
    @FieldTag
    @FieldKey("amount")
    private String amount;

    /**
     * requestType is free text; this class checks no values.
     */
    @FieldTag
    @FieldKey("requestType")
    private String requestType;

    @FieldTag
    @FieldKey("businessWallet")
    private String businessWallet;


    @FieldTag
    @FieldKey("encryptedPin")
    private String encryptedPin;

    @FieldTag
    @FieldKey("pinNonce")
    private String pinNonce;

    @FieldTag
    @FieldKey("idToken")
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

package app.auth.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of auth/login and registration/login: the wallet number, the login nonce and the encrypted PIN. */
public class PinPayload {

    /**
     * The JSON key is accountNumber, not number; renaming the field keeps the key, but changing
     * the annotation does not.
     */
    @Expose
    @SerializedName("accountNumber")
    private String number;
    @Expose
    @SerializedName("nonce")
    private String nonce;
    @Expose
    @SerializedName("pin")
    private String pin;

    public PinPayload(String number, String nonce, String pin) {
        this.number = number;
        this.nonce = nonce;
        this.pin = pin;
    }

    public String getNumber() {
        return number;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPin() {
        return pin;
    }
}

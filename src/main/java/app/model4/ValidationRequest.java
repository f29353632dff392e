/*
 * Gson request body for a validation step that sends location data with the same PIN, nonce,
 * token, amount and wallet fields as PinRequest. The allowed and deviated distances, a flag-like
 * text for a transaction outside the agent location, and the credentials travel together; the
 * class only stores them, with no checks or derived values.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.ErrorResponse;

public class ValidationRequest extends ErrorResponse
{

    /**
     * A primitive int, so an absent key leaves 0 and a zero allowance cannot be told from a
     * missing one.
     */
    @Expose
    @SerializedName("allowedDistance")
    private int allowedDistance;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("businessWallet")
    private String businessWallet;

    /**
     * A double unlike the int allowance, so fractional deviation survives.
     */
    @Expose
    @SerializedName("deviatedDistance")
    private double deviatedDistance;

    /**
     * Stored as a string, not a boolean, so whatever text the caller sets is sent unchanged.
     */
    @Expose
    @SerializedName("trxOutsideAgentLocation")
    private String trxOutsideAgentLocation;

    /**
     * Already encrypted by the caller; this class neither encrypts nor checks it against pinNonce.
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


    public int getAllowedDistance()
    {
        return allowedDistance;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getBusinessWallet()
    {
        return businessWallet;
    }

    public double getDeviatedDistance()
    {
        return deviatedDistance;
    }

    public String getEncryptedPin()
    {
        return encryptedPin;
    }

    public String getIdToken()
    {
        return idToken;
    }

    public String getPinNonce()
    {
        return pinNonce;
    }

    public String getTrxOutsideAgentLocation()
    {
        return trxOutsideAgentLocation;
    }

    public void setAllowedDistance(int allowedDistance)
    {
        this.allowedDistance = allowedDistance;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setBusinessWallet(String businessWallet)
    {
        this.businessWallet = businessWallet;
    }

    public void setDeviatedDistance(double deviatedDistance)
    {
        this.deviatedDistance = deviatedDistance;
    }

    public void setEncryptedPin(String encryptedPin)
    {
        this.encryptedPin = encryptedPin;
    }

    public void setIdToken(String idToken)
    {
        this.idToken = idToken;
    }

    public void setPinNonce(String pinNonce)
    {
        this.pinNonce = pinNonce;
    }

    public void setTrxOutsideAgentLocation(String trxOutsideAgentLocation)
    {
        this.trxOutsideAgentLocation = trxOutsideAgentLocation;
    }
}

package auth.payload;

import response.BaseResponse2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Answer of registration/validateOtp: the keys of the secure session, as raw strings. */
public class SecureSessionInfo extends BaseResponse2 {

    /**
     * Gson leaves a field null when its key is absent from the JSON, so each getter here can
     * return null. All four stay raw strings; nothing is decoded or parsed in this class.
     */
    @Expose
    @SerializedName("aesKey")
    private String aesKey;
    @Expose
    @SerializedName("pinNonce")
    private String pinNonce;
    @Expose
    @SerializedName("rsaPublicKey")
    private String rsaPublicKey;
    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    public String getAesKey() {
        return aesKey;
    }

    public String getPinNonce() {
        return pinNonce;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

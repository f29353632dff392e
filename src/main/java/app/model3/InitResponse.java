/*
 * Extends BaseResponse2 with five strings read from JSON under the names appStatus, pinNonce,
 * rsaPublicKey, updateTime and aesKey, each with a plain getter and setter. Values are kept
 * exactly as received; updateTime stays a string and is never parsed into a date here.
 */
package app.model3;

import response.BaseResponse2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitResponse extends BaseResponse2 {

    @Expose
    @SerializedName(value = "appStatus")
    private String appStatus;
    @Expose
    @SerializedName(value = "pinNonce")
    private String pinNonce;
    @Expose
    @SerializedName(value = "rsaPublicKey")
    private String rsaPublicKey;
    @Expose
    @SerializedName(value = "updateTime")
    private String updateTime;
    /**
     * Like rsaPublicKey, this is held only as a raw string; this class never turns either one into
     * a key object.
     */
    @Expose
    @SerializedName(value = "aesKey")
    private String aesKey;

    public String getAesKey() {
        return this.aesKey;
    }

    public String getAppStatus() {
        return this.appStatus;
    }

    public String getPinNonce() {
        return this.pinNonce;
    }

    public String getRsaPublicKey() {
        return this.rsaPublicKey;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setAesKey(String str) {
        this.aesKey = str;
    }

    public void setAppStatus(String str) {
        this.appStatus = str;
    }

    public void setPinNonce(String str) {
        this.pinNonce = str;
    }

    public void setRsaPublicKey(String str) {
        this.rsaPublicKey = str;
    }

    public void setUpdateTime(String str) {
        this.updateTime = str;
    }
}

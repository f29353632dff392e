package app.model3;

import app.response.BaseResponse2;

import cf0.a_2;
import cf0.c_2;

/**
 * Every payload field arrives as a raw string, including rsaPublicKey, aesKey and pinNonce. This
 * class decodes and checks none of them, and each stays null if the response omits it.
 */
public class InitResponse extends BaseResponse2 {

    @a_2
    @c_2(value = "appStatus")
    private String appStatus;
    @a_2
    @c_2(value = "pinNonce")
    private String pinNonce;
    @a_2
    @c_2(value = "rsaPublicKey")
    private String rsaPublicKey;
    /**
     * updateTime is a string; no date format is parsed here.
     */
    @a_2
    @c_2(value = "updateTime")
    private String updateTime;
    @a_2
    @c_2(value = "aesKey")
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

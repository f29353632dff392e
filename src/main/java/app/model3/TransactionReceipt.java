/*
 * Serializable carrier of request and status data for a transaction: OTP, PIN, device id and
 * model, remark, recipients, a date range, category, mobile number, request and session ids,
 * token, status code and status message. Every value is a string except the recipient list. Each
 * field has exactly one getter and one setter, with no validation or conversion.
 */
package app.model3;

import java.io.Serializable;
import java.util.List;

public class TransactionReceipt implements Serializable {
    private String otpCode;
    /**
     * pinNumber, otpCode and token are plain strings and none is transient, so Java serialization
     * writes them along with the other fields.
     */
    private String pinNumber;
    private String deviceId;
    private String deviceModel;
    private String remark;
    /**
     * The list is kept by reference, so later changes to the caller's list show here; serializing
     * this object also needs the list's runtime class to be serializable.
     */
    private List<String> recipients;
    /**
     * Held as free-form text in whatever format the caller supplies; nothing here parses startDate
     * or endDate or checks their order.
     */
    private String startDate;

    private String endDate;
    private String category;
    private String mobileNumber;
    private String requestId;
    /**
     * The status code is a string, so any comparison against expected codes is a string comparison
     * done by the caller.
     */
    private String statusCode;
    private String statusMessage;
    private String sessionId;
    private String token;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getToken() {
        return this.token;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getOtpCode() {
        return this.otpCode;
    }

    public String getCategory() {
        return this.category;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getPinNumber() {
        return this.pinNumber;
    }

    public List<String> getRecipients() {
        return this.recipients;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

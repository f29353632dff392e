package entity;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmObject;

/**
 * The stored configurable texts of the login response (io.RealmStore keeps one row). The
 * constructor takes them in the order of app.auth.dto.ConfigurableText; the getters read them
 * back in the same order under the names of app.model3.TransactionReceipt.
 */
public class SessionEntity extends RealmObject {
    /** b2bSendAckTitleEnglish */
    private String mobileNumber;
    /** b2bSendAckTitleBangla */
    private String requestId;
    /** b2bSendAckBodyEnglish */
    private String statusCode;
    /** b2bSendAckBodyBangla */
    private String statusMessage;
    /** b2bReceiveAckTitleEnglish */
    private String sessionId;
    /** b2bReceiveAckTitleBangla */
    private String token;
    /** b2bReceiveAckBodyEnglish */
    private String startDate;
    /** b2bReceiveAckBodyBangla */
    private String endDate;
    /** b2bTrxAckNoticeEnglish */
    private String category;
    /** b2bTrxAckNoticeBangla */
    private String otpCode;
    /** b2bTrxRatingTitleEnglish */
    private String pinNumber;
    /** b2bTrxRatingTitleBangla */
    private String deviceId;
    /** b2bTrxRatingBodyEnglish */
    private String deviceModel;
    /** b2bTrxRatingBodyBangla */
    private String remark;
    /** whitelistedQrUrlPrefixes */
    private List<String> recipients;

    public SessionEntity() {
    }

    public SessionEntity(String b2bSendAckTitleEnglish, String b2bSendAckTitleBangla, String b2bSendAckBodyEnglish, String b2bSendAckBodyBangla, String b2bReceiveAckTitleEnglish, String b2bReceiveAckTitleBangla, String b2bReceiveAckBodyEnglish, String b2bReceiveAckBodyBangla, String b2bTrxAckNoticeEnglish, String b2bTrxAckNoticeBangla, String b2bTrxRatingTitleEnglish, String b2bTrxRatingTitleBangla, String b2bTrxRatingBodyEnglish, String b2bTrxRatingBodyBangla,
                         List<String> whitelistedQrUrlPrefixes) {
        this.mobileNumber = b2bSendAckTitleEnglish;
        this.requestId = b2bSendAckTitleBangla;
        this.statusCode = b2bSendAckBodyEnglish;
        this.statusMessage = b2bSendAckBodyBangla;
        this.sessionId = b2bReceiveAckTitleEnglish;
        this.token = b2bReceiveAckTitleBangla;
        this.startDate = b2bReceiveAckBodyEnglish;
        this.endDate = b2bReceiveAckBodyBangla;
        this.category = b2bTrxAckNoticeEnglish;
        this.otpCode = b2bTrxAckNoticeBangla;
        this.pinNumber = b2bTrxRatingTitleEnglish;
        this.deviceId = b2bTrxRatingTitleBangla;
        this.deviceModel = b2bTrxRatingBodyEnglish;
        this.remark = b2bTrxRatingBodyBangla;
        this.recipients = new ArrayList<>(whitelistedQrUrlPrefixes);
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCategory() {
        return category;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRecipients() {
        return recipients;
    }
}

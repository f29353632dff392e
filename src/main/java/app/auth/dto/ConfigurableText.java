package app.auth.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The server's texts for the B2B acknowledgement and rating screens, and the QR URL prefixes it trusts. */
public class ConfigurableText {

    /**
     * Each text comes as an English and a Bangla field. Any one of them is null when the server
     * leaves it out, and its getter passes that null on.
     */
    @Expose
    @SerializedName("b2bSendAckTitleEnglish")
    private String b2bSendAckTitleEnglish;
    @Expose
    @SerializedName("b2bSendAckTitleBangla")
    private String b2bSendAckTitleBangla;
    @Expose
    @SerializedName("b2bSendAckBodyEnglish")
    private String b2bSendAckBodyEnglish;
    @Expose
    @SerializedName("b2bSendAckBodyBangla")
    private String b2bSendAckBodyBangla;
    @Expose
    @SerializedName("b2bReceiveAckTitleEnglish")
    private String b2bReceiveAckTitleEnglish;
    @Expose
    @SerializedName("b2bReceiveAckTitleBangla")
    private String b2bReceiveAckTitleBangla;
    @Expose
    @SerializedName("b2bReceiveAckBodyEnglish")
    private String b2bReceiveAckBodyEnglish;
    @Expose
    @SerializedName("b2bReceiveAckBodyBangla")
    private String b2bReceiveAckBodyBangla;
    @Expose
    @SerializedName("b2bTrxAckNoticeEnglish")
    private String b2bTrxAckNoticeEnglish;
    @Expose
    @SerializedName("b2bTrxAckNoticeBangla")
    private String b2bTrxAckNoticeBangla;
    @Expose
    @SerializedName("b2bTrxRatingTitleEnglish")
    private String b2bTrxRatingTitleEnglish;
    @Expose
    @SerializedName("b2bTrxRatingTitleBangla")
    private String b2bTrxRatingTitleBangla;
    @Expose
    @SerializedName("b2bTrxRatingBodyEnglish")
    private String b2bTrxRatingBodyEnglish;
    @Expose
    @SerializedName("b2bTrxRatingBodyBangla")
    private String b2bTrxRatingBodyBangla;
    /**
     * Null when the server sends no list; the getter covers that case.
     */
    @Expose
    @SerializedName("whitelistedQrUrlPrefixes")
    private List<String> whitelistedQrUrlPrefixes;

    public String getB2bSendAckTitleEnglish() {
        return b2bSendAckTitleEnglish;
    }

    public String getB2bSendAckTitleBangla() {
        return b2bSendAckTitleBangla;
    }

    public String getB2bSendAckBodyEnglish() {
        return b2bSendAckBodyEnglish;
    }

    public String getB2bSendAckBodyBangla() {
        return b2bSendAckBodyBangla;
    }

    public String getB2bReceiveAckTitleEnglish() {
        return b2bReceiveAckTitleEnglish;
    }

    public String getB2bReceiveAckTitleBangla() {
        return b2bReceiveAckTitleBangla;
    }

    public String getB2bReceiveAckBodyEnglish() {
        return b2bReceiveAckBodyEnglish;
    }

    public String getB2bReceiveAckBodyBangla() {
        return b2bReceiveAckBodyBangla;
    }

    public String getB2bTrxAckNoticeEnglish() {
        return b2bTrxAckNoticeEnglish;
    }

    public String getB2bTrxAckNoticeBangla() {
        return b2bTrxAckNoticeBangla;
    }

    public String getB2bTrxRatingTitleEnglish() {
        return b2bTrxRatingTitleEnglish;
    }

    public String getB2bTrxRatingTitleBangla() {
        return b2bTrxRatingTitleBangla;
    }

    public String getB2bTrxRatingBodyEnglish() {
        return b2bTrxRatingBodyEnglish;
    }

    public String getB2bTrxRatingBodyBangla() {
        return b2bTrxRatingBodyBangla;
    }

    /** An empty list when the server sends none. */
    public List<String> getWhitelistedQrUrlPrefixes() {
        // When absent, a new empty list on each call, so entries added to it are lost. A list the
        // server sent is returned as the field itself, so changes to it show in later calls.
        return whitelistedQrUrlPrefixes == null ? new ArrayList<>() : whitelistedQrUrlPrefixes;
    }
}

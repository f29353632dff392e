/*
 * Request body for the B2B acknowledgement call; Gson writes each field under the name given in
 * its @SerializedName. Callers fill the fields through setters. getTypeLabel maps a
 * TransactionType to a label string.
 */
package com.prinonia.businessapp.network.b2b.acknowledgement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import response.ErrorResponse;

public class B2BAcknowledgementRequest extends ErrorResponse {

    @SerializedName("dsoWallet")
    @Expose
    private String dsoWallet;

    @SerializedName("idToken")
    @Expose
    private String idToken;

    @SerializedName("trxId")
    @Expose
    private String trxId;

    @SerializedName("trxDateTime")
    @Expose
    private String trxDateTime;

    @SerializedName("trxAmount")
    @Expose
    private String trxAmount;

    @SerializedName("trxType")
    @Expose
    private String trxType;

    /**
     * A primitive, so it is false until set and is written to the JSON as true or false.
     */
    @SerializedName("trxStatus")
    @Expose
    private boolean trxStatus;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * A primitive, so it is 0 when no rating has been set.
     */
    @SerializedName("dsoRating")
    @Expose
    private int dsoRating;


    public String getDsoWallet() {
        return dsoWallet;
    }

    public void setDsoWallet(String dsoWallet) {
        this.dsoWallet = dsoWallet;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getTrxDateTime() {
        return trxDateTime;
    }

    public void setTrxDateTime(String trxDateTime) {
        this.trxDateTime = trxDateTime;
    }

    public String getTrxAmount() {
        return trxAmount;
    }

    public void setTrxAmount(String trxAmount) {
        this.trxAmount = trxAmount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getDsoRating() {
        return dsoRating;
    }

    public void setDsoRating(int dsoRating) {
        this.dsoRating = dsoRating;
    }

    public boolean isTrxStatus() {
        return trxStatus;
    }

    public void setTrxStatus(boolean trxStatus) {
        this.trxStatus = trxStatus;
    }

    public String getTrxType() {
        return trxType;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }

    /**
     * A null type makes the switch throw NullPointerException, and the default branch returns null
     * for any constant that has no label.
     */
    public static String getTypeLabel(TransactionType type) {
        switch (type) {
            case SEND:
                return "B2B Send";
            case RECEIVE:
                return "B2B Receive";
            default:
                return null;
        }
    }

    /**
     * Direction of the transfer; in this class it is used only as input to getTypeLabel.
     */
    public enum TransactionType {
        SEND,
        RECEIVE,
    }
}

/*
 * Serializable Gson model of one transaction inside a notification, covering identifiers,
 * timestamps, amounts, service and biller names, status text and third-party details. Plain
 * setters and getters expose each field, and the notification types read amounts, reference and a
 * formatted date from it. The timestamps stay as strings until getFormattedDate passes the
 * generation time to the date utility.
 */
package app.notification.model;

import com.prinonia.businessapp.util.DateUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetails implements java.io.Serializable {

    /**
     * The JSON key is "trxID", so the spelling must match the incoming data exactly.
     */
    @Expose
    @SerializedName("trxID")
    private String trxId;

    /**
     * Kept as raw text, and this is the value getFormattedDate formats.
     */
    @Expose
    @SerializedName("cpsGenerationTime")
    private String cpsGenerationTime;

    /**
     * Stored raw, and no method in this class formats it.
     */
    @Expose
    @SerializedName("dbInsertionTime")
    private String dbInsertionTime;

    /**
     * Primitive, so a missing or null "amount" key reads as 0.0 rather than null.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * The BN and EN pairs keep two language variants side by side, each under its own key.
     */
    @Expose
    @SerializedName("serviceNameBN")
    private String serviceNameBn;

    @Expose
    @SerializedName("serviceNameEN")
    private String serviceNameEn;

    @Expose
    @SerializedName("transactionType")
    private String transactionType;

    @Expose
    @SerializedName("otherParty")
    private String otherParty;

    /**
     * The reason type identifier stays a string even though it is an ID.
     */
    @Expose
    @SerializedName("reasonTypeID")
    private String reasonTypeId;

    @Expose
    @SerializedName("statusEN")
    private String statusEn;

    @Expose
    @SerializedName("statusBN")
    private String statusBn;


    @Expose
    @SerializedName("billerName")
    private String billerName;

    @Expose
    @SerializedName("accountNo")
    private String accountNo;

    @Expose
    @SerializedName("requestorCustomer")
    private String requestorCustomer;

    /**
     * The commission, reverse commission and charge are all primitive doubles that default to 0.0
     * when absent.
     */
    @Expose
    @SerializedName("commissionAmount")
    private double commissionAmount;

    @Expose
    @SerializedName("reverseCommissionAmount")
    private double reverseCommissionAmount;

    @Expose
    @SerializedName("chargeAmount")
    private double chargeAmount;

    @Expose
    @SerializedName("billerShortCode")
    private String billerShortCode;

    @Expose
    @SerializedName("billerLogo")
    private String billerLogo;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("thirdPartyName")
    private String thirdPartyName;

    @Expose
    @SerializedName("thirdPartyLogo")
    private String thirdPartyLogo;

    /**
     * This is the value AccountSummaryNotification returns as its content ID.
     */
    @Expose
    @SerializedName("reference")
    private String reference;

    public void setBillerLogo(String billerLogo) {
        this.billerLogo = billerLogo;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setBillerShortCode(String billerShortCode) {
        this.billerShortCode = billerShortCode;
    }

    /**
     * Takes a primitive, so a null charge cannot be stored.
     */
    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCpsGenerationTime(String cpsGenerationTime) {
        this.cpsGenerationTime = cpsGenerationTime;
    }

    public void setDbInsertionTime(String dbInsertionTime) {
        this.dbInsertionTime = dbInsertionTime;
    }

    public void setOtherParty(String otherParty) {
        this.otherParty = otherParty;
    }

    public void setReasonTypeId(String reasonTypeId) {
        this.reasonTypeId = reasonTypeId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRequestorCustomer(String requestorCustomer) {
        this.requestorCustomer = requestorCustomer;
    }

    public void setReverseCommissionAmount(double reverseCommissionAmount) {
        this.reverseCommissionAmount = reverseCommissionAmount;
    }

    public void setServiceNameBn(String serviceNameBn) {
        this.serviceNameBn = serviceNameBn;
    }

    public void setServiceNameEn(String serviceNameEn) {
        this.serviceNameEn = serviceNameEn;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatusBn(String statusBn) {
        this.statusBn = statusBn;
    }

    public void setStatusEn(String statusEn) {
        this.statusEn = statusEn;
    }

    public void setThirdPartyLogo(String thirdPartyLogo) {
        this.thirdPartyLogo = thirdPartyLogo;
    }

    public void setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillerLogo() {
        return billerLogo;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getBillerShortCode() {
        return billerShortCode;
    }

    /**
     * The primitive field is boxed here, so the result is never null; the null check in
     * AccountSummaryNotification always takes the stored value.
     */
    public Double getChargeAmount() {
        return chargeAmount;
    }

    /**
     * Boxed like the charge and never null. The reverse commission getter, by contrast, returns a
     * primitive.
     */
    public Double getCommissionAmount() {
        return commissionAmount;
    }

    public String getCpsGenerationTime() {
        return cpsGenerationTime;
    }

    public String getDbInsertionTime() {
        return dbInsertionTime;
    }

    public String getOtherParty() {
        return otherParty;
    }

    public String getReasonTypeId() {
        return reasonTypeId;
    }

    public String getReference() {
        return reference;
    }

    public String getRequestorCustomer() {
        return requestorCustomer;
    }

    public double getReverseCommissionAmount() {
        return reverseCommissionAmount;
    }

    public String getServiceNameBn() {
        return serviceNameBn;
    }

    public String getServiceNameEn() {
        return serviceNameEn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatusBn() {
        return statusBn;
    }

    public String getStatusEn() {
        return statusEn;
    }

    public String getThirdPartyLogo() {
        return thirdPartyLogo;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    /**
     * Hands the raw generation time to DateUtil.formatCompactTimestamp, so the output depends
     * entirely on that utility and the string's format.
     */
    public String getFormattedDate() {
        return DateUtil.formatCompactTimestamp(cpsGenerationTime);
    }

    public String getTrxId() {
        return trxId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * Summing notifications add the charge to this value when computing a total.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }
}

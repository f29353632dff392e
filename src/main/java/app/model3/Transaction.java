/*
 * Mutable record of one transaction: identifiers, amounts as boxed Doubles, a credit flag, a
 * timestamp and the names of the service, parties, branch, bank and biller. Equality and hashing
 * use a fixed set of nine fields, so two records that differ only in reference, category, fee,
 * reverse commission or the other names still compare equal. The toString method prints most
 * fields, some of them twice under different labels.
 */
package app.model3;

import java.util.Date;
import java.util.Objects;

public class Transaction {
    private String serviceName;
    /**
     * Primitive int that defaults to 0 until set; both getFeatureId and getFeature return it.
     */
    private int featureId;
    private String name;
    private String accountNumber;
    private String transactionId;
    /**
     * Boxed so it can be null; equals compares it through Objects.equals, which treats two nulls
     * as equal and a null and a value as different.
     */
    private Double amount;
    /**
     * Boxed, so it may be null; a caller that assigns getCreditTransaction to a primitive boolean
     * gets a NullPointerException in that case.
     */
    private Boolean creditTransaction;
    /**
     * Stored by reference; equality uses Date.equals, so two Date objects for the same millisecond
     * count as the same timestamp.
     */
    private Date timestamp;
    private String reference;
    private String category;
    private String branchName;
    private String thirdPartyName;
    private Double commission;
    private Double reverseCommission;
    private Double fee;
    private String billerName;
    private String requestorCustomer;
    private String bankName;

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setReference(String str) {
        this.reference = str;
    }

    public void setRequestorCustomer(String str) {
        this.requestorCustomer = str;
    }

    public void setReverseCommission(Double reverseCommission) {
        this.reverseCommission = reverseCommission;
    }

    public void setServiceName(String str) {
        this.serviceName = str;
    }

    public void setBranchName(String str) {
        this.branchName = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setThirdPartyName(String str) {
        this.thirdPartyName = str;
    }

    public void setTimestamp(Date date) {
        this.timestamp = date;
    }

    public void setTransactionId(String str) {
        this.transactionId = str;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public Double getAmount() {
        return this.amount;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBillerName() {
        return this.billerName;
    }

    public Double getCommission() {
        return this.commission;
    }

    public Boolean getCreditTransaction() {
        return this.creditTransaction;
    }

    public int getFeatureId() {
        return this.featureId;
    }

    public Double getFee() {
        return this.fee;
    }

    public String getName() {
        return this.name;
    }

    public String getReference() {
        return this.reference;
    }

    public String getRequestorCustomer() {
        return this.requestorCustomer;
    }

    public Double getReverseCommission() {
        return this.reverseCommission;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public String getCategory() {
        return this.category;
    }

    public String getThirdPartyName() {
        return this.thirdPartyName;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setAccountNumber(String str) {
        this.accountNumber = str;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankName(String str) {
        this.bankName = str;
    }

    public void setBillerName(String str) {
        this.billerName = str;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public void setCreditTransaction(Boolean bool) {
        this.creditTransaction = bool;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain Transaction, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Transaction transaction = (Transaction) obj;
        // featureId is compared as a primitive, then serviceName, name, accountNumber,
        // transactionId, amount, commission, creditTransaction and timestamp through
        // Objects.equals; every other field is ignored.
        if (this.featureId != transaction.featureId || !Objects.equals(this.serviceName, transaction.serviceName) || !Objects.equals(this.name, transaction.name) || !Objects.equals(this.accountNumber, transaction.accountNumber) || !Objects.equals(this.transactionId, transaction.transactionId) || !Objects.equals(this.amount, transaction.amount) || !Objects.equals(this.commission, transaction.commission) || !Objects.equals(this.creditTransaction, transaction.creditTransaction) || !Objects.equals(this.timestamp, transaction.timestamp)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same field as getFeatureId.
     */
    public int getFeature() {
        return this.featureId;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals checks, so equal objects always get equal
        // hashes, as HashMap and HashSet require; changing one of these fields changes the hash.
        return Objects.hash(this.serviceName, Integer.valueOf(this.featureId), this.name, this.accountNumber, this.transactionId, this.amount, this.commission, this.creditTransaction, this.timestamp);
    }

    @Override
    public String toString() {
        // creditTransaction and featureId each appear twice, once from the field and once through
        // a getter; category and branchName are not printed.
        return "com.prinonia.businessapp.model.Transaction{serviceName='" + this.serviceName + '\'' + ", featureId=" + this.featureId + ", name='" + this.name + '\'' + ", accountNumber='" + this.accountNumber + '\'' + ", transactionId='" + this.transactionId + '\'' + ", amount=" + this.amount + ", isCreditTransaction=" + this.creditTransaction + ", timestamp=" + this.timestamp + ", reference='" + this.reference + '\'' + ", creditTransaction=" + getCreditTransaction() + ", feature=" + getFeature() + ", commission=" + getCommission() + ", reverseCommission=" + getReverseCommission() + ", fee=" + getFee() + ", billerName=" + getBillerName() + ", requestorCustomer=" + getRequestorCustomer() + ", bankName=" + getBankName() + ", thirdPartyName=" + getThirdPartyName() + '}';
    }
}

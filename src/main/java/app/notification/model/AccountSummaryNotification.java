/*
 * Gson-mapped summary notification that wraps an account and transaction content with the shared
 * payload fields. It reads identifiers, labels, dates and a total from those nested objects.
 */
package app.notification.model;

import app.model3.Account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountSummaryNotification extends NotificationPayload {

    @Expose
    @SerializedName("account")
    private Account2 account;

    @Expose
    @SerializedName("content")
    private TransactionDetails content;

    public Account2 getAccount() {
        return account;
    }

    public String getAccountId() {
        return account.getAccountNumber();
    }

    public TransactionDetails getContent() {
        return content;
    }

    public String getAccountLabel() {
        return account.getName();
    }

    /**
     * The content identifier is the transaction's reference string, not its trxID.
     */
    public String getContentId() {
        return content.getReference();
    }

    public String getFormattedDate() {
        return content.getFormattedDate();
    }

    public double getTotalAmount() {
        // Starts from zero and is then replaced by the sum below.
        Double totalAmount = 0D;
        Double amount = content.getAmount();
        // getChargeAmount boxes a primitive double field, so the non-null branch is the one taken.
        Double chargeAmount = content.getChargeAmount() != null ? content.getChargeAmount() : 0;
        // For example, an amount of 80.0 and a charge of 2.5 give 82.5, which is unboxed on
        // return.
        totalAmount = amount + chargeAmount;
        return totalAmount;
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setContent(TransactionDetails content) {
        this.content = content;
    }

    /**
     * Sets the held account's name, which getAccountLabel then returns.
     */
    public void setAccountSecret(String accountSecret) {
        this.account.setName(accountSecret);
    }
}

/*
 * Gson-mapped balance notification that joins an account to its transaction content on top of the
 * shared payload fields. The label, date and total getters all read through to those two nested
 * objects, so both must be present before they are called.
 */
package app.notification.model;

import app.model3.Account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBalanceNotification extends NotificationPayload {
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

    public String getFormattedDate() {
        return content.getFormattedDate();
    }

    /**
     * Adds the charge to the amount: 250.0 plus 5.0 returns 255.0. Both come from primitive
     * fields, so a missing key counts as 0.0. Null content throws.
     */
    public double getTotalAmount() {
        return content.getAmount() + content.getChargeAmount();
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setContent(TransactionDetails content) {
        this.content = content;
    }

    /**
     * Changes the name of the held account rather than adding a field, so it needs a prior
     * setAccount.
     */
    public void setAccountSecret(String accountSecret) {
        this.account.setName(accountSecret);
    }

}

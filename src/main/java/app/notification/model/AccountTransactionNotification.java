/*
 * Gson-mapped transaction notification holding an account and transaction content beside the
 * shared payload fields. Its amount, label and date getters read through to those nested objects.
 */
package app.notification.model;

import app.model3.Account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTransactionNotification extends NotificationPayload {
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

    /**
     * Returns only the bare amount, without adding any charge.
     */
    public double getContentAmount() {
        return content.getAmount();
    }

    public TransactionDetails getContent() {
        return content;
    }

    public String getAccountLabel() {
        return account.getName();
    }

    /**
     * Date text comes from the content's own formatting of its generation time.
     */
    public String getFormattedDate() {
        return content.getFormattedDate();
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setContent(TransactionDetails content) {
        this.content = content;
    }

    /**
     * Replaces the held account's name and throws if no account was set.
     */
    public void setAccountSecret(String accountSecret) {
        this.account.setName(accountSecret);
    }

}

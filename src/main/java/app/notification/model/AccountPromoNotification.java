/*
 * Gson-mapped promotional notification holding an account and transaction content next to the
 * shared payload fields. Unlike its sibling types, it exposes only the raw objects and the account
 * number.
 */
package app.notification.model;

import app.model3.Account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountPromoNotification extends NotificationPayload {

    @Expose
    @SerializedName("account")
    private Account2 account;

    @Expose
    @SerializedName("content")
    private TransactionDetails content;

    public Account2 getAccount() {
        return account;
    }

    /**
     * Reads the number from the nested account, so a null account throws.
     */
    public String getAccountId() {
        return account.getAccountNumber();
    }

    public TransactionDetails getContent() {
        return content;
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setContent(TransactionDetails content) {
        this.content = content;
    }

    /**
     * Stores the value as the held account's name, so an account must already be set.
     */
    public void setAccountSecret(String accountSecret) {
        this.account.setName(accountSecret);
    }

}

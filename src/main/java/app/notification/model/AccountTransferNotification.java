/*
 * Gson-mapped transfer notification pairing an account with transaction content on top of the
 * shared payload fields. Two of its accessors read and write the account's image URL field, under
 * other names, so callers see that field through this type.
 */
package app.notification.model;

import app.model3.Account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTransferNotification extends NotificationPayload {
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
     * Returns the account's image URL field, which setAccountCode fills.
     */
    public String getAccountBalance() {
        return account.getAccountImageUrl();
    }

    public String getFormattedDate() {
        // Goes through getContent, so it behaves the same as reading the field directly.
        return getContent().getFormattedDate();
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setContent(TransactionDetails content) {
        this.content = content;
    }

    /**
     * Renames the account already held, so setAccount must run before it.
     */
    public void setAccountSecret(String accountSecret) {
        this.account.setName(accountSecret);
    }

    /**
     * Stores the code in the held account's image URL slot, where getAccountBalance reads it back.
     */
    public void setAccountCode(String accountCode) {
        this.account.setAccountImageUrl(accountCode);
    }

}

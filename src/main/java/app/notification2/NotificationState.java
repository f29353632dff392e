/*
 * Gson model for a notification, holding an account and transaction content read from JSON. The
 * helper getters and setters reach into those two objects, so both must be present before the
 * helpers are called.
 */
package app.notification2;

import app.model3.Account2;
import app.notification.model.TransactionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationState {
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
    * Reads the account's number field; setAccountNumber below writes a different field.
    */
   public String getAccountNumber() {
      return account.getAccountNumber();
   }

   public TransactionDetails getContent() {
      return content;
   }

   public String getContentTitle() {
      return content.getTrxId();
   }

   public String getAccountType() {
      return account.getName();
   }

   /**
    * Returns the account's image URL.
    */
   public String getAccountName() {
      return account.getAccountImageUrl();
   }

   public String getContentSubtitle() {
      return content.getFormattedDate();
   }

   public void setAccount(Account2 account) {
      this.account = account;
   }

   public void setContent(TransactionDetails content) {
      this.content = content;
   }

   /**
    * Writes the nested account's name, not its number, so getAccountNumber is unaffected.
    */
   public void setAccountNumber(String accountNumber) {
      account.setName(accountNumber);
   }

   /**
    * Writes the account's image URL.
    */
   public void setAccountType(String accountType) {
      account.setAccountImageUrl(accountType);
   }
}

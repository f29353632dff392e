/*
 * Serializable user reference holding an account number, a name and an image URL. The one-argument
 * constructor sets only the account number and leaves the name and image URL null.
 */
package app.model3;

import java.io.Serializable;

public class User2 implements Serializable {
    private String accountNumber;
    private String name;
    private String accountImageUrl;

    public String getAccountImageUrl() {
        return this.accountImageUrl;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getName() {
        return this.name;
    }

    public void setAccountImageUrl(String str) {
        this.accountImageUrl = str;
    }

    public void setAccountNumber(String str) {
        this.accountNumber = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public String toString() {
        // Each string value is wrapped in single quotes, so a null field prints as 'null'.
        return "com.prinonia.businessapp.model.User{accountNumber='" + this.accountNumber + '\'' + ", name='" + this.name + '\'' + ", accountImageUrl='" + this.accountImageUrl + '\'' + '}';
    }

    public User2() {
    }

    public User2(String str) {
        this.accountNumber = str;
    }
}

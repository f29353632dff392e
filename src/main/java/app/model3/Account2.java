package app.model3;

import cf0.a_2;
import cf0.c_2;

/**
 * Only name and accountNumber carry the a_2 and c_2 annotations; accountImageUrl has neither. All
 * fields stay null until set.
 */
public class Account2 {
    @a_2
    @c_2(value = "name")
    private String name;
    @a_2
    @c_2(value = "accountNumber")
    private String accountNumber;
    private String accountImageUrl;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAccountImageUrl() {
        return this.accountImageUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountImageUrl(String accountImageUrl) {
        this.accountImageUrl = accountImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only name and accountNumber carry the Expose and SerializedName annotations; accountImageUrl has neither. All
 * fields stay null until set.
 */
public class Account2 implements java.io.Serializable {
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "accountNumber")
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

/*
 * Gson model for an account's image URL, display name and business wallet, on top of whatever
 * BaseResponse2 carries. Each field is read and written under a JSON key equal to its own name.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.BaseResponse2;

public class AccountInfo extends BaseResponse2
{

    @Expose
    @SerializedName("accountImageUrl")
    private String accountImageUrl;

    @Expose
    @SerializedName("name")
    private String name;


    @Expose
    @SerializedName("businessWallet")
    private String businessWallet;

    public String getAccountImageUrl()
    {
        return accountImageUrl;
    }

    public String getName()
    {
        return name;
    }

    public void setAccountImageUrl(String accountImageUrl)
    {
        this.accountImageUrl = accountImageUrl;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getBusinessWallet() {
        return businessWallet;
    }

    public void setBusinessWallet(String businessWallet) {
        this.businessWallet = businessWallet;
    }
}

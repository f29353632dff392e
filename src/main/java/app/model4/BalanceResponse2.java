/*
 * Gson model for a balance reply: current and available balance, a transaction amount and id, and
 * an update time, plus the fields of BaseResponse2. It holds values only and does no parsing or
 * arithmetic.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.BaseResponse2;

public class BalanceResponse2 extends BaseResponse2 {

    /**
     * Both balances stay strings, so their textual form from the JSON is kept and any numeric
     * parsing is left to the caller.
     */
    @SerializedName("currentBalance")
    @Expose
    private String currentBalance;

    @SerializedName("availableBalance")
    @Expose
    private String availableBalance;

    /**
     * A primitive double: when the key is absent, Gson leaves it at 0.0, so a missing amount
     * cannot be told apart from zero.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * The key is spelled "trxID" exactly; Gson matches keys case-sensitively.
     */
    @SerializedName("trxID")
    @Expose
    private String trxID;

    @SerializedName("updateTime")
    @Expose
    private String updateTime;


    public double getAmount() {
        return amount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getTrxID() {
        return trxID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setTrxID(String trxID) {
        this.trxID = trxID;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

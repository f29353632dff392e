package app.model4;

import json.FieldKey;
import json.FieldTag;
import response.BaseResponse2;

public class BalanceResponse2 extends BaseResponse2 {

    /**
     * Balances stay as Strings, so their format is whatever the payload carries.
     */
    @FieldKey("currentBalance")
    @FieldTag
    private String currentBalance;

    @FieldKey("availableBalance")
    @FieldTag
    private String availableBalance;

    /**
     * amount is a double and defaults to 0 when absent, unlike the String fields, which default to
     * null.
     */
    @FieldKey("amount")
    @FieldTag
    private double amount;

    @FieldKey("trxID")
    @FieldTag
    private String trxID;

    /**
     * Uses the same key and String type as UpdateRecord.updateTime.
     */
    @FieldKey("updateTime")
    @FieldTag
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

package auth.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of registration/getOtp: the wallet number and its mobile operator. */
public class PhoneOperatorInfo {

    /**
     * The JSON keys come from the annotations, so renaming these fields leaves the request body
     * unchanged.
     */
    @Expose
    @SerializedName("accountNumber")
    private String number;
    @Expose
    @SerializedName("operator")
    private String operator;

    public PhoneOperatorInfo(String number, String operator) {
        this.number = number;
        this.operator = operator;
    }

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }
}

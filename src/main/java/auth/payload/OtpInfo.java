package auth.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of registration/validateOtp: the wallet number and the OTP received by SMS. */
public class OtpInfo {

    /**
     * The JSON key is set by the annotation, so renaming the field leaves the body unchanged.
     */
    @Expose
    @SerializedName("accountNumber")
    private String number;
    @Expose
    @SerializedName("otp")
    private String otp;

    public OtpInfo(String number, String otp) {
        this.number = number;
        this.otp = otp;
    }

    public String getNumber() {
        return number;
    }

    public String getOtp() {
        return otp;
    }
}

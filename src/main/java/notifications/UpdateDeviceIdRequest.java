package notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body of notification/updateDeviceID: the wallet and the push token of this device. */
public class UpdateDeviceIdRequest {

    @Expose
    @SerializedName("accountNumber")
    private final String accountNumber;

    @Expose
    @SerializedName("deviceId")
    private final String deviceId;

    public UpdateDeviceIdRequest(String accountNumber, String deviceId) {
        this.accountNumber = accountNumber;
        this.deviceId = deviceId;
    }
}

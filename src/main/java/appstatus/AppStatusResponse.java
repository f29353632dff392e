package appstatus;

import response.BaseResponse2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Answer of auth/status: the app's status as the pre-login init also reports it. */
public class AppStatusResponse extends BaseResponse2 {

    @Expose
    @SerializedName("appStatus")
    private String appStatus;

    /**
     * Null when the response has no "appStatus" field.
     */
    public String getAppStatus() {
        return appStatus;
    }
}

/*
 * Gson model holding a single updateTime string, kept unparsed, alongside the fields BaseResponse2
 * provides.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.BaseResponse2;

public class UpdateRecord extends BaseResponse2
{

    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    public String getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }
}

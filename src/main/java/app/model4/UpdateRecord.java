package app.model4;

import json.FieldKey;
import json.FieldTag;
import response.BaseResponse2;

/**
 * Response holding only updateTime, kept as an unparsed String.
 */
public class UpdateRecord extends BaseResponse2
{

    @FieldTag
    @FieldKey("updateTime")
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

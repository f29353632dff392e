/*
 * Gson body carrying one ID token string under the key "idToken", built on ErrorResponse so it
 * also has that class's fields.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import response.ErrorResponse;

public class IdTokenRequest extends ErrorResponse
{

    @Expose
    @SerializedName("idToken")
    private String idToken;

    public String getIdToken()
    {
        return idToken;
    }

    public void setIdToken(String idToken)
    {
        this.idToken = idToken;
    }
}

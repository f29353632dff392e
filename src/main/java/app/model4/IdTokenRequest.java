package app.model4;

import json.FieldKey;
import json.FieldTag;
import response.ErrorResponse;

/**
 * Carries only idToken, which is null until setIdToken is called.
 */
public class IdTokenRequest extends ErrorResponse
{

    @FieldTag
    @FieldKey("idToken")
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

/*
 * Carries the ID token from a JSON response, read and written by Gson under the key idToken,
 * alongside whatever ErrorResponse holds.
 */
package user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import response.ErrorResponse;

/**
 * 토큰 홀더
 */
public class TokenHolder extends ErrorResponse {

    /**
     * ID 토큰
     */
    @Expose
    @SerializedName("idToken")
    private String idToken;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}

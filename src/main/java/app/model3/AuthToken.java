/*
 * Holds an access token, a refresh token and issue and expiry dates, each set through plain
 * setters. The isExpired method decides expiry by decoding the access token as a JWT rather than
 * by reading the stored expiresAt.
 */
package app.model3;

import com.auth0.android.jwt.JWT;

import java.util.Date;

public class AuthToken {
    private String accessToken;
    private Date issuedAt;
    private Date expiresAt;
    private String refreshToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public Date getIssuedAt() {
        return this.issuedAt;
    }

    public Date getExpiresAt() {
        return this.expiresAt;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public boolean isExpired() {
        // The 10 is the leeway in seconds that the JWT library applies to its time checks;
        // issuedAt and expiresAt play no part here.
        return new JWT(this.accessToken).isExpired(10L);
    }

    public void setAccessToken(String str) {
        this.accessToken = str;
    }

    public void setIssuedAt(Date date) {
        this.issuedAt = date;
    }

    public void setExpiresAt(Date date) {
        this.expiresAt = date;
    }

    public void setRefreshToken(String str) {
        this.refreshToken = str;
    }
}

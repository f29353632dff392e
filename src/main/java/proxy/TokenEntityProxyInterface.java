package proxy;

import java.util.Date;

/**
 * The field accessors of entity.TokenEntity that Realm's managed proxy overrides (what Realm's
 * annotation processor writes for each model; no processor runs in this build).
 */
public interface TokenEntityProxyInterface {
    String realmGetAccessToken();
    void realmSetAccessToken(String accessToken);
    String realmGetRefreshToken();
    void realmSetRefreshToken(String refreshToken);
    /**
     * Date is an object type, so the expiry may be null.
     */
    Date realmGetExpiryDate();
    void realmSetExpiryDate(Date expiryDate);
}

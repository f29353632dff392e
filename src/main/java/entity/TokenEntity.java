/*
 * Stores a session's access token, refresh token and expiry date as a Realm object keyed by the
 * access token. Like ProfileEntity, the public getters and setters delegate to realm accessor
 * methods, and a proxy subclass can override those methods to change storage. The constructor
 * injects an object context only when the instance is such a proxy.
 */
package entity;

import io.realm.RealmObject;

import java.util.Date;

import proxy.TokenEntityProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class TokenEntity extends RealmObject implements TokenEntityProxyInterface {

    /**
     * The access token is the primary key. A new access token is therefore a separate record, not
     * an update to the old one.
     */
    @io.realm.annotations.PrimaryKey
    private String accessToken;
    private String refreshToken;
    /**
     * java.util.Date is mutable. The setter stores and the getter returns the same Date reference
     * the caller passed in.
     */
    private Date expiryDate;

    /**
     * The injection runs only for an instance that implements RealmObjectProxy. A plain new
     * TokenEntity() skips it.
     */
    public TokenEntity() {
        // A managed proxy instance sets up its object context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAccessToken() {
        return realmGetAccessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSetAccessToken(accessToken);
    }

    public String getRefreshToken() {
        return realmGetRefreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        realmSetRefreshToken(refreshToken);
    }

    public Date getExpiryDate() {
        return realmGetExpiryDate();
    }

    public void setExpiryDate(Date expiryDate) {
        realmSetExpiryDate(expiryDate);
    }

    @Override
    public String realmGetAccessToken() {
        return accessToken;
    }

    @Override
    public void realmSetAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String realmGetRefreshToken() {
        return refreshToken;
    }

    @Override
    public void realmSetRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public Date realmGetExpiryDate() {
        return expiryDate;
    }

    @Override
    public void realmSetExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Reads values through the realm accessors, not the fields, so a proxy prints what its
     * overrides return. Both tokens are printed in full, and the class label is a fixed string.
     */
    @Override
    public String toString() {
        return "com.prinonia.businessapp.entity.TokenEntity{" +
                "accessToken='" + realmGetAccessToken() + '\'' +
                ", refreshToken='" + realmGetRefreshToken() + '\'' +
                ", expiryDate=" + realmGetExpiryDate() +
                '}';
    }
}

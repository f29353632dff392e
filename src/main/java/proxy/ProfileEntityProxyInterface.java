package proxy;

import java.util.Date;

/**
 * The field accessors of entity.ProfileEntity that Realm's managed proxy overrides (what Realm's
 * annotation processor writes for each model; no processor runs in this build).
 */
public interface ProfileEntityProxyInterface {
    /**
     * Realm routes reads and writes of a managed object through these: one getter and setter pair
     * per persisted field, named after the field.
     */
    String realmGetId();
    void realmSetId(String id);
    String realmGetEmail();
    void realmSetEmail(String email);
    String realmGetFullName();
    void realmSetFullName(String fullName);
    String realmGetCity();
    void realmSetCity(String city);
    String realmGetCountry();
    void realmSetCountry(String country);
    String realmGetAddress();
    void realmSetAddress(String address);
    String realmGetPostalCode();
    void realmSetPostalCode(String postalCode);
    /**
     * Verified and Active are boxed Booleans, so null is a third value, separate from false.
     */
    Boolean realmGetVerified();
    void realmSetVerified(Boolean verified);
    String realmGetMobileNumber();
    void realmSetMobileNumber(String mobileNumber);
    Boolean realmGetActive();
    void realmSetActive(Boolean active);
}

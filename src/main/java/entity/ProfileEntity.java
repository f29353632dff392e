/*
 * Stores a user profile as a Realm-persisted object keyed by a string id. Each public getter and
 * setter calls a matching realmGet/realmSet method from ProfileEntityProxyInterface, and only
 * those methods read or write the fields. A proxy subclass can override the realm methods and so
 * take over storage without changing what callers use. ProfileMapper fills and reads this class
 * through the public accessors.
 */
package entity;

import io.realm.RealmObject;

import proxy.ProfileEntityProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class ProfileEntity extends RealmObject implements ProfileEntityProxyInterface {

    /**
     * The primary key, so two stored profiles cannot share an id.
     */
    @io.realm.annotations.PrimaryKey
    private String id;
    private String email;
    private String fullName;

    private String city;
    private String country;
    private String address;
    private String postalCode;
    /**
     * Boxed Boolean rather than boolean, so verified, and likewise active, can be null when the
     * value is unknown or was never set.
     */
    private Boolean verified;
    private String mobileNumber;
    private Boolean active;

    /**
     * For a plain new ProfileEntity() the instanceof check is false and nothing is injected. Only
     * a subclass that implements RealmObjectProxy runs the injection step.
     */
    public ProfileEntity() {
        // A managed proxy instance sets up its object context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * All public accessors go through the realm methods rather than the fields. Any override of
     * those methods in a subclass therefore changes what these accessors return.
     */
    public String getId() {
        return realmGetId();
    }

    public void setId(String id) {
        realmSetId(id);
    }

    public String getEmail() {
        return realmGetEmail();
    }

    public void setCountry(String country) {
        realmSetCountry(country);
    }

    public String getCountry() {
        return realmGetCountry();
    }

    public void setCity(String city) {
        realmSetCity(city);
    }

    public String getCity() {
        return realmGetCity();
    }

    public void setMobileNumber(String mobileNumber) {
        realmSetMobileNumber(mobileNumber);
    }

    public String getMobileNumber() {
        return realmGetMobileNumber();
    }

    public void setActive(Boolean active) {
        realmSetActive(active);
    }

    public Boolean getActive() {
        return realmGetActive();
    }

    public void setVerified(Boolean verified) {
        realmSetVerified(verified);
    }

    public Boolean getVerified() {
        return realmGetVerified();
    }

    public void setFullName(String fullName) {
        realmSetFullName(fullName);
    }

    public String getFullName() {
        return realmGetFullName();
    }

    public void setAddress(String address) {
        realmSetAddress(address);
    }

    public String getAddress() {
        return realmGetAddress();
    }

    public void setPostalCode(String postalCode) {
        realmSetPostalCode(postalCode);
    }

    public String getPostalCode() {
        return realmGetPostalCode();
    }

    public void setEmail(String email) {
        realmSetEmail(email);
    }

    /**
     * The realm accessors are the only code that touches the fields. Here they read and write the
     * plain field, which is what an object not backed by storage uses.
     */
    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetEmail() {
        return email;
    }

    @Override
    public void realmSetEmail(String email) {
        this.email = email;
    }

    @Override
    public String realmGetFullName() {
        return fullName;
    }

    @Override
    public void realmSetFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String realmGetCity() {
        return city;
    }

    @Override
    public void realmSetCity(String city) {
        this.city = city;
    }

    @Override
    public String realmGetCountry() {
        return country;
    }

    @Override
    public void realmSetCountry(String country) {
        this.country = country;
    }

    @Override
    public String realmGetAddress() {
        return address;
    }

    @Override
    public void realmSetAddress(String address) {
        this.address = address;
    }

    @Override
    public String realmGetPostalCode() {
        return postalCode;
    }

    @Override
    public void realmSetPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public Boolean realmGetVerified() {
        return verified;
    }

    @Override
    public void realmSetVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public String realmGetMobileNumber() {
        return mobileNumber;
    }

    @Override
    public void realmSetMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Boolean realmGetActive() {
        return active;
    }

    @Override
    public void realmSetActive(Boolean active) {
        this.active = active;
    }
}

/*
 * Gson-mapped user record: the JSON keys named in @SerializedName fill the fields, and the class
 * adds getters, setters and a debug string on top of BaseResponse2. The account number is the
 * single identity field, reachable both as accountNumber and as id. Getters return stored values
 * unchanged except getName and getAccountImageUrl, which turn null into an empty string. Primitive
 * flags read false when their key is absent, while active and verified stay null.
 */
package user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import response.BaseResponse2;

/**
 * 사용자
 */
public class User2 extends BaseResponse2 {

    public static final int ALPHABET_SIZE = 26;
    public static final int LETTER_COUNT = 26;

    /**
     * 계정 번호
     */
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * 이름
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 이름 (first name)
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;

    /**
     * 성 (last name)
     */
    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * 사용언어
     */
    @Expose
    @SerializedName("language")
    private String language;

    /**
     * 프로필 이미지 URL
     */
    @Expose
    @SerializedName("accountImageUrl")
    private String accountImageUrl;

    /**
     * 추천인 코드
     */
    @Expose
    @SerializedName("referralCode")
    private String referralCode;

    /**
     * 비공개 여부
     */
    @Expose
    @SerializedName("isPrivate")
    private boolean isPrivate;

    /**
     * 연락처에 저장
     */
    @Expose
    @SerializedName("savedContact")
    private boolean savedContact;

    /**
     * 첫 로그인 여부
     */
    @Expose
    @SerializedName("firstLogin")
    private boolean firstLogin;

    /**
     * 푸시알림 여부
     */
    @Expose
    @SerializedName("pushNotificationEnabled")
    private boolean pushNotificationEnabled;

    /**
     * 업데이트 일자
     */
    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Profile fields, stored locally through entity.ProfileMapper. The profile's id is the account
     * number (io.RealmStore reads it back as such).
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    /**
     * Boxed Boolean, so an absent or null JSON value stays null rather than false; unboxing it
     * into a boolean without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("verified")
    private Boolean verified;

    /**
     * Sets only the account number; every other String and Boolean field stays null and every
     * boolean flag false until a setter or Gson fills it.
     */
    public User2(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Empty constructor for building the object field by field, as Gson does when it creates the
     * instance before assigning the exposed fields.
     */
    public User2() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSavedContact(boolean savedContact) {
        this.savedContact = savedContact;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns an empty string in place of null, so callers can use the URL directly; the stored
     * field still stays null, and toString prints it as null.
     */
    public String getAccountImageUrl() {
        return accountImageUrl == null ? "" : accountImageUrl;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Same null-to-empty rule as getAccountImageUrl, applied to name only; firstName and lastName
     * come back as stored and may be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stays false whenever the JSON omits firstLogin, so false cannot tell a returning user from a
     * missing key.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public boolean isSavedContact() {
        return savedContact;
    }

    @Override
    public String toString() {
        // Prints raw fields, so a missing name shows as 'null' even though getName gives an empty
        // string. Only the eleven fields from accountNumber to updateTime appear; email, fullName,
        // mobileNumber, city, country, address, postalCode, active and verified are left out.
        return "User" +
                "{accountNumber='" + accountNumber + '\'' +
                ", name='" + name + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", language='" + language + '\'' +
                ", accountImageUrl='" + accountImageUrl + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", isPrivate=" + isPrivate +
                ", savedContact=" + savedContact +
                ", pushNotificationEnabled=" + pushNotificationEnabled +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    public void setAccountImageUrl(String accountImageUrl) {
        this.accountImageUrl = accountImageUrl;
    }

    /**
     * Writes the same field as setId; whichever of the two runs last decides the value seen by
     * both getAccountNumber and getId.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Alias for accountNumber: there is no separate id field, so getId and getAccountNumber always
     * return the same value.
     */
    public String getId() {
        return accountNumber;
    }

    public void setId(String id) {
        this.accountNumber = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Returns null when the key was absent from the JSON or set to null, not false.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Like getActive, null means no verified value was received; test with Boolean.TRUE.equals to
     * treat null as false.
     */
    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}

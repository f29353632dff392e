/*
 * Mutable holder for five contact strings: phone, full name, address, email and city. Each is null
 * until its setter runs, and the class defines no equality or toString of its own.
 */
package app.model3;

public class Profile {
    /**
     * No field is checked or formatted; any string, empty included, is stored as given.
     */
    private String phone;
    private String fullName;
    private String address;
    private String email;
    private String city;

    public String getPhone() {
        return this.phone;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getAddress() {
        return this.address;
    }

    public String getEmail() {
        return this.email;
    }

    public String getCity() {
        return this.city;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setFullName(String str) {
        this.fullName = str;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setCity(String str) {
        this.city = str;
    }
}

/*
 * Contact record with a name, an id, a favorite flag, a profile image URL and a list of phone
 * numbers; contacts sort by name, ignoring case. The list constructor copies the given numbers
 * into a new ArrayList, the string constructor starts a one-element list, and setContactNumbers
 * stores the caller's list directly.
 */
package app.model3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Contact implements Comparable<Contact>, Serializable {
    private String contactName;
    private String contactId;
    private boolean favorite;
    private String profileImageUrl;
    private List<String> contactNumberList;

    @Override
    public int compareTo(Contact o) {
        // compareToIgnoreCase makes "alice" and "Alice" compare as 0; a null contactName on either
        // side throws NullPointerException.
        return this.contactName.compareToIgnoreCase(o.getContactName());
    }

    /**
     * This constructor leaves contactNumberList null, so getContactNumbers returns null until a
     * list is set.
     */
    public Contact() {
    }

    public Contact(List<String> list) {
        this.contactNumberList = new ArrayList<>();
        // A null list throws NullPointerException from addAll.
        this.contactNumberList.addAll(list);
    }

    public Contact(String str) {
        this.contactNumberList = new ArrayList<>();
        this.contactNumberList.add(str);
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getContactName() {
        return this.contactName;
    }

    public List<String> getContactNumbers() {
        return this.contactNumberList;
    }

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setContactId(String str) {
        this.contactId = str;
    }

    public void setContactName(String str) {
        this.contactName = str;
    }

    public void setContactNumbers(List<String> list) {
        this.contactNumberList = list;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setProfileImageUrl(String str) {
        this.profileImageUrl = str;
    }

    @Override
    public String toString() {
        return "Contact{contactName='" + this.contactName + '\'' + ", contactNumbers=" + this.contactNumberList + ", profileImageUrl='" + this.profileImageUrl + '\'' + '}';
    }
}

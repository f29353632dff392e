/*
 * Holds one detected barcode and moves it across Android Parcels with the SafeParcelable
 * framework. The barcode carries its format, its value strings, its corner points and a set of
 * typed payload objects. Barcode and every nested type follow one pattern: public fields tagged
 * with numeric ids, an empty constructor, a writeToParcel that writes each field under its id
 * between a begin and a finish header call, and an annotated constructor taking the same ids,
 * which the type's CREATOR uses to rebuild it. Id 1 is reserved in every class, so numbering
 * starts at 2. getBoundingBox is the only computed value, derived from cornerPoints.
 */
package barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A detected barcode with its format, its values and the structured data parsed from it.
 */
@SafeParcelable.Class(creator = "BarcodeCreator")
@SafeParcelable.Reserved(1)
public class Barcode extends AbstractSafeParcelable {
    /**
     * Zero sets no bit, while each FORMAT_ constant below is a distinct power of two, so several
     * formats can be OR-ed into one int and tested with &. For example, FORMAT_QR_CODE |
     * FORMAT_EAN_13 is 256 | 32 = 288, and 288 & FORMAT_QR_CODE is nonzero. The TYPE_ constants
     * further down run 1 to 12 in sequence and are not bit flags, so they cannot be combined this
     * way.
     */
    public static final int FORMAT_ALL_FORMATS = 0;

    /** Barcode format constant. */
    public static final int FORMAT_CODE_128         = 1;
    /** Barcode format constant. */
    public static final int FORMAT_CODE_39          = 1 << 1;

    /** Barcode format constant. */
    public static final int FORMAT_CODE_93          = 1 << 2;
    /** Barcode format constant. */
    public static final int FORMAT_CODABAR          = 1 << 3;
    /** Barcode format constant. */
    public static final int FORMAT_DATA_MATRIX      = 1 << 4;
    /** Barcode format constant. */
    public static final int FORMAT_EAN_13           = 1 << 5;
    /** Barcode format constant. */
    public static final int FORMAT_EAN_8            = 1 << 6;
    /** Barcode format constant. */
    public static final int FORMAT_ITF              = 1 << 7;
    /** Barcode format constant. */
    public static final int FORMAT_QR_CODE          = 1 << 8;
    /** Barcode format constant. */
    public static final int FORMAT_UPC_A            = 1 << 9;
    /** Barcode format constant. */
    public static final int FORMAT_UPC_E            = 1 << 10;
    /** Barcode format constant. */
    public static final int FORMAT_PDF417           = 1 << 11;
    /** Barcode format constant. */
    public static final int FORMAT_AZTEC            = 1 << 12;
    /** Barcode value type constant. */
    public static final int TYPE_CONTACT_INFO       = 1;
    /** Barcode value type constant. */
    public static final int TYPE_EMAIL              = 2;
    /** Barcode value type constant. */
    public static final int TYPE_ISBN               = 3;
    /** Barcode value type constant. */
    public static final int TYPE_PHONE              = 4;
    /** Barcode value type constant. */
    public static final int TYPE_PRODUCT            = 5;
    /** Barcode value type constant. */
    public static final int TYPE_SMS                = 6;
    /** Barcode value type constant. */
    public static final int TYPE_TEXT               = 7;
    /** Barcode value type constant. */
    public static final int TYPE_URL                = 8;
    /** Barcode value type constant. */
    public static final int TYPE_WIFI               = 9;
    /** Barcode value type constant. */
    public static final int TYPE_GEO                = 10;
    /** Barcode value type constant. */
    public static final int TYPE_CALENDAR_EVENT     = 11;
    /** Barcode value type constant. */
    public static final int TYPE_DRIVER_LICENSE     = 12;
    @SafeParcelable.Field(id = 2)
    public              int                        format;
    /**
     * The value encoded in the barcode in a human readable format.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 3)
    public              String                     displayValue;
    /**
     * The encoded value in the barcode in its original encoding if available.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 4)
    public              String                     rawValue;
    /**
     * The type of the encoded value.
     */
    @SafeParcelable.Field(id = 5)
    public              int                        valueType;
    /**
     * The corner points of the barcode.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 6)
    public              Point[]                    cornerPoints;
    /**
     * Structured email data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 7)
    public              Email                      email;
    /**
     * Structured phone data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 8)
    public              Phone                      phone;
    /**
     * SMS data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 9)
    public              Sms                        sms;
    /**
     * Wi-Fi access point data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 10)
    public              WiFi                       wifi;
    /**
     * Bookmark/URL data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 11)
    public              UrlBookmark                url;
    /**
     * Latitude/longitude data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 12)
    public              GeoPoint                   geoPoint;
    /**
     * Calendar event data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 13)
    public              CalendarEvent              calendarEvent;
    /**
     * Contact info data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 14)
    public              ContactInfo                contactInfo;
    /**
     * Driver license data.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 15)
    public              DriverLicense              driverLicense;
    /**
     * The raw bytes of the barcode content.
     */
    @RecentlyNonNull
    @SafeParcelable.Field(id = 16)
    public              byte[]                     rawBytes;
    /**
     * Whether the barcode data could be parsed.
     */
    @SafeParcelable.Field(id = 17)
    public              boolean                    isValid;
    @RecentlyNonNull
    public static final Parcelable.Creator<Barcode> CREATOR         = new BarcodeCreator();

    /**
     * Leaves every reference field null, the ints 0 and isValid false. cornerPoints must be
     * assigned before getBoundingBox is called, because that method reads cornerPoints.length with
     * no null check.
     */
    public Barcode() {

    }

    /**
     * Return the barcode bounding box within the image.
     */
    @RecentlyNonNull
    public Rect getBoundingBox() {
        // The bounds start at the opposite extremes so that the first corner point replaces all
        // four. With points (10,20), (50,25), (48,70) and (8,65) the loop ends at left 8, top 20,
        // right 50 and bottom 70. If cornerPoints is empty the loop never runs, and the Rect keeps
        // left and top at Integer.MAX_VALUE and right and bottom at Integer.MIN_VALUE, so left is
        // greater than right.
        int left   = Integer.MAX_VALUE;
        int top    = Integer.MAX_VALUE;
        int right  = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        // Each corner is folded in on its own, so the point order does not matter, and a rotated
        // or skewed quadrilateral still yields the smallest axis-aligned box around it. A null
        // element would throw NullPointerException at point.x.
        for (int i = 0; i < cornerPoints.length; i++) {
            Point point = cornerPoints[i];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        // The Rect is built from the extreme coordinates exactly as found, with no clamping to any
        // image size, so its edges pass through the outermost corner points.
        return new Rect(left, top, right, bottom);
    }

    /**
     * Writes every Barcode field under its id. The corner points and the nested payload objects
     * are written through their own writeToParcel with the same flags, so one Barcode parcel holds
     * the whole tree of objects.
     */
    @Override
    public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // beginObjectHeader starts this object's header and returns its position, which
        // finishObjectHeader needs in order to record the total size. Every field write must sit
        // between these two calls; returning early would leave the header incomplete.
        int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, format);
        // The false argument means a null value is skipped rather than written as an explicit null
        // entry, so a null displayValue yields no id 3 entry at all.
        SafeParcelWriter.writeString(dest, 3, displayValue, false);
        SafeParcelWriter.writeString(dest, 4, rawValue, false);
        SafeParcelWriter.writeInt(dest, 5, valueType);
        // Point is itself Parcelable, so writeTypedArray writes each element through it, passing
        // flags on, under the single id 6.
        SafeParcelWriter.writeTypedArray(dest, 6, cornerPoints, flags, false);
        // Ids 7 to 15 are all written regardless of valueType, each as a nested parcelable with
        // its own header. A null payload is skipped because of the false argument, so only the set
        // ones take space.
        SafeParcelWriter.writeParcelable(dest, 7, email, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, phone, flags, false);
        SafeParcelWriter.writeParcelable(dest, 9, sms, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, wifi, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, url, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(dest, 13, calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(dest, 14, contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 15, driverLicense, flags, false);
        // rawBytes goes in as a plain byte array under id 16; like the strings and payloads, a
        // null array is left out.
        SafeParcelWriter.writeByteArray(dest, 16, rawBytes, false);
        // Primitive fields such as this boolean and the ints above have no null case and are
        // always written.
        SafeParcelWriter.writeBoolean(dest, 17, isValid);
        SafeParcelWriter.finishObjectHeader(dest, accessFlags);
    }

    @SafeParcelable.Constructor
    public Barcode(@SafeParcelable.Param(id = 2) int formatType,
            @RecentlyNonNull @SafeParcelable.Param(id = 3) String displayValue,
            @RecentlyNonNull @SafeParcelable.Param(id = 4) String rawValue,
            @SafeParcelable.Param(id = 5) int valueType,
            @RecentlyNonNull @SafeParcelable.Param(id = 6) Point[] cornerPoints,
            @RecentlyNonNull @SafeParcelable.Param(id = 7) Email email,
            @RecentlyNonNull @SafeParcelable.Param(id = 8) Phone phone,
            @RecentlyNonNull @SafeParcelable.Param(id = 9) Sms sms,
            @RecentlyNonNull @SafeParcelable.Param(id = 10) WiFi wifi,
            @RecentlyNonNull @SafeParcelable.Param(id = 11) UrlBookmark url,
            @RecentlyNonNull @SafeParcelable.Param(id = 12) GeoPoint geoPoint,
            @RecentlyNonNull @SafeParcelable.Param(id = 13) CalendarEvent calendarEvent,
            @RecentlyNonNull @SafeParcelable.Param(id = 14) ContactInfo contactInfo,
            @RecentlyNonNull @SafeParcelable.Param(id = 15) DriverLicense driverLicense,
            @RecentlyNonNull @SafeParcelable.Param(id = 16) byte[] rawBytes,
            @SafeParcelable.Param(id = 17) boolean isValid) {
        // The parameter is named formatType but fills the format field. The assignment order below
        // differs from the id order, which has no effect since each line only stores a value.
        format = formatType;
        this.displayValue = displayValue;
        // Stored by reference, so later writes into the caller's byte array show up here and in
        // the next writeToParcel.
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.valueType = valueType;
        // getBoundingBox reads this same array each time it runs, so changing the caller's points
        // later changes the box it returns.
        this.cornerPoints = cornerPoints;
        this.isValid = isValid;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }

    /**
     * A Driver License object.
     */
    @SafeParcelable.Class(creator = "DriverLicenseCreator")
    @SafeParcelable.Reserved(1)
    public static class DriverLicense extends AbstractSafeParcelable {
        /**
         * Driver's license document type.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String documentType;
        /**
         * Person's first name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String firstName;
        /**
         * Person's middle name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 4)
        public String middleName;
        /**
         * Person's last name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 5)
        public String lastName;
        /**
         * Gender.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 6)
        public String gender;
        /**
         * Street name and number.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 7)
        public String addressStreet;
        /**
         * City in which person is living.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 8)
        public String addressCity;
        /**
         * State in which person is living.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 9)
        public String addressState;
        /**
         * Zip code.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 10)
        public String addressZip;
        /**
         * Document ID number.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 11)
        public String licenseNumber;
        /**
         * Date on which issued.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 12)
        public String issueDate;
        /**
         * Date on which expires.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 13)
        public String expiryDate;
        /**
         * Date of birth.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 14)
        public String birthDate;
        /**
         * Code of the issuing country.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 15)
        public String issuingCountry;
        /**
         * Rebuilds a DriverLicense from the data its writeToParcel below produced, using the
         * creator named in the class annotation.
         */
        @RecentlyNonNull
        public static final Parcelable.Creator<DriverLicense> CREATOR = new DriverLicenseCreator();

        /**
         * Leaves all fourteen strings null; writeToParcel then skips every one, so the parcel
         * holds only this object's header.
         */
        public DriverLicense() {

        }

        /**
         * Writes the fourteen string fields under ids 2 to 15. Every date, including issueDate,
         * expiryDate and birthDate, travels as a string with no parsing or format check, and any
         * null string is left out.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            // Same pairing as in Barcode: the returned position must be passed to
            // finishObjectHeader after the last field.
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, documentType, false);
            SafeParcelWriter.writeString(dest, 3, firstName, false);
            SafeParcelWriter.writeString(dest, 4, middleName, false);
            SafeParcelWriter.writeString(dest, 5, lastName, false);
            SafeParcelWriter.writeString(dest, 6, gender, false);
            SafeParcelWriter.writeString(dest, 7, addressStreet, false);
            SafeParcelWriter.writeString(dest, 8, addressCity, false);
            SafeParcelWriter.writeString(dest, 9, addressState, false);
            SafeParcelWriter.writeString(dest, 10, addressZip, false);
            SafeParcelWriter.writeString(dest, 11, licenseNumber, false);
            SafeParcelWriter.writeString(dest, 12, issueDate, false);
            SafeParcelWriter.writeString(dest, 13, expiryDate, false);
            SafeParcelWriter.writeString(dest, 14, birthDate, false);
            SafeParcelWriter.writeString(dest, 15, issuingCountry, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Parameters appear in id order 2 to 15, and each is assigned to the same-named field with
         * no trimming, validation or copying.
         */
        @SafeParcelable.Constructor
        public DriverLicense(@RecentlyNonNull @SafeParcelable.Param(id = 2) String documentType,
                             @RecentlyNonNull @SafeParcelable.Param(id = 3) String firstName,
                             @RecentlyNonNull @SafeParcelable.Param(id = 4) String middleName,
                             @RecentlyNonNull @SafeParcelable.Param(id = 5) String lastName,
                             @RecentlyNonNull @SafeParcelable.Param(id = 6) String gender,
                             @RecentlyNonNull @SafeParcelable.Param(id = 7) String addressStreet,
                             @RecentlyNonNull @SafeParcelable.Param(id = 8) String addressCity,
                             @RecentlyNonNull @SafeParcelable.Param(id = 9) String addressState,
                             @RecentlyNonNull @SafeParcelable.Param(id = 10) String addressZip,
                             @RecentlyNonNull @SafeParcelable.Param(id = 11) String licenseNumber,
                             @RecentlyNonNull @SafeParcelable.Param(id = 12) String issueDate,
                             @RecentlyNonNull @SafeParcelable.Param(id = 13) String expiryDate,
                             @RecentlyNonNull @SafeParcelable.Param(id = 14) String birthDate,
                             @RecentlyNonNull @SafeParcelable.Param(id = 15) String issuingCountry) {
            this.documentType = documentType;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.gender = gender;
            this.addressStreet = addressStreet;
            this.addressCity = addressCity;
            this.addressState = addressState;
            this.addressZip = addressZip;
            this.licenseNumber = licenseNumber;
            this.issueDate = issueDate;
            this.expiryDate = expiryDate;
            this.birthDate = birthDate;
            this.issuingCountry = issuingCountry;
        }
    }

    /**
     * A Contact Info object.
     */
    @SafeParcelable.Class(creator = "ContactInfoCreator")
    @SafeParcelable.Reserved(1)
    public static class ContactInfo extends AbstractSafeParcelable {
        /**
         * Contact person's name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public PersonName personName;
        /**
         * Contact person's organization.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String organization;
        /**
         * Contact person's title.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 4)
        public String title;
        /**
         * A list of contact person's phone numbers.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 5)
        public Phone[] phones;
        /**
         * A list of contact person's emails.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 6)
        public Email[] emails;
        /**
         * A list of URLs.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 7)
        public String[] urls;
        /**
         * Contact person's addresses.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 8)
        public Address2[] addresses;
        @RecentlyNonNull
        public static final Parcelable.Creator<ContactInfo> CREATOR = new ContactInfoCreator();

        /**
         * Leaves personName and all arrays null, so writeToParcel writes none of them until they
         * are assigned.
         */
        public ContactInfo() {

        }

        /**
         * Combines four kinds of writes. personName goes as a nested parcelable, organization and
         * title as strings, and phones, emails and addresses as typed arrays of the nested Phone,
         * Email and Address2 types. urls goes as a plain string array.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            // PersonName writes its own header inside this one, so its size is included when this
            // object's header is closed.
            SafeParcelWriter.writeParcelable(dest, 2, personName, flags, false);
            SafeParcelWriter.writeString(dest, 3, organization, false);
            SafeParcelWriter.writeString(dest, 4, title, false);
            // writeTypedArray writes each element through that element's own writeToParcel, so
            // every Phone, Email and Address2 entry keeps its full structure. A null array is
            // skipped because of the false argument.
            SafeParcelWriter.writeTypedArray(dest, 5, phones, flags, false);
            SafeParcelWriter.writeTypedArray(dest, 6, emails, flags, false);
            // URLs here are bare strings, unlike Barcode.url, which uses the UrlBookmark type with
            // a title.
            SafeParcelWriter.writeStringArray(dest, 7, urls, false);
            SafeParcelWriter.writeTypedArray(dest, 8, addresses, flags, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Stores the given arrays by reference, so later changes to a caller's phones, emails,
         * urls or addresses array show through this object.
         */
        @SafeParcelable.Constructor
        public ContactInfo(@RecentlyNonNull @SafeParcelable.Param(id = 2) PersonName personName,
                           @RecentlyNonNull @SafeParcelable.Param(id = 3) String organization,
                           @RecentlyNonNull @SafeParcelable.Param(id = 4) String title,
                           @RecentlyNonNull @SafeParcelable.Param(id = 5) Phone[] phones,
                           @RecentlyNonNull @SafeParcelable.Param(id = 6) Email[] emails,
                           @RecentlyNonNull @SafeParcelable.Param(id = 7) String[] urls,
                           @RecentlyNonNull @SafeParcelable.Param(id = 8) Address2[] addresses) {
            this.personName = personName;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }
    }

    /**
     * An address object.
     */
    @SafeParcelable.Class(creator = "AddressCreator")
    @SafeParcelable.Reserved(1)
    public static class Address2 extends AbstractSafeParcelable {

        /**
         * UNKNOWN address type.
         */
        public static final int TYPE_UNKNOWN = 0;
        /**
         * WORK address type.
         */
        public static final int TYPE_WORK = 1;
        /**
         * HOME address type.
         */
        public static final int TYPE_HOME = 2;
        /**
         * Address type.
         */
        @SafeParcelable.Field(id = 2)
        public int type;
        /**
         * The formatted address lines.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String[] addressLines;
        /**
         * The creator is named AddressCreator, not after Address2, matching the creator name in
         * this class's annotation; the two must be changed together.
         */
        @RecentlyNonNull
        public static final Parcelable.Creator<Address2> CREATOR = new AddressCreator();

        public Address2() {

        }

        /**
         * type is written as a plain int, so a value outside TYPE_UNKNOWN, TYPE_WORK and TYPE_HOME
         * (0 to 2) round-trips unchanged. addressLines goes as a string array, skipped when null.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeInt(dest, 2, type);
            SafeParcelWriter.writeStringArray(dest, 3, addressLines, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Stores type without checking it against the TYPE_ constants, and keeps the caller's
         * addressLines array itself.
         */
        @SafeParcelable.Constructor
        public Address2(@SafeParcelable.Param(id = 2) int type,
                       @RecentlyNonNull @SafeParcelable.Param(id = 3) String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }
    }

    /**
     * A person's name object.
     */

    @SafeParcelable.Class(creator = "PersonNameCreator")
    @SafeParcelable.Reserved(1)
    public static class PersonName extends AbstractSafeParcelable {
        /**
         * Full formatted name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String formattedName;
        /**
         * Pronunciation.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String pronunciation;
        /**
         * Prefix.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 4)
        public String prefix;
        /**
         * First name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 5)
        public String first;
        /**
         * Middle name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 6)
        public String middle;
        /**
         * Last name.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 7)
        public String last;
        /**
         * Suffix.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 8)
        public String suffix;
        @RecentlyNonNull
        public static final Parcelable.Creator<PersonName> CREATOR = new PersonNameCreator();

        public PersonName() {

        }

        /**
         * Writes all seven name parts as separate strings. formattedName is carried alongside
         * first, middle and last rather than built from them, so the parts and the formatted name
         * can disagree.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, formattedName, false);
            SafeParcelWriter.writeString(dest, 3, pronunciation, false);
            SafeParcelWriter.writeString(dest, 4, prefix, false);
            SafeParcelWriter.writeString(dest, 5, first, false);
            SafeParcelWriter.writeString(dest, 6, middle, false);
            SafeParcelWriter.writeString(dest, 7, last, false);
            SafeParcelWriter.writeString(dest, 8, suffix, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Parameters follow id order 2 to 8 and map one-to-one onto the fields of the same names.
         */
        @SafeParcelable.Constructor
        public PersonName(@RecentlyNonNull @SafeParcelable.Param(id = 2) String formattedName,
                         @RecentlyNonNull @SafeParcelable.Param(id = 3) String pronunciation,
                         @RecentlyNonNull @SafeParcelable.Param(id = 4) String prefix,
                         @RecentlyNonNull @SafeParcelable.Param(id = 5) String first,
                         @RecentlyNonNull @SafeParcelable.Param(id = 6) String middle,
                         @RecentlyNonNull @SafeParcelable.Param(id = 7) String last,
                         @RecentlyNonNull @SafeParcelable.Param(id = 8) String suffix) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.prefix = prefix;
            this.first = first;
            this.middle = middle;
            this.last = last;
            this.suffix = suffix;
        }
    }

    /**
     * A calendar event object.
     */

    @SafeParcelable.Class(creator = "CalendarEventCreator")
    @SafeParcelable.Reserved(1)
    public static class CalendarEvent extends AbstractSafeParcelable {
        /**
         * Event summary.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String summary;
        /**
         * Event description.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String description;
        /**
         * Event location.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 4)
        public String location;
        /**
         * Event organizer.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 5)
        public String organizer;
        /**
         * Event status.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 6)
        public String status;
        /**
         * Event start time.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 7)
        public CalendarDateTime start;
        /**
         * Event end time.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 8)
        public CalendarDateTime end;
        @RecentlyNonNull
        public static final Parcelable.Creator<CalendarEvent> CREATOR = new CalendarEventCreator();

        public CalendarEvent() {

        }

        /**
         * Writes five strings, then start and end as nested CalendarDateTime parcelables, each
         * opening and closing its own header inside this one.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, summary, false);
            SafeParcelWriter.writeString(dest, 3, description, false);
            SafeParcelWriter.writeString(dest, 4, location, false);
            SafeParcelWriter.writeString(dest, 5, organizer, false);
            SafeParcelWriter.writeString(dest, 6, status, false);
            // start and end are independent objects. Nothing here compares them, so an end earlier
            // than start is carried as given.
            SafeParcelWriter.writeParcelable(dest, 7, start, flags, false);
            SafeParcelWriter.writeParcelable(dest, 8, end, flags, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * start and end are stored by reference, so one CalendarDateTime passed as both would be
         * shared by the two fields.
         */
        @SafeParcelable.Constructor
        public CalendarEvent(@RecentlyNonNull @SafeParcelable.Param(id = 2) String summary,
                             @RecentlyNonNull @SafeParcelable.Param(id = 3) String description,
                             @RecentlyNonNull @SafeParcelable.Param(id = 4) String location,
                             @RecentlyNonNull @SafeParcelable.Param(id = 5) String organizer,
                             @RecentlyNonNull @SafeParcelable.Param(id = 6) String status,
                             @RecentlyNonNull @SafeParcelable.Param(id = 7) CalendarDateTime start,
                             @RecentlyNonNull @SafeParcelable.Param(id = 8) CalendarDateTime end) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.organizer = organizer;
            this.status = status;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * A date and time object, representing a combination of DATE, TIME, or DATE_TIME values.
     */

    @SafeParcelable.Class(creator = "CalendarDateTimeCreator")
    @SafeParcelable.Reserved(1)
    public static class CalendarDateTime extends AbstractSafeParcelable {
        /**
         * Year.
         */
        @SafeParcelable.Field(id = 2)
        public int year;
        /**
         * Month.
         */
        @SafeParcelable.Field(id = 3)
        public int month;
        /**
         * Day of month.
         */
        @SafeParcelable.Field(id = 4)
        public int day;
        /**
         * Hours in 24 hour format.
         */
        @SafeParcelable.Field(id = 5)
        public int hours;
        /**
         * Minutes.
         */
        @SafeParcelable.Field(id = 6)
        public int minutes;
        /**
         * <p>
         * Seconds.
         */
        @SafeParcelable.Field(id = 7)
        public int seconds;
        /**
         * Value of DateTime.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 9)
        public String rawValue;
        /**
         * Does the DATE_TIME represent UTC time or local time.
         */
        @SafeParcelable.Field(id = 8)
        public boolean isUtc;
        @RecentlyNonNull
        public static final Parcelable.Creator<CalendarDateTime> CREATOR = new CalendarDateTimeCreator();

        public CalendarDateTime() {

        }

        /**
         * Field declaration order differs from id order here: rawValue (id 9) is declared before
         * isUtc (id 8). The writes below follow id order. Because each value is tagged with its
         * id, the ids, not where a field is declared, decide how it is matched on reading.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            // The date and time parts are raw ints with no range checks, so a month of 13 or an
            // hours value of 25 is written as stored.
            SafeParcelWriter.writeInt(dest, 2, year);
            SafeParcelWriter.writeInt(dest, 3, month);
            SafeParcelWriter.writeInt(dest, 4, day);
            SafeParcelWriter.writeInt(dest, 5, hours);
            SafeParcelWriter.writeInt(dest, 6, minutes);
            SafeParcelWriter.writeInt(dest, 7, seconds);
            SafeParcelWriter.writeBoolean(dest, 8, isUtc);
            // rawValue travels as a separate string and is not regenerated from the numbers above,
            // so the two can differ.
            SafeParcelWriter.writeString(dest, 9, rawValue, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Parameter order follows ids 2 through 9, so isUtc comes before rawValue even though the
         * fields are declared the other way round.
         */
        @SafeParcelable.Constructor
        public CalendarDateTime(@SafeParcelable.Param(id = 2) int year, @SafeParcelable.Param(id = 3) int month,
                                @SafeParcelable.Param(id = 4) int day, @SafeParcelable.Param(id = 5) int hours,
                                @SafeParcelable.Param(id = 6) int minutes, @SafeParcelable.Param(id = 7) int seconds,
                                @SafeParcelable.Param(id = 8) boolean isUtc, @RecentlyNonNull @SafeParcelable.Param(id = 9) String rawValue) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.isUtc = isUtc;
            this.rawValue = rawValue;
        }
    }

    /**
     * GPS coordinates object.
     */
    @SafeParcelable.Class(creator = "GeoPointCreator")
    @SafeParcelable.Reserved(1)
    public static class GeoPoint extends AbstractSafeParcelable {
        /**
         * Latitude.
         */
        @SafeParcelable.Field(id = 2)
        public double latitude;
        /**
         * Longitude.
         */
        @SafeParcelable.Field(id = 3)
        public double longitude;
        @RecentlyNonNull
        public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();

        public GeoPoint() {

        }

        /**
         * Writes latitude and longitude as doubles under ids 2 and 3. There is no range check, so
         * any double value is written exactly as stored.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeDouble(dest, 2, latitude);
            SafeParcelWriter.writeDouble(dest, 3, longitude);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * Both coordinates are stored as given, with no normalization of out-of-range degrees.
         */
        @SafeParcelable.Constructor
        public GeoPoint(@SafeParcelable.Param(id = 2) double latitude,
                        @SafeParcelable.Param(id = 3) double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Bookmark/URL object.
     */

    @SafeParcelable.Class(creator = "UrlBookmarkCreator")
    @SafeParcelable.Reserved(1)
    public static class UrlBookmark extends AbstractSafeParcelable {
        /**
         * Title of the bookmark/ URL.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String title;
        /**
         * URL.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String url;
        @RecentlyNonNull
        public static final Parcelable.Creator<UrlBookmark> CREATOR = new UrlBookmarkCreator();

        public UrlBookmark() {

        }

        /**
         * title and url are independent strings; nothing here checks that url is well formed, and
         * either one is left out when null.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, title, false);
            SafeParcelWriter.writeString(dest, 3, url, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        @SafeParcelable.Constructor
        public UrlBookmark(@RecentlyNonNull @SafeParcelable.Param(id = 2) String title,
                           @RecentlyNonNull @SafeParcelable.Param(id = 3) String url) {
            this.title = title;
            this.url = url;
        }
    }

    /**
     * A wifi connection info object.
     */
    @SafeParcelable.Class(creator = "WiFiCreator")
    @SafeParcelable.Reserved(1)
    public static class WiFi extends AbstractSafeParcelable {
        /**
         * Open network.
         */
        public final static int ENCRYPTION_OPEN = 1;
        /**
         * WEP network.
         */
        public final static int ENCRYPTION_WEP  = 2;
        /**
         * WPA network.
         */
        public final static int ENCRYPTION_WPA  = 3;
        /**
         * SSID of the network.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String ssid;
        /**
         * Password of the network.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String password;
        /**
         * Encryption type used.
         */
        @SafeParcelable.Field(id = 4)
        public int encryptionType;
        @RecentlyNonNull
        public static final Parcelable.Creator<WiFi> CREATOR = new WiFiCreator();

        public WiFi() {

        }

        /**
         * Writes ssid and password as strings and encryptionType as an int. The int is not checked
         * against ENCRYPTION_OPEN, ENCRYPTION_WEP and ENCRYPTION_WPA (1 to 3), so 0 or any other
         * value is written unchanged.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, ssid, false);
            SafeParcelWriter.writeString(dest, 3, password, false);
            SafeParcelWriter.writeInt(dest, 4, encryptionType);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * The third parameter is named type but fills encryptionType; its id 4 matches both the
         * field annotation and the write above.
         */
        @SafeParcelable.Constructor
        public WiFi(@RecentlyNonNull @SafeParcelable.Param(id = 2) String ssid,
                   @RecentlyNonNull @SafeParcelable.Param(id = 3) String password,
                   @SafeParcelable.Param(id = 4) int type) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = type;
        }
    }

    /**
     * A sms message object.
     */
    @SafeParcelable.Class(creator = "SmsCreator")
    @SafeParcelable.Reserved(1)
    public static class Sms extends AbstractSafeParcelable {
        /**
         * The sms receiver's phone number.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 2)
        public String phoneNumber;
        /**
         * The sms message body.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String message;
        @RecentlyNonNull
        public static final Parcelable.Creator<Sms> CREATOR = new SmsCreator();

        public Sms() {

        }

        /**
         * phoneNumber and message are written as independent strings under ids 2 and 3; a null one
         * is skipped.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeString(dest, 2, phoneNumber, false);
            SafeParcelWriter.writeString(dest, 3, message, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        @SafeParcelable.Constructor
        public Sms(@RecentlyNonNull @SafeParcelable.Param(id = 2) String phoneNumber,
                   @RecentlyNonNull @SafeParcelable.Param(id = 3) String message) {
            this.phoneNumber = phoneNumber;
            this.message = message;
        }
    }

    /**
     * A phone number object.
     */
    @SafeParcelable.Class(creator = "PhoneCreator")
    @SafeParcelable.Reserved(1)
    public static class Phone extends AbstractSafeParcelable {

        /**
         * UNKNOWN phone format.
         */
        public final static int TYPE_UNKNOWN = 0;
        /**
         * Work phone.
         */
        public final static int TYPE_WORK    = 1;
        /**
         * Home phone.
         */
        public final static int TYPE_HOME    = 2;
        /**
         * Fax.
         */
        public final static int TYPE_FAX     = 3;
        /**
         * Mobile.
         */
        public final static int TYPE_MOBILE  = 4;
        /**
         * Phone type.
         */

        @SafeParcelable.Field(id = 2)
        public int type;
        /**
         * Phone number.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String number;
        @RecentlyNonNull
        public static final Parcelable.Creator<Phone> CREATOR = new PhoneCreator();

        public Phone() {

        }

        /**
         * Writes type as an int under id 2, then number. Type values outside 0 to 4 are written
         * unchanged. The same Phone type backs both Barcode.phone and the entries of
         * ContactInfo.phones, so changing its ids affects both.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeInt(dest, 2, type);
            SafeParcelWriter.writeString(dest, 3, number, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * phoneType fills type and phoneNumber fills number; the parameter names differ from the
         * fields, but the ids match.
         */
        @SafeParcelable.Constructor
        public Phone(@SafeParcelable.Param(id = 2) int phoneType,
                     @RecentlyNonNull @SafeParcelable.Param(id = 3) String phoneNumber) {
            this.type = phoneType;
            this.number = phoneNumber;
        }
    }

    /**
     * An email message object.
     */
    @SafeParcelable.Class(creator = "EmailCreator")
    @SafeParcelable.Reserved(1)
    public static class Email extends AbstractSafeParcelable {

        /**
         * UNKNOWN email type.
         */
        public static final int TYPE_UNKNOWN = 0;
        /**
         * WORK email type.
         */
        public static final int TYPE_WORK    = 1;
        /**
         * HOME email type.
         */
        public static final int TYPE_HOME    = 2;
        /**
         * Email type.
         */
        @SafeParcelable.Field(id = 2)
        public int type;
        /**
         * The email address.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 3)
        public String address;
        /**
         * The body of the email.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 4)
        public String body;
        /**
         * The subject line of the email.
         */
        @RecentlyNonNull
        @SafeParcelable.Field(id = 5)
        public String subject;
        @RecentlyNonNull
        public static final Parcelable.Creator<Email> CREATOR = new EmailCreator();

        public Email() {

        }

        /**
         * Writes type as an int, then address, body and subject as strings under ids 3 to 5. The
         * same Email type backs both Barcode.email and the entries of ContactInfo.emails, so
         * changing these ids changes both parcels.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int accessFlags = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeInt(dest, 2, type);
            SafeParcelWriter.writeString(dest, 3, address, false);
            SafeParcelWriter.writeString(dest, 4, body, false);
            SafeParcelWriter.writeString(dest, 5, subject, false);
            SafeParcelWriter.finishObjectHeader(dest, accessFlags);
        }

        /**
         * emailType fills type; the remaining strings are stored by plain assignment without
         * checks.
         */
        @SafeParcelable.Constructor
        public Email(@SafeParcelable.Param(id = 2) int emailType,
                     @RecentlyNonNull @SafeParcelable.Param(id = 3) String address,
                     @RecentlyNonNull @SafeParcelable.Param(id = 4) String body,
                     @RecentlyNonNull @SafeParcelable.Param(id = 5) String subject) {
            this.type = emailType;
            this.address = address;
            this.body = body;
            this.subject = subject;
        }
    }
}

/*
 * Immutable record of three numbers: an int user verification method and two shorts for key
 * protection and matcher protection type, parcelled as SafeParcel fields 1, 2 and 3. The builder
 * collects the three values through chained setters, and build passes them to the package-private
 * constructor in id order. Any setter that is not called leaves its value at zero. equals and
 * hashCode both use all three values, which lets entries act as set elements in UvmEntries
 * equality. Unparcelling goes through the creator held in CREATOR.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UvmEntryCreator")
public class UvmEntry extends AbstractSafeParcelable {
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<UvmEntry> CREATOR = new TripleValueCreator();
    @SafeParcelable.Field(getter = "getUserVerificationMethod", id = 1)
    private final int userVerificationMethod;
    @SafeParcelable.Field(getter = "getKeyProtectionType", id = 2)
    private final short keyProtectionType;
    @SafeParcelable.Field(getter = "getMatcherProtectionType", id = 3)
    private final short matcherProtectionType;

    public static final class UvmEntryBuilder {
        private int userVerificationMethod;
        private short keyProtectionType;
        private short matcherProtectionType;

        @androidx.annotation.NonNull
        public UvmEntry build() {
            return new UvmEntry(this.userVerificationMethod, this.keyProtectionType, this.matcherProtectionType);
        }

        @androidx.annotation.NonNull
        public UvmEntryBuilder setKeyProtectionType(short s) {
            this.keyProtectionType = s;
            return this;
        }

        @androidx.annotation.NonNull
        public UvmEntryBuilder setMatcherProtectionType(short s) {
            this.matcherProtectionType = s;
            return this;
        }

        @androidx.annotation.NonNull
        public UvmEntryBuilder setUserVerificationMethod(int i) {
            this.userVerificationMethod = i;
            return this;
        }
    }

    @SafeParcelable.Constructor
    UvmEntry(@SafeParcelable.Param(id = 1) int i, @SafeParcelable.Param(id = 2) short s, @SafeParcelable.Param(id = 3) short s2) {
        this.userVerificationMethod = i;
        this.keyProtectionType = s;
        this.matcherProtectionType = s2;
    }

    public short getKeyProtectionType() {
        return this.keyProtectionType;
    }

    public short getMatcherProtectionType() {
        return this.matcherProtectionType;
    }

    public int getUserVerificationMethod() {
        return this.userVerificationMethod;
    }

    @Override
    public boolean equals(@androidx.annotation.NonNull Object object) {
        if (!(object instanceof UvmEntry)) {
            return false;
        }
        UvmEntry uvmEntry = (UvmEntry) object;
        // All three values must match; for example, entries (2, 1, 1) and (2, 1, 4) differ only in
        // matcher protection type and compare unequal.
        if (this.userVerificationMethod == uvmEntry.userVerificationMethod && this.keyProtectionType == uvmEntry.keyProtectionType && this.matcherProtectionType == uvmEntry.matcherProtectionType) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boxes each value so Objects.hashCode can combine them, covering the same three fields as
        // equals.
        return Objects.hashCode(Integer.valueOf(this.userVerificationMethod), Short.valueOf(this.keyProtectionType), Short.valueOf(this.matcherProtectionType));
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field widths must line up with how the fields are read: id 1 is written as an int and
        // ids 2 and 3 as shorts, so changing a field's type means changing the matching read too.
        SafeParcelWriter.writeInt(parcel, 1, getUserVerificationMethod());
        SafeParcelWriter.writeShort(parcel, 2, getKeyProtectionType());
        SafeParcelWriter.writeShort(parcel, 3, getMatcherProtectionType());
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

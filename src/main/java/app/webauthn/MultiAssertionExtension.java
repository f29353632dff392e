/*
 * Wraps a single boolean as a SafeParcelable, written under field id 1 and read back by
 * MultiAssertionExtensionCreator through CREATOR. Equality and hashing both go through the boxed
 * Boolean, so two instances are equal exactly when their flags match.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleMultiAssertionExtensionCreator")
public final class MultiAssertionExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MultiAssertionExtension> CREATOR = new MultiAssertionExtensionCreator();
    @SafeParcelable.Field(getter = "getRequestForMultiAssertion", id = 1)
    @androidx.annotation.NonNull
    private final boolean requestForMultiAssertion;

    @SafeParcelable.Constructor
    public MultiAssertionExtension(@SafeParcelable.Param(id = 1) @androidx.annotation.NonNull boolean z) {
        // Boxing a primitive yields a non-null Boolean, so the null check always passes and the
        // stored value is simply z.
        this.requestForMultiAssertion = ((Boolean) Preconditions.checkNotNull(Boolean.valueOf(z))).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiAssertionExtension)) {
            return false;
        }
        return Boolean.valueOf(this.requestForMultiAssertion).equals(Boolean.valueOf(((MultiAssertionExtension) obj).requestForMultiAssertion));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Boolean.valueOf(this.requestForMultiAssertion));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // A primitive boolean has no null case, so field 1 is always written.
        SafeParcelWriter.writeBoolean(parcel, 1, this.requestForMultiAssertion);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

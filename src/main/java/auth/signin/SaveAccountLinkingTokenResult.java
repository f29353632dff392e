/*
 * Wraps an optional PendingIntent as a parcelable result. Unlike SavePasswordResult it allows
 * null, and hasPendingIntent reports whether an intent is present. The intent is written as field
 * id 1 and is the only input to equals and hashCode.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "SaveAccountLinkingTokenResultCreator")
public class SaveAccountLinkingTokenResult extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new IntentStateCreator();

    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    private final PendingIntent pendingIntent;

    @SafeParcelable.Constructor
    public SaveAccountLinkingTokenResult(@Nullable @SafeParcelable.Param(id = 1) final PendingIntent pendingIntent) {
        // There is no null check, so a result without an intent is valid.
        this.pendingIntent = pendingIntent;
    }

    @Nullable
    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public boolean hasPendingIntent() {
        // Callers should test this before using getPendingIntent, which returns null when this is
        // false.
        return this.pendingIntent != null;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (!(obj instanceof SaveAccountLinkingTokenResult)) {
            return false;
        }
        final auth.signin.SaveAccountLinkingTokenResult saveAccountLinkingTokenResult = (auth.signin.SaveAccountLinkingTokenResult) obj;
        // Objects.equal treats two null intents as equal, so any two empty results compare equal.
        return Objects
                .equal(this.pendingIntent, saveAccountLinkingTokenResult.pendingIntent);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull set to false, a null intent writes nothing, and the parcel then has no
        // field 1.
        SafeParcelWriter.writeParcelable(out, 1, this.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}

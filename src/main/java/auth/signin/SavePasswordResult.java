/*
 * Holds a required PendingIntent as a parcelable result, written as field id 1. The constructor
 * rejects null, and equality and hash depend on the intent alone. SavePasswordResultCreator reads
 * the result back through the same constructor, so a parcel without field 1 fails on reading.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
@SafeParcelable.Class(creator = "SavePasswordResultCreator")
public class SavePasswordResult extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<SavePasswordResult> CREATOR = new SavePasswordResultCreator();

    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    private final PendingIntent pendingIntent;

    @SafeParcelable.Constructor
    public SavePasswordResult(@NonNull @SafeParcelable.Param(id = 1) final PendingIntent pendingIntent) {
        super();
        // Throws NullPointerException on null, so getPendingIntent never returns null.
        this.pendingIntent = Preconditions
                .checkNotNull(pendingIntent);
    }

    /**
     * Returns the {@link PendingIntent} associated with this result object.
     */
    @NonNull
    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (!(obj instanceof SavePasswordResult)) {
            return false;
        }
        final auth.signin.SavePasswordResult savePasswordResult = (auth.signin.SavePasswordResult) obj;
        // Delegates to PendingIntent equality on the single field.
        return Objects
                .equal(this.pendingIntent, savePasswordResult.pendingIntent);
    }

    @Override
    public int hashCode() {
        // Hashes the one field, which keeps it consistent with equals.
        return Objects.hashCode(this.pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(out);
        // The id 1 must match what SavePasswordResultCreator reads. Under any other id the field
        // would be skipped there, and the rebuild would fail the null check.
        SafeParcelWriter.writeParcelable(out, 1, this.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}

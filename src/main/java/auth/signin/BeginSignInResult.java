/*
 * Carries a single non-null PendingIntent as a parcelable result. The constructor rejects null,
 * and writeToParcel stores the intent under field id 1 inside a SafeParcel object header.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
@SafeParcelable.Class(creator = "BeginSignInResultCreator")
public final class BeginSignInResult extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new ConnectedCallback();

    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    private final PendingIntent pendingIntent;

    @SafeParcelable.Constructor
    public BeginSignInResult(@SafeParcelable.Param(id = 1) @NonNull PendingIntent pendingIntent) {
        super();
        // Throws NullPointerException on a null intent, so getPendingIntent can always return a
        // non-null value.
        this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The start offset returned here must be handed to finishObjectHeader, which patches in
        // the total length once the field has been written.
        final int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

/*
 * Holds one int theme, written to the parcel as field id 1, and bases equality and hash on theme
 * alone. Instances come from the builder, whose build always yields theme 0, or from the
 * package-private constructor.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "GetPhoneNumberHintIntentRequestCreator")
public class GetPhoneNumberHintIntentRequest extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new Composer();

    @SafeParcelable.Field(getter = "getTheme", id = 1)
    private final int theme;

    @SafeParcelable.Constructor
    GetPhoneNumberHintIntentRequest(
            @SafeParcelable.Param(id = 1) final int theme) {
        this.theme = theme;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(out);
        // The id 1 has to match the id the reading side expects for theme.
        SafeParcelWriter.writeInt(out, 1, this.theme);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof GetPhoneNumberHintIntentRequest)) {
            return false;
        }
        final GetPhoneNumberHintIntentRequest comp = (GetPhoneNumberHintIntentRequest) obj;
        // Objects.equal boxes both ints, so this amounts to plain value equality on theme.
        return Objects.equal(theme, comp.theme);
    }

    @Override
    public int hashCode() {
        // The hash depends only on theme, which keeps it consistent with equals.
        return (Objects.hashCode(this.theme)
        );
    }

    @NonNull
    public static GetPhoneNumberHintIntentRequest.GetPhoneNumberHintIntentRequestBuilder newBuilder() {
        return new GetPhoneNumberHintIntentRequestBuilder();
    }

    public static final class GetPhoneNumberHintIntentRequestBuilder {
        @NonNull
        public GetPhoneNumberHintIntentRequest build() {
            // The builder has no setters, so every request it builds carries theme 0.
            return new auth.signin.GetPhoneNumberHintIntentRequest(
                    0);
        }

        /**
         * Being private, this constructor leaves newBuilder as the only way to get a builder.
         */
        private GetPhoneNumberHintIntentRequestBuilder() {
        }
    }
}

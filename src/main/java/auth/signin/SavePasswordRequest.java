/*
 * Holds a request to save a password: a required SignInPassword, an optional session id and an int
 * theme, written as field ids 1 to 3. Instances are built through the nested builder or rebuilt
 * from another request with builderFrom, and the constructor rejects a null SignInPassword. equals
 * compares all three fields while hashCode uses only the password and session id. Equal requests
 * still always hash alike.
 */
package auth.signin;

import com.google.android.gms.auth.api.identity.SignInPassword;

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
@SafeParcelable.Class(creator = "SavePasswordRequestCreator")
public class SavePasswordRequest extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new SavePasswordRequestCreator();

    @SafeParcelable.Field(getter = "getSignInPassword", id = 1)
    private final SignInPassword signInPassword;

    @Nullable
    @SafeParcelable.Field(getter = "getSessionId", id = 2)
    private final String sessionId;

    @SafeParcelable.Field(getter = "getTheme", id = 3)
    private final int theme;

    @SafeParcelable.Constructor
    SavePasswordRequest(@SafeParcelable.Param(id = 1) final SignInPassword signInPassword,
                        @Nullable @SafeParcelable.Param(id = 2) final String sessionId, @SafeParcelable.Param(id = 3) final int theme) {
        // Throws NullPointerException when no password is given. That happens with a builder that
        // never called setSignInPassword, or with a parcel read by SavePasswordRequestCreator that
        // lacks field 1.
        this.signInPassword = Preconditions.checkNotNull(signInPassword);
        this.sessionId = sessionId;
        this.theme = theme;
    }

    @NonNull
    public static SavePasswordRequest.SavePasswordRequestBuilder newBuilder() {
        return new SavePasswordRequest.SavePasswordRequestBuilder();
    }

    @NonNull
    public static SavePasswordRequest.SavePasswordRequestBuilder builderFrom(
            @NonNull final auth.signin.SavePasswordRequest savePasswordRequest) {
        Preconditions.checkNotNull(savePasswordRequest);
        SavePasswordRequest.SavePasswordRequestBuilder builder = newBuilder();
        builder.setSignInPassword(savePasswordRequest.getSignInPassword());
        builder.setTheme(savePasswordRequest.theme);
        // Copying only a non-null session id gives the same builder state as copying null, since
        // the builder field starts as null.
        final String sessionId = savePasswordRequest.sessionId;
        if (sessionId != null) {
            builder.setSessionId(sessionId);
        }
        return builder;
    }

    @NonNull
    public SignInPassword getSignInPassword() {
        return this.signInPassword;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (!(obj instanceof SavePasswordRequest)) {
            return false;
        }
        final auth.signin.SavePasswordRequest savePasswordRequest = (SavePasswordRequest) obj;
        // All three fields must match, and two null session ids count as equal.
        return Objects
                .equal(this.signInPassword,
                        savePasswordRequest.signInPassword)
                && Objects.equal(this.sessionId,
                savePasswordRequest.sessionId)
                && this.theme == savePasswordRequest.theme;
    }

    @Override
    public int hashCode() {
        // Theme is left out of the hash, so requests that differ only in theme collide but still
        // compare unequal.
        return Objects.hashCode(this.signInPassword, this.sessionId);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(out);
        // These field ids must match the cases in SavePasswordRequestCreator. A null sessionId is
        // left out of the parcel.
        SafeParcelWriter.writeParcelable(out, 1, this.getSignInPassword(), flags, false);
        SafeParcelWriter.writeString(out, 2, this.sessionId, false);
        SafeParcelWriter.writeInt(out, 3, this.theme);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Deprecated
    public static final class SavePasswordRequestBuilder {
        private SignInPassword signInPassword;
        @Nullable private String sessionId;
        private int theme;

        @NonNull
        public SavePasswordRequest build() {
            // Checks nothing itself and relies on the constructor to do the null check on the
            // password.
            return new SavePasswordRequest(this
                    .signInPassword, this.sessionId, this.theme);
        }

        @NonNull
        public SavePasswordRequest.SavePasswordRequestBuilder setSignInPassword(
                @NonNull final SignInPassword signInPassword) {
            // A null value is stored here without complaint and is only rejected when build runs.
            this.signInPassword = signInPassword;
            return this;
        }

        @NonNull
        public final SavePasswordRequest.SavePasswordRequestBuilder setSessionId(
                @NonNull final String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @NonNull
        public final SavePasswordRequest.SavePasswordRequestBuilder setTheme(final int theme) {
            // Theme stays 0 when this is never called.
            this.theme = theme;
            return this;
        }
    }
}

/*
 * Describes a sign-in intent request: a required server client id plus an optional hosted-domain
 * filter, session id, nonce, phone-number flag and theme. Callers set values on the nested
 * builder, which keeps them in mutable fields and hands them to the package-private constructor
 * when build runs. builderFrom seeds a new builder from an existing request, so single fields can
 * then be changed. writeToParcel writes all six fields under ids 1 to 6, while equals and hashCode
 * use only five of them and leave sessionId out.
 */
package auth.signin;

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
@SafeParcelable.Class(creator = "GetSignInIntentRequestCreator")
public class GetSignInIntentRequest extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new GetSignInIntentRequestCreator();

    /**
     * This is field id 1, and it is never null after construction because the constructor checks
     * it.
     */
    @SafeParcelable.Field(getter = "getServerClientId", id = 1)
    private final String serverClientId;

    @Nullable
    @SafeParcelable.Field(getter = "getHostedDomainFilter", id = 2)
    private final String hostedDomainFilter;

    /**
     * The session id is written to the parcel and copied by builderFrom, but it takes no part in
     * equals or hashCode.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getSessionId", id = 3)
    private final String sessionId;

    @Nullable
    @SafeParcelable.Field(getter = "getNonce", id = 4)
    private final String nonce;

    @SafeParcelable.Field(getter = "requestVerifiedPhoneNumber", id = 5)
    private final boolean requestVerifiedPhoneNumber;

    /**
     * The theme int is passed through unchanged and stays 0 when the builder never sets it.
     */
    @SafeParcelable.Field(getter = "getTheme", id = 6)
    private final int theme;

    @SafeParcelable.Constructor
    GetSignInIntentRequest(
            @SafeParcelable.Param(id = 1) final String serverClientId,
            @Nullable @SafeParcelable.Param(id = 2) final String hostedDomainFilter,
            @Nullable @SafeParcelable.Param(id = 3) final String sessionId,
            @Nullable @SafeParcelable.Param(id = 4) final String nonce,
            @SafeParcelable.Param(id = 5) final boolean requestVerifiedPhoneNumber,
            @SafeParcelable.Param(id = 6) final int theme) {
        // Throws NullPointerException when serverClientId is null, so a builder that never called
        // setServerClientId fails at build time.
        this.serverClientId = Preconditions.checkNotNull(serverClientId);
        this.hostedDomainFilter = hostedDomainFilter;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
    }

    @NonNull
    public static GetSignInIntentRequest.GetSignInIntentRequestBuilder newBuilder() {
        return new GetSignInIntentRequest.GetSignInIntentRequestBuilder();
    }

    @NonNull
    public static GetSignInIntentRequest.GetSignInIntentRequestBuilder builderFrom(
            @NonNull final auth.signin.GetSignInIntentRequest getSignInIntentRequest) {
        // Fails at once on a null source, before any builder is created.
        Preconditions.checkNotNull(getSignInIntentRequest);
        final GetSignInIntentRequest.GetSignInIntentRequestBuilder builder = newBuilder();
        builder.setServerClientId(getSignInIntentRequest.getServerClientId());
        builder.setNonce(getSignInIntentRequest.getNonce());
        builder.setHostedDomainFilter(getSignInIntentRequest.getHostedDomainFilter());
        // Reads private fields of the source directly, which works because this static method
        // belongs to the same class.
        builder.setRequestVerifiedPhoneNumber(getSignInIntentRequest.requestVerifiedPhoneNumber);
        builder.setTheme(getSignInIntentRequest.theme);
        final String sessionId = getSignInIntentRequest.sessionId;
        // The builder's sessionId already starts as null, so skipping the setter for a null value
        // gives the same state as copying it.
        if (sessionId != null) {
            builder.setSessionId(sessionId);
        }
        return builder;
    }

    @Nullable public String getHostedDomainFilter() {
        return this.hostedDomainFilter;
    }

    /**
     * Returns the current nonce value set for a previous builder operation. See
     * {@link GetSignInIntentRequest.GetSignInIntentRequestBuilder#setNonce(String)}.
     */
    @Nullable public String getNonce() {
        return this.nonce;
    }

    /**
     * Returns the current server client ID value set for a previous builder operation. See
     * {@link GetSignInIntentRequest.GetSignInIntentRequestBuilder#setServerClientId(String)}.
     */
    @NonNull public String getServerClientId() {
        return this.serverClientId;
    }

    @Deprecated
    public boolean requestVerifiedPhoneNumber() {
        return this.requestVerifiedPhoneNumber;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof GetSignInIntentRequest)) {
            return false;
        }
        final auth.signin.GetSignInIntentRequest comp = (auth.signin.GetSignInIntentRequest) obj;
        // Compares serverClientId, nonce, hostedDomainFilter, the phone-number flag and theme, so
        // two requests that differ only in sessionId are equal.
        return Objects.equal(this.serverClientId, comp.serverClientId) && Objects.equal(this.nonce, comp.nonce)
                && Objects.equal(this.hostedDomainFilter, comp.hostedDomainFilter)
                && Objects.equal(this.requestVerifiedPhoneNumber, comp.requestVerifiedPhoneNumber)
                && this.theme == comp.theme;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests share a hash.
        return Objects.hashCode(this.serverClientId, this.hostedDomainFilter, this.nonce,
                this.requestVerifiedPhoneNumber, this.theme);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Each field id written here must match the id the reading creator uses. Because the last
        // argument is false, a null string writes no field at all.
        final int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.getServerClientId(), false);
        SafeParcelWriter.writeString(out, 2, this.getHostedDomainFilter(), false);
        SafeParcelWriter.writeString(out, 3, this.sessionId, false);
        SafeParcelWriter.writeString(out, 4, this.getNonce(), false);
        // Goes through the deprecated accessor, which returns the same stored flag.
        SafeParcelWriter.writeBoolean(out, 5, this.requestVerifiedPhoneNumber());
        SafeParcelWriter.writeInt(out, 6, this.theme);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /*
     * Builder object used to construct a {@link GetSignInIntentRequest} instance.
     */
    public static final class GetSignInIntentRequestBuilder {
        /**
         * Starts as null. build passes it to the constructor, which rejects null.
         */
        private String serverClientId;
        @Nullable private String hostedDomainFilter;
        @Nullable private String sessionId;
        @Nullable private String nonce;
        private boolean requestVerifiedPhoneNumber;
        /**
         * Starts at 0 if setTheme is never called.
         */
        private int theme;

        /**
         * Returns a new {@link GetSignInIntentRequest} instance configured with the data that has
         * been set.
         */
        @NonNull
        public GetSignInIntentRequest build() {
            // Each call creates a new request from the current values, so the builder can be
            // changed and reused between builds.
            return new GetSignInIntentRequest( this.serverClientId, this.hostedDomainFilter,
                    this.sessionId, this.nonce, this.requestVerifiedPhoneNumber, this.theme);
        }

        @NonNull
        public GetSignInIntentRequest.GetSignInIntentRequestBuilder setHostedDomainFilter(@Nullable final String hostedDomainFilter) {
            // Null clears any earlier filter. Like every setter here, this one returns the builder
            // so calls can be chained.
            this.hostedDomainFilter = hostedDomainFilter;
            return this;
        }

        @NonNull
        public GetSignInIntentRequest.GetSignInIntentRequestBuilder setNonce(@Nullable final String nonce) {
            this.nonce = nonce;
            return this;
        }

        @Deprecated
        @NonNull
        public GetSignInIntentRequest.GetSignInIntentRequestBuilder setRequestVerifiedPhoneNumber(final boolean requestVerifiedPhoneNumber) {
            this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
            return this;
        }

        @NonNull
        public GetSignInIntentRequest.GetSignInIntentRequestBuilder setServerClientId(@NonNull final String serverClientId) {
            // Rejects null right away, unlike the string setters for the optional fields.
            this.serverClientId = Preconditions.checkNotNull(serverClientId);
            return this;
        }

        @NonNull
        public final GetSignInIntentRequest.GetSignInIntentRequestBuilder setSessionId(
                @Nullable final String sessionId) {
            // Null is accepted, and it keeps sessionId out of the parcel.
            this.sessionId = sessionId;
            return this;
        }

        @NonNull
        public final GetSignInIntentRequest.GetSignInIntentRequestBuilder setTheme(final int theme) {
            this.theme = theme;
            return this;
        }
    }
}

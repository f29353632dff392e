/*
 * Holds an optional API name as an immutable value, built through ApiKeyBuilder and exported by
 * toBundle as a Bundle entry under "api". Equality and hash code depend only on that name, so two
 * keys built with the same name, or both with none, are equal. defaultInstance is built with no
 * name, so its bundle is empty.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Objects;
import android.os.Bundle;

@com.google.android.gms.common.annotation.KeepForSdk
public class ApiKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    @androidx.annotation.Nullable
    private final String apiName;

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static ApiKeyBuilder builder() {
        // The argument is ignored, and the builder starts with a null name, so calling build()
        // without setApiName gives a key equal to defaultInstance.
        return new ApiKeyBuilder(null);
    }

    @androidx.annotation.NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String name = apiName;
        // A null name adds no entry, so reading "api" from the returned Bundle gives null because
        // the key is absent.
        if (name != null)
            bundle.putString("api", name);
        return bundle;
    }

    /**
     * Builder for an ApiKey.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public static class ApiKeyBuilder {

        @androidx.annotation.Nullable
        private String apiName;

        private ApiKeyBuilder() {
        }

        /**
         * The argument is not stored or read; this package-visible constructor is the one
         * builder() calls.
         */
        ApiKeyBuilder(Object token) {
        }

        /**
         * Sets the name stored under "api" in the bundle of the ApiKey.
         *
         * @param apiName the API name, may be null.
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @com.google.android.gms.common.annotation.KeepForSdk
        @androidx.annotation.NonNull
        public ApiKeyBuilder setApiName(@androidx.annotation.Nullable String apiName) {
            this.apiName = apiName;
            return this;
        }

        /**
         * Builds the ApiKey class from the given arguments.
         *
         * @return a fully built ApiKey.
         */
        @com.google.android.gms.common.annotation.KeepForSdk
        @androidx.annotation.NonNull
        public ApiKey build() {
            // Each call makes a new key from the current name, so a later setApiName call does not
            // change keys already built.
            return new ApiKey(apiName, null);
        }
    }

    /**
     * The second argument is not stored or read.
     */
    ApiKey(String apiName, Object disambiguation) {
        this.apiName = apiName;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object other) {
        if (other == null || !(other instanceof ApiKey)) {
            return false;
        } else {
            if (other == this) {
                return true;
            }

            ApiKey apiKey = (ApiKey) other;
            // Objects.equal treats two nulls as equal, so two unnamed keys compare equal.
            return Objects.equal(apiName, apiKey.apiName);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(apiName);
    }

    /**
     * Built with no name, so toBundle on it returns an empty Bundle.
     */
    @androidx.annotation.NonNull
    public static final ApiKey defaultInstance = ApiKey.builder().build();
}

package app.signin.parcel;

import android.os.Bundle;

/**
 * Equality and hash depend only on apiName. Two keys with the same name, or both without one, are
 * equal.
 */
@p50.a_2
public class ApiKey implements q50.a_2.d_2.f_2 {
    @r.q0_2
    private final String apiName;

    @p50.a_2
    @r.o0_2
    public static ApiKeyBuilder builder() {
        return new ApiKeyBuilder(null);
    }

    @r.o0_2
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String name = apiName;
        // A null name leaves the bundle empty instead of storing an "api" entry.
        if (name != null)
            bundle.putString("api", name);
        return bundle;
    }

    /**
     * Builder for an ApiKey.
     */
    @p50.a_2
    public static class ApiKeyBuilder {

        @r.q0_2
        private String apiName;

        private ApiKeyBuilder() {
        }

        ApiKeyBuilder(SyntheticBuilderToken token) {
        }

        /**
         * Sets the name stored under "api" in the bundle of the ApiKey.
         *
         * @param apiName the API name, may be null.
         */
        @mb0.a_2
        @p50.a_2
        @r.o0_2
        public ApiKeyBuilder setApiName(@r.q0_2 String apiName) {
            this.apiName = apiName;
            return this;
        }

        /**
         * Builds the ApiKey class from the given arguments.
         *
         * @return a fully built ApiKey.
         */
        @p50.a_2
        @r.o0_2
        public ApiKey build() {
            // Each call returns a new key. Keys compare by name, not identity.
            return new ApiKey(apiName, null);
        }
    }

    ApiKey(String apiName, SyntheticToken disambiguation) {
        this.apiName = apiName;
    }

    @Override
    public final boolean equals(@r.q0_2 Object other) {
        if (other == null || !(other instanceof ApiKey)) {
            return false;
        } else {
            if (other == this) {
                return true;
            }

            ApiKey apiKey = (ApiKey) other;
            return ObjectUtils.equal(apiName, apiKey.apiName);
        }
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(apiName);
    }

    /**
     * Built with no api name. It is the key used by ApiClients.createDefault.
     */
    @r.o0_2
    public static final ApiKey defaultInstance = ApiKey.builder().build();
}

package app.signin.parcel;

import android.content.Context;

/**
 * Static factory. The private constructor blocks instantiation.
 */
@p50.a_2
public class ApiClients {
    /**
     * Creates a {@link ApiClient} with the default {@link ApiKey}.
     */
    @p50.a_2
    @r.o0_2
    public static ApiClient createDefault(@r.o0_2 Context context) {
        // The default key has no api name, so it equals any other key built without one.
        return create(context, ApiKey.defaultInstance);
    }

    /**
     * Creates an ApiClient with the given {@link ApiKey}.
     *
     * @param context the Context the ApiClient is created in.
     * @param apiKey  the ApiKey to be used when creating the ApiClient
     * @return an ApiClient that used the supplied ApiKey.
     */
    @p50.a_2
    @r.o0_2
    public static ApiClient create(@r.o0_2 Context context, @r.o0_2 ApiKey apiKey) {
        return new y50.p_2(context, apiKey);
    }

    private ApiClients() {
    }
}

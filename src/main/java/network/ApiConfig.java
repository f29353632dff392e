package network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Settings of the app's back-end calls, set once when the app starts (Application.onCreate): the base
 * URL, the platform and the OS version. It builds the one Retrofit client that api.ApiClient uses for the
 * legacy API interfaces of com.prinonia.businessapp.network; each request carries the platform, the OS
 * version and, once logged in, the session's access token.
 */
public final class ApiConfig {

    /**
     * volatile so a thread reading after initialize sees the fully built instance.
     */
    private static volatile ApiConfig instance;

    private final Context context;
    private final String baseUrl;
    private final String platform;
    private final String osVersion;
    private final Retrofit retrofit;
    private volatile String accessToken;

    private ApiConfig(Context context, String baseUrl, String platform, String osVersion) {
        // The application context is kept so the static instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        // Retrofit needs a base URL ending in '/'; for example, "v1" becomes "v1/" and "v1/" is
        // kept.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.platform = platform;
        this.osVersion = osVersion;
        // A connection gives up after 30 seconds, and a read waits up to 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any platform or osVersion value the request already had.
                    Request.Builder request = chain.request().newBuilder()
                            .header("platform", this.platform)
                            .header("osVersion", this.osVersion);
                    // The token is read once so it cannot change between the null check and the
                    // header.
                    String token = accessToken;
                    // A request that sets its own Authorization header keeps it; otherwise the
                    // session token is added.
                    if (token != null && chain.request().header("Authorization") == null) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Called once at start; a later call replaces the settings (and drops the session token). */
    public static void initialize(Context context, String baseUrl, String platform, String osVersion) {
        // A new instance builds a new client and starts with no access token.
        instance = new ApiConfig(context, baseUrl, platform, osVersion);
    }

    public static ApiConfig getInstance() {
        if (instance == null) {
            // Fails fast when used before Application.onCreate has run initialize.
            throw new IllegalStateException("ApiConfig.initialize has not run");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /** The session token sent with each call after login; null after logout. */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** The implementation of one of the app's Retrofit interfaces. */
    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}

package app.auth.dto;

import android.util.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import response.BaseResponse2;

/**
 * Answer of auth/login and registration/login: the session tokens, the feature switches of the
 * agent and the configurable texts.
 */
public class AuthResponse extends BaseResponse2 {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("customToken")
    private String customToken;
    @Expose
    @SerializedName("nonce")
    private String nonce;
    /**
     * Gson leaves a flag the server omits at false.
     */
    @Expose
    @SerializedName("geoFenceEnabled")
    private boolean geoFenceEnabled;
    @Expose
    @SerializedName("bankAccDeLinkEnabled")
    private boolean bankAccDeLinkEnabled;
    @Expose
    @SerializedName("recordExceptionEnabled")
    private boolean recordExceptionEnabled;
    @Expose
    @SerializedName("agentCampaignEnabled")
    private boolean agentCampaignEnabled;
    @Expose
    @SerializedName("featureAccess")
    private List<Feature> featureAccess;
    @Expose
    @SerializedName("configurableTextDto")
    private ConfigurableText configurableTextDto;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCustomToken() {
        return customToken;
    }

    public String getNonce() {
        return nonce;
    }

    public boolean isGeoFenceEnabled() {
        return geoFenceEnabled;
    }

    public boolean isBankAccDeLinkEnabled() {
        return bankAccDeLinkEnabled;
    }

    public boolean isRecordExceptionEnabled() {
        return recordExceptionEnabled;
    }

    public boolean isAgentCampaignEnabled() {
        return agentCampaignEnabled;
    }

    /** An empty text set when the server sends none. */
    public ConfigurableText getConfigurableTextDto() {
        // A fresh empty object on each call when absent, so changes made to it are not kept.
        return configurableTextDto == null ? new ConfigurableText() : configurableTextDto;
    }

    /**
     * The feature switches as the session store keeps them: feature id to enabled flag, and the
     * names of the enabled features for the legacy cache.
     */
    public Pair<HashMap<Integer, Boolean>, List<String>> getFeatureAccess() {
        // Built anew on every call. Example: [{1, "A", true}, {2, "B", false}] gives {1=true,
        // 2=false} and ["A"].
        HashMap<Integer, Boolean> byId = new HashMap<>();
        List<String> enabled = new ArrayList<>();
        // No featureAccess gives an empty map and an empty list.
        if (featureAccess != null) {
            for (Feature feature : featureAccess) {
                // A repeated featureId keeps the flag of its last entry.
                byId.put(feature.id, feature.enabled);
                // An enabled feature without a name goes into the map but not into the name list.
                if (feature.enabled && feature.name != null) {
                    enabled.add(feature.name);
                }
            }
        }
        return new Pair<>(byId, enabled);
    }

    /** One feature switch of the login answer. */
    public static class Feature {
        @Expose
        @SerializedName("featureId")
        int id;
        @Expose
        @SerializedName("featureName")
        String name;
        @Expose
        @SerializedName("enabled")
        boolean enabled;
    }
}

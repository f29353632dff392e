/*
 * Collects the settings a client connection is configured with: an optional account, a base scope
 * set, per-API zab entries whose zaa collections add scopes, a gravity, an optional popup view,
 * package and class names, and sign-in options. The main constructor freezes the scopes and
 * computes allRequiredScopes once, as the union of the base scopes and every per-API scope set.
 * getScopesForApi and getAllRequiredScopes therefore never change stored state.
 * ClientSettingsBuilder and fromContext produce settings with no per-API options, gravity 0 and no
 * view. sessionId is the only value that can change after construction.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@com.google.android.gms.common.annotation.KeepForSdk
public final class ClientSettings {
    @androidx.annotation.Nullable
    private final Account account;
    /**
     * Unmodifiable view of the set the caller passed, or an empty set when null was passed.
     */
    private final Set scopes;
    /**
     * Union of scopes and the zaa scopes of every optionsByApi value; it is computed once in the
     * constructor and never changes after that.
     */
    private final Set allRequiredScopes;
    /**
     * Maps each Api to its zab entry; it is an empty map when the constructor received null.
     */
    private final Map optionsByApi;
    private final String packageName;
    private final String realClientClassName;
    private final com.google.android.gms.signin.SignInOptions attributionSource;
    private final int gravity;

    @androidx.annotation.Nullable
    private final View view;
    /**
     * The only non-final field; it stays null until setSessionId is called.
     */
    private Integer sessionId;

    /**
     * @param account               the account
     * @param scopes                the set of scopes.
     * @param optionsByApi          map containing API options by the API used to call them.
     * @param gravity               the client gravity.
     * @param view                  the popup view.
     * @param packageName           the package name.
     * @param realClientClassName   the real client class name.
     * @param attributionSource     the source of the attribution.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public ClientSettings(@androidx.annotation.NonNull Account account,
                          @androidx.annotation.NonNull Set<Scope> scopes,
                          @androidx.annotation.NonNull Map<com.google.android.gms.common.api.Api<?>, com.google.android.gms.common.internal.zab> optionsByApi,
                          int gravity,
                          @androidx.annotation.Nullable View view,
                          @androidx.annotation.NonNull String packageName,
                          @androidx.annotation.NonNull String realClientClassName,
                          @androidx.annotation.Nullable com.google.android.gms.signin.SignInOptions attributionSource) {
        // Delegates to the main constructor with false as the last argument. The main constructor
        // accepts a null account even though this one marks it non-null.
        this(account, scopes, optionsByApi, gravity, view, packageName, realClientClassName, attributionSource, false);
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static ClientSettings fromContext(@androidx.annotation.NonNull Context context) {
        // Sets only the package name and the runtime class name of the context; for an activity of
        // class MainActivity the class name is its fully qualified name. The result has no
        // account, empty scopes and an empty options map.
        return new ClientSettingsBuilder().setPackageName(context.getPackageName())
                .setRealClientClassName(context.getClass().getName()).build();
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.Nullable
    public Account getAccount() {
        return account;
    }

    /**
     * Returns the name of the account, or null if no account was set.
     */
    @Deprecated
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.Nullable
    public String getAccountName() {
        Account account = this.account;
        return account != null ? account.name : null;
    }

    /**
     * Returns the account, or a default "com.google" account if none was set.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public Account getAccountOrDefault() {
        Account account = this.account;
        // When no account was set, each call builds a new Account, so callers get equal but not
        // identical defaults.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    /**
     * Returns the scopes together with the scopes of every {@link ClientSettings.ApiSettings}.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public Set<Scope> getAllRequiredScopes() {
        // Returns the set computed in the constructor; it cannot be modified, so callers cannot
        // add scopes through it.
        return allRequiredScopes;
    }

    /**
     * Returns the scopes together with the scopes of the settings for the given API.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public Set<Scope> getScopesForApi(@androidx.annotation.NonNull com.google.android.gms.common.api.Api<?> api) {
        com.google.android.gms.common.internal.zab settings = (com.google.android.gms.common.internal.zab) this.optionsByApi.get(api);
        // An API with no entry, or with an entry whose zaa is empty, gets the shared base set
        // itself, and no copy is made.
        if (settings == null || settings.zaa.isEmpty()) {
            return this.scopes;
        } else {
            // Otherwise a new mutable HashSet is returned: base {A} with API scopes {B, A} gives
            // {A, B}, and changing that set does not affect these settings.
            Set set = new HashSet(this.scopes);
            set.addAll(settings.zaa);
            return set;
        }
    }

    /**
     * Returns the client gravity.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public int getGravity() {
        return gravity;
    }

    /**
     * Returns the package name.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the scopes.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Returns the popup view.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.Nullable
    public View getPopupView() {
        return view;
    }

    @androidx.annotation.NonNull
    public final com.google.android.gms.signin.SignInOptions getAttributionSource() {
        return attributionSource;
    }

    @androidx.annotation.Nullable
    public final Integer getSessionId() {
        return sessionId;
    }

    @androidx.annotation.Nullable
    public final String getRealClientClassName() {
        return realClientClassName;
    }

    @androidx.annotation.NonNull
    public final Map getOptionsByApi() {
        return optionsByApi;
    }

    /**
     * Replaces any earlier value; getSessionId is the only reader in this class.
     */
    public final void setSessionId(@androidx.annotation.NonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    public ClientSettings(@androidx.annotation.Nullable Account account,
                          @androidx.annotation.NonNull Set set,
                          @androidx.annotation.NonNull Map optionsByApi,
                          int gravity,
                          @androidx.annotation.Nullable View view,
                          @androidx.annotation.NonNull String packageName,
                          @androidx.annotation.NonNull String realClientClassName,
                          @androidx.annotation.Nullable com.google.android.gms.signin.SignInOptions attributionSource,
                          boolean logSessionId) {
        this.account = account;
        // The caller's set is wrapped, not copied, so later changes to it show through getScopes.
        // allRequiredScopes does not see such changes, because it is built from a copy below.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        // Null becomes an empty map, so the loop below and getScopesForApi need no null check.
        if (optionsByApi == null)
            optionsByApi = Collections.emptyMap();
        this.optionsByApi = optionsByApi;
        this.view = view;
        this.gravity = gravity;
        this.packageName = packageName;
        this.realClientClassName = realClientClassName;
        // A null source falls back to com.google.android.gms.signin.SignInOptions.zaa, so getAttributionSource never returns null.
        this.attributionSource = attributionSource == null ? com.google.android.gms.signin.SignInOptions.zaa : attributionSource;
        // The parameter is reused as the working set, starting as a copy of the base scopes.
        set = new HashSet(this.scopes);
        // Adds each entry's zaa scopes; the HashSet keeps a scope that appears in several entries
        // only once.
        for (com.google.android.gms.common.internal.zab settings : (Collection<com.google.android.gms.common.internal.zab>) optionsByApi.values()) {
            set.addAll(settings.zaa);
        }
        // Frozen after the union is complete, so later reads always see the same set.
        allRequiredScopes = Collections.unmodifiableSet(set);
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public static final class ClientSettingsBuilder {
        @androidx.annotation.Nullable
        private Account account;
        /**
         * Created by the first addScopes call. If no scopes were added it stays null, and the
         * constructor turns that null into an empty set.
         */
        private androidx.collection.ArraySet scopes;
        private String packageName;
        private String realClientClassName;
        /**
         * Fixed, with no setter, so every ClientSettings built by this builder gets this default.
         */
        private final com.google.android.gms.signin.SignInOptions attributionSource = com.google.android.gms.signin.SignInOptions.zaa;

        /**
         * Builds the ClientSettings object with given arguments.
         *
         * @return a fully built {@link ClientSettings} object.
         */
        @com.google.android.gms.common.annotation.KeepForSdk
        @androidx.annotation.NonNull
        public ClientSettings build() {
            // Passes a null options map, gravity 0 and no view. The builder's own scope set is
            // wrapped rather than copied, so calling addScopes on this builder after build also
            // changes the built settings' getScopes view.
            return new ClientSettings(account, scopes, null, 0, null, packageName, realClientClassName, attributionSource, false);
        }

        /**
         * Sets the package name for this client.
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @com.google.android.gms.common.annotation.KeepForSdk
        @androidx.annotation.NonNull
        public ClientSettingsBuilder setPackageName(@androidx.annotation.NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Adds the given scopes.
         *
         * @param scopes that should be added to the {@link ClientSettings} object.
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @androidx.annotation.NonNull
        public final ClientSettings.ClientSettingsBuilder addScopes(@androidx.annotation.NonNull Collection scopes) {
            if (this.scopes == null)
                this.scopes = new androidx.collection.ArraySet();
            // Equal scopes are stored once: adding [A, B] and then [B, C] leaves {A, B, C}.
            this.scopes.addAll(scopes);
            return this;
        }

        /**
         * Sets the account.
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @androidx.annotation.NonNull
        public final ClientSettings.ClientSettingsBuilder setAccount(@androidx.annotation.Nullable Account account) {
            this.account = account;
            return this;
        }

        /**
         * Sets the real client class name for this client.
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @androidx.annotation.NonNull
        public final ClientSettings.ClientSettingsBuilder setRealClientClassName(@androidx.annotation.NonNull String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }
    }
}

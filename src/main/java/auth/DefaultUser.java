/*
 * Holds a signed-in user as a parcelable AuthUser: cached token state, per-provider account
 * entries, metadata, multi-factor and passkey data. Either the public constructor plus
 * setProviderData builds it, or FirebaseUserCreator rebuilds it from a parcel through the
 * package-private constructor. Profile getters read the chosen default account entry, while
 * anonymity is worked out lazily from the provider count and the token's sign-in provider, then
 * cached. The SafeParcelable field ids here must match the ids written in writeToParcel and read
 * by FirebaseUserCreator.
 */
package auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.auth.AccountInfo;
import app.auth.AccountMetadata;
import app.auth.AuthUser;
import app.auth.MultiFactorManager;
import app.auth.ProviderCredential;
import app.auth.SecondFactorInfo;
import app.auth.TokenResult;
import app.common.Checks;
import app.core.AppInstance;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public class DefaultUser extends AuthUser {
    /**
     * The parcel reader that turns the fields written by writeToParcel back into a DefaultUser.
     */
    public static final Parcelable.Creator<DefaultUser> CREATOR = new FirebaseUserCreator();
    @SafeParcelable.Field(getter = "getDefaultOAuthCredential", id = 11)
    private ProviderCredential defaultOAuthCredential;
    @SafeParcelable.Field(getter = "getEnrolledPasskeys", id = 13)
    private List<zzafp> enrolledPasskeys;
    @SafeParcelable.Field(getter = "getCurrentVersion", id = 7)
    private String currentVersion;
    @SafeParcelable.Field(getter = "getDefaultAuthUserInfo", id = 2)
    private TradeState defaultAuthUserInfo;
    @SafeParcelable.Field(getter = "getCachedTokenState", id = 1)
    private zzafm cachedTokenState;
    @SafeParcelable.Field(getter = "getFirebaseAppName", id = 3)
    private String firebaseAppName;
    @SafeParcelable.Field(getter = "isAnonymous", id = 8)
    private Boolean anonymous;
    @SafeParcelable.Field(getter = "getMetadata", id = 9)
    private EmvConfig metadata;
    @SafeParcelable.Field(getter = "isNewUser", id = 10)
    private boolean newUser;
    @SafeParcelable.Field(getter = "getUserType", id = 4)
    private String userType;
    @SafeParcelable.Field(getter = "getProviders", id = 6)
    private List<String> providers;
    @SafeParcelable.Field(getter = "getUserInfos", id = 5)
    private List<TradeState> userInfos;
    @SafeParcelable.Field(getter = "getMultiFactorInfoList", id = 12)
    private MultiFactorInfoListHolder multiFactorInfoList;

    /**
     * Used only by the parcel creator; it assigns every field as read, with no checks, so fields
     * missing from the parcel stay null or false.
     */
    @SafeParcelable.Constructor
    DefaultUser(@SafeParcelable.Param(id = 1) zzafm cachedTokenState, @SafeParcelable.Param(id = 2) TradeState firebaseUserQuery, @SafeParcelable.Param(id = 3) String firebaseAppName, @SafeParcelable.Param(id = 4) String userType, @SafeParcelable.Param(id = 5) List userInfos, @SafeParcelable.Param(id = 6) List providers, @SafeParcelable.Param(id = 7) String currentVersion, @SafeParcelable.Param(id = 8) Boolean anonymous, @SafeParcelable.Param(id = 9) EmvConfig emvConfig, @SafeParcelable.Param(id = 10) boolean newUser, @SafeParcelable.Param(id = 11) ProviderCredential defaultOAuthCredential, @SafeParcelable.Param(id = 12) MultiFactorInfoListHolder multiFactorInfoListHolder, @SafeParcelable.Param(id = 13) List enrolledPasskeys) {
        this.cachedTokenState = cachedTokenState;
        this.defaultAuthUserInfo = firebaseUserQuery;
        this.firebaseAppName = firebaseAppName;
        this.userType = userType;
        this.userInfos = userInfos;
        this.providers = providers;
        this.currentVersion = currentVersion;
        this.anonymous = anonymous;
        this.metadata = emvConfig;
        this.newUser = newUser;
        this.defaultOAuthCredential = defaultOAuthCredential;
        this.multiFactorInfoList = multiFactorInfoListHolder;
        this.enrolledPasskeys = enrolledPasskeys;
    }

    /**
     * The app name, user type and version are fixed here; setProviderData then fills the account
     * lists and picks the default entry, so providerData must not be null.
     */
    public DefaultUser(AppInstance firebaseApp, List<? extends AccountInfo> providerData) {
        Checks.checkNotNull(firebaseApp);
        this.firebaseAppName = firebaseApp.getName();
        this.userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.currentVersion = "2";
        setProviderData(providerData);
    }

    /**
     * Builds a fresh user from another user's provider data. Version, type and metadata are
     * carried over only when the source is a DefaultUser; otherwise metadata is left null.
     */
    public static AuthUser copyFrom(AppInstance firebaseApp, AuthUser user) {
        DefaultUser defaultUser = new DefaultUser(firebaseApp, user.getProviderData());
        if (user instanceof DefaultUser) {
            DefaultUser defaultUser2 = (DefaultUser) user;
            defaultUser.currentVersion = defaultUser2.currentVersion;
            defaultUser.userType = defaultUser2.userType;
            defaultUser.metadata = (EmvConfig) defaultUser2.getMetadata();
        } else {
            defaultUser.metadata = null;
        }
        // The token state is copied only when present, because setCachedTokenState rejects null.
        if (user.getCachedTokenState() != null) {
            defaultUser.setCachedTokenState(user.getCachedTokenState());
        }
        // Only a known non-anonymous state is fixed here; for an anonymous source the flag stays
        // null and isAnonymous recomputes it from this copy's own data.
        if (!user.isAnonymous()) {
            defaultUser.markNotAnonymous();
        }
        return defaultUser;
    }

    @Override
    public AccountMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public MultiFactorManager getMultiFactor() {
        // A new MultiFactorSession wrapping this user is made on every call.
        return new MultiFactorSession(this);
    }

    @Override
    @Nullable
    public Uri getPhotoUrl() {
        // Like the other profile getters, this reads the default account entry chosen in
        // setProviderData.
        return this.defaultAuthUserInfo.getPhotoUrl();
    }

    @Override
    @NonNull
    public List<? extends AccountInfo> getProviderData() {
        return this.userInfos;
    }

    @Override
    @Nullable
    public String getTenantId() {
        Map map;
        // Reads the claims of the token string from zzc(), takes the nested "firebase" claim map
        // and returns its "tenant" entry; it returns null when the token state, its token string
        // or that map is missing.
        zzafm zzafm2 = this.cachedTokenState;
        if (!(zzafm2 == null || zzafm2.zzc() == null || (map = (Map) GetTokenResultFactory.parseToken(this.cachedTokenState.zzc()).getClaims().get("firebase")) == null)) {
            return (String) map.get("tenant");
        }
        return null;
    }

    // Anonymous unless more than one provider is linked or the token came from a custom sign-in.
    @Override
    public boolean isAnonymous() {
        String str;
        // A stored false is returned at once; a null or true is recomputed on each call, so a user
        // can stop being anonymous once more providers or a custom token appear.
        Boolean bool = this.anonymous;
        if (bool == null || bool.booleanValue()) {
            zzafm zzafm2 = this.cachedTokenState;
            if (zzafm2 != null) {
                TokenResult parseToken = GetTokenResultFactory.parseToken(zzafm2.zzc());
                // A missing token state or an unparsable token gives an empty provider string,
                // which never equals "custom".
                str = parseToken != null ? parseToken.getSignInProvider() : "";
            } else {
                str = "";
            }
            boolean z = true;
            if (getProviderData().size() > 1 || (str != null && str.equals("custom"))) {
                z = false;
            }
            // The result is stored, so after the first false the token is no longer parsed.
            this.anonymous = Boolean.valueOf(z);
        }
        return this.anonymous.booleanValue();
    }

    @Override
    public boolean isEmailVerified() {
        return this.defaultAuthUserInfo.isEmailVerified();
    }

    @Override
    @NonNull
    public String getProviderId() {
        return this.defaultAuthUserInfo.getProviderId();
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return this.defaultAuthUserInfo.getDisplayName();
    }

    @Override
    @NonNull
    public final synchronized AuthUser setProviderData(List<? extends AccountInfo> list) {
        // Both lists are rebuilt from scratch. Example: entries with provider ids firebase,
        // google.com and password give all three in userInfos, google.com and password in
        // providers, and the firebase entry as the default.
        Checks.checkNotNull(list);
        this.userInfos = new ArrayList(list.size());
        this.providers = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            AccountInfo userInfo = list.get(i);
            if (userInfo.getProviderId().equals("firebase")) {
                // Every entry must be a TradeState or the cast throws ClassCastException.
                this.defaultAuthUserInfo = (TradeState) userInfo;
            } else {
                this.providers.add(userInfo.getProviderId());
            }
            this.userInfos.add((TradeState) userInfo);
        }
        // The default entry is not cleared first, so a default from an earlier call stays when the
        // new list has no "firebase" entry; with no default at all the first entry is used, and an
        // empty list then throws IndexOutOfBoundsException.
        if (this.defaultAuthUserInfo == null) {
            this.defaultAuthUserInfo = this.userInfos.get(0);
        }
        return this;
    }

    @Override
    @NonNull
    public final AppInstance getAppInstance() {
        // The app is looked up by its stored name on each call rather than held as a reference.
        return AppInstance.getInstance(this.firebaseAppName);
    }

    @Override
    public final void setCachedTokenState(zzafm zzafm2) {
        // Null is rejected, so this field can only move from one non-null token state to another.
        this.cachedTokenState = Checks.checkNotNull(zzafm2);
    }

    @Override
    public final AuthUser markNotAnonymous() {
        // Fixing the flag to false makes isAnonymous skip its recomputation from then on.
        this.anonymous = Boolean.FALSE;
        return this;
    }

    @Override
    public final void setMultiFactorInfos(List<SecondFactorInfo> list) {
        // The list is wrapped in a holder so it can be parcelled as field 12.
        this.multiFactorInfoList = MultiFactorInfoListHolder.fromInfoList(list);
    }

    @Override
    @NonNull
    public final zzafm getCachedTokenState() {
        return this.cachedTokenState;
    }

    @Override
    @Nullable
    public final List<String> getProviders() {
        return this.providers;
    }

    public final DefaultUser setCurrentVersion(String version) {
        this.currentVersion = version;
        return this;
    }

    @Override
    @Nullable
    public String getEmail() {
        return this.defaultAuthUserInfo.getEmail();
    }

    @Override
    @Nullable
    public String getPhoneNumber() {
        return this.defaultAuthUserInfo.getPhoneNumber();
    }

    public final void setDefaultOAuthCredential(@Nullable ProviderCredential oAuthCredential) {
        this.defaultOAuthCredential = oAuthCredential;
    }

    @Override
    @NonNull
    public String getUid() {
        return this.defaultAuthUserInfo.getUid();
    }

    public final void setMetadata(EmvConfig emvConfig) {
        this.metadata = emvConfig;
    }

    public final void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public final void setEnrolledPasskeys(List<zzafp> list) {
        Checks.checkNotNull(list);
        this.enrolledPasskeys = list;
    }

    @Nullable
    public final ProviderCredential getDefaultOAuthCredential() {
        return this.defaultOAuthCredential;
    }

    public final boolean isNewUser() {
        return this.newUser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each field is written under the same id FirebaseUserCreator reads, and the header start
        // is passed to finishObjectHeader so the total length can be filled in.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, getCachedTokenState(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.defaultAuthUserInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.firebaseAppName, false);
        SafeParcelWriter.writeString(parcel, 4, this.userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.userInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, getProviders(), false);
        SafeParcelWriter.writeString(parcel, 7, this.currentVersion, false);
        // isAnonymous is called rather than reading the field, so a null flag is resolved and
        // cached before it is written.
        SafeParcelWriter.writeBooleanObject(parcel, 8, Boolean.valueOf(isAnonymous()), false);
        SafeParcelWriter.writeParcelable(parcel, 9, getMetadata(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.newUser);
        SafeParcelWriter.writeParcelable(parcel, 11, this.defaultOAuthCredential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.multiFactorInfoList, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 13, this.enrolledPasskeys, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public final String getAccessToken() {
        // Returns the token string from zzc() of the cached state, the same string getTenantId and
        // isAnonymous parse.
        return getCachedTokenState().zzc();
    }

    @Override
    @NonNull
    public final String getSerializedTokenState() {
        // The serialized form comes from zzf() on the cached state and needs that state to be set.
        return this.cachedTokenState.zzf();
    }

    @Nullable
    public final List<SecondFactorInfo> getMultiFactorInfos() {
        MultiFactorInfoListHolder multiFactorInfoListHolder = this.multiFactorInfoList;
        // With no holder an empty list is returned, so callers never get null here.
        return multiFactorInfoListHolder != null ? multiFactorInfoListHolder.getMultiFactorInfo() : new ArrayList();
    }

    public final List<TradeState> getUserInfos() {
        return this.userInfos;
    }
}

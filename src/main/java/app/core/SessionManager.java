/*
 * Keeps the signed-in session consistent across an injected session store, app preferences and the
 * legacy cache; most saves write to the store and mirror the data into the legacy cache. It also
 * tracks whether the SIM in slot 0 has changed since its subscription id was recorded, and
 * refreshes the Firebase ID token in the background. Call order matters: isSubscriptionChanged
 * compares against the id stored by updateSimSubscription, and saveLoginResponse reads back
 * preferences it has just written.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigurableText;
import app.common.GsonHelper;
import app.common.LegacyCacheController;
import app.model.B2bConfigurableText;
import app.model.Token;
import app.model3.AuthToken;
import app.model3.TransactionReceipt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import entity.SessionEntity;
import logging.Logger;
import io.reactivex.observers.DisposableCompletableObserver;
import io.AppPreferences;
import io.RealmStore;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import storage.SessionStore;
import storage.SessionStoreImpl;
import streams.ValueStream;
import user.User2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionManager {

    /**
     * Backs the profile, flag and token methods and is set once by a constructor; the no-argument
     * constructor creates a SessionStoreImpl.
     */
    private final SessionStore cache;

    public SessionManager() {
        this.cache = new SessionStoreImpl();
    }

    public SessionManager(SessionStore store) {
        this.cache = store;
    }

    // True when the SIM in slot 0 no longer matches the saved subscription id.
    public boolean isSubscriptionChanged(Context context) {
        // Without READ_PHONE_STATE the result is false; with it but no subscription service, true;
        // with no active subscription in slot 0, true. Otherwise the result is true only if the
        // ids differ. For example, stored 3 and current 5 gives true until updateSimSubscription
        // stores 5.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (subscriptionManager != null) {
                final SubscriptionInfo activeSubscriptionInfoForSimSlotIndex =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                final int simSlotZeroSubscriptionId = AppPreferences.getInstance().getSimSlotZeroSubscriptionId();

                return activeSubscriptionInfoForSimSlotIndex == null || activeSubscriptionInfoForSimSlotIndex.getSubscriptionId() != simSlotZeroSubscriptionId;
            }
            return true;
        }
        return false;
    }

    /**
     * Records slot 0's current subscription id for isSubscriptionChanged to compare against.
     * Without the permission, the service or an active subscription, it stores nothing and the old
     * id stays.
     */
    public void updateSimSubscription(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (subscriptionManager != null) {
                final SubscriptionInfo activeSubscriptionInfoForSimSlotIndex =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                if (activeSubscriptionInfoForSimSlotIndex != null) {
                    AppPreferences.getInstance().setSimSlotZeroSubscriptionId(activeSubscriptionInfoForSimSlotIndex.getSubscriptionId());
                }
            }
        }
    }

    public void clearSession(){
        cache.clearSession();
    }

    public void markSynced(){
        cache.markSynced();
    }

    public void clearPending(){
        cache.clearPending();
    }

    public HashMap<Integer, Boolean> getFlags() {
        return cache.getFlags();
    }

    public AuthToken getToken() {
        return cache.getToken();
    }

    public ValueStream<User2> getProfileObservable(){
        return cache.getProfileObservable();
    }

    /**
     * Wraps the current stream in a Single that emits it once; the stream is obtained at call
     * time.
     */
    public Single<ValueStream<User2>> getProfileSingle() {
        return Single.just(getProfileObservable());
    }

    @SuppressLint("CheckResult")
    public void refreshTokenAsync(){
        // refreshIdToken only starts the Firebase request and attaches listeners, so onComplete
        // logs that the request started, not that a token arrived; cacheToken saves the token
        // later. An exception while starting, such as getCurrentUser returning null when no one is
        // signed in, reaches onError.
        Completable.fromAction(this::refreshIdToken)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        Logger.logInfo("Refresh Token Complete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logError(throwable, "ID Token Refresh Failed");
                    }
                });
    }

    /**
     * Besides the store, marks registration done and writes the account number and a legacy user
     * into the legacy cache.
     */
    public void saveProfile(User2 user){
        cache.saveProfile(user);
        final AppPreferences prefs = AppPreferences.getInstance();
        prefs.setRegistrationDone(true);

        // Persist identity into the legacy cache
        LegacyCacheController.setWalletId(user.getAccountNumber());
        // A null image URL is kept in the legacy user as an empty string.
        final app.model.User2 legacyUser = new app.model.User2(user.getAccountNumber(),
                user.getName(), user.getAccountImageUrl() == null ? "" : user.getAccountImageUrl());
        LegacyCacheController.saveUser(legacyUser);
    }

    /**
     * Writes the three switches to preferences first, then the flags and configurable text, and
     * finally copies values into the legacy cache.
     */
    public void saveLoginResponse(final AuthResponse response) {
        final AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.setGeoFenceEnable(response.isGeoFenceEnabled());
        appPreferences.setLorbeVioEnable(response.isBankAccDeLinkEnabled());
        appPreferences.setRecordExceptionEnable(response.isRecordExceptionEnabled());

        saveFlags(response.getFeatureAccess());
        saveSettings(response.getConfigurableTextDto());

        // Persist session state into the legacy cache
        final var prefs = AppPreferences.getInstance();
        // These read the preferences written at the top of this method. Moving those writes below
        // these lines would copy the previous values into the legacy cache.
        LegacyCacheController.setSessionStatus(prefs.isGeoFenceEnabled());
        LegacyCacheController.setSessionLoggedIn(prefs.isLorbeVioEnabled());
        LegacyCacheController.setCoreRooted(response.isAgentCampaignEnabled());
    }

    /**
     * Passes the fourteen texts and the QR prefix list to RealmStore.replaceSession, then
     * serializes the texts to JSON for the legacy cache.
     */
    public void saveSettings(ConfigurableText config) {
        RealmStore.replaceSession(
                new SessionEntity(
                        config.getB2bSendAckTitleEnglish(),
                        config.getB2bSendAckTitleBangla(),
                        config.getB2bSendAckBodyEnglish(),
                        config.getB2bSendAckBodyBangla(),
                        config.getB2bReceiveAckTitleEnglish(),
                        config.getB2bReceiveAckTitleBangla(),
                        config.getB2bReceiveAckBodyEnglish(),
                        config.getB2bReceiveAckBodyBangla(),
                        config.getB2bTrxAckNoticeEnglish(),
                        config.getB2bTrxAckNoticeBangla(),
                        config.getB2bTrxRatingTitleEnglish(),
                        config.getB2bTrxRatingTitleBangla(),
                        config.getB2bTrxRatingBodyEnglish(),
                        config.getB2bTrxRatingBodyBangla(),
                        config.getWhitelistedQrUrlPrefixes()));

        // Arguments are listed in a different order from the SessionEntity call above, so each
        // call must be checked against its own constructor when a field is added.
        B2bConfigurableText b2bConfigurableText = new B2bConfigurableText(
                config.getB2bReceiveAckBodyBangla(),
                config.getB2bReceiveAckBodyEnglish(),
                config.getB2bReceiveAckTitleBangla(),
                config.getB2bReceiveAckTitleEnglish(),
                config.getB2bSendAckBodyBangla(),
                config.getB2bSendAckBodyEnglish(),
                config.getB2bSendAckTitleBangla(),
                config.getB2bSendAckTitleEnglish(),
                config.getB2bTrxAckNoticeBangla(),
                config.getB2bTrxAckNoticeEnglish(),
                config.getB2bTrxRatingBodyBangla(),
                config.getB2bTrxRatingBodyEnglish(),
                config.getB2bTrxRatingTitleBangla(),
                config.getB2bTrxRatingTitleEnglish()
        );

        // A serialization failure is only logged: the legacy text is not written, but the
        // whitelist below is still saved.
        try {
            LegacyCacheController.setB2bConfigurableText(
                    GsonHelper.INSTANCE.toJson2(b2bConfigurableText, B2bConfigurableText.class)
            );
        } catch (Exception e){
            Logger.logException(e);
        }
        LegacyCacheController.saveWhitelistedPrefixes(config.getWhitelistedQrUrlPrefixes());
    }

    /**
     * first is the integer-to-boolean flag map for the store; second is the string list handed to
     * the legacy features.
     */
    public void saveFlags(Pair<HashMap<Integer, Boolean>, List<String>> flags){
        cache.saveFlags(flags.first);
        LegacyCacheController.saveFeatures(flags.second);
    }

    /**
     * Writes the token to the store and a legacy Token built from the access token, expiry and
     * issue time.
     */
    public void saveTokens(AuthToken authToken) {
        cache.saveTokens(authToken);
        LegacyCacheController.setAuthToken(
                new Token(
                        authToken.getAccessToken(),
                        authToken.getExpiresAt(),
                        authToken.getIssuedAt()
                )
        );
    }

    /**
     * Builds a new TransactionReceipt from the session record in RealmStore, copying fields one
     * for one.
     */
    public TransactionReceipt loadSettings() {
        final SessionEntity sessionEntity = RealmStore.getSession();
        TransactionReceipt receipt = new TransactionReceipt();

        receipt.setMobileNumber(sessionEntity.getMobileNumber());
        receipt.setRequestId(sessionEntity.getRequestId()) ;
        receipt.setStatusCode(sessionEntity.getStatusCode());
        receipt.setStatusMessage(sessionEntity.getStatusMessage()) ;

        receipt.setSessionId(sessionEntity.getSessionId()) ;
        receipt.setToken(sessionEntity.getToken()) ;

        receipt.setStartDate(sessionEntity.getStartDate()) ;
        receipt.setEndDate(sessionEntity.getEndDate()) ;
        receipt.setCategory(sessionEntity.getCategory()) ;

        receipt.setOtpCode(sessionEntity.getOtpCode());
        receipt.setPinNumber(sessionEntity.getPinNumber());
        receipt.setDeviceId(sessionEntity.getDeviceId()) ;

        receipt.setDeviceModel(sessionEntity.getDeviceModel());
        receipt.setRemark(sessionEntity.getRemark()) ;
        receipt.setRecipients(sessionEntity.getRecipients()) ;

        return receipt;
    }

    /**
     * Converts Firebase's epoch-millisecond times to Date and saves through saveTokens, so both
     * the store and the legacy cache receive the new token.
     */
    private void cacheToken(GetTokenResult idToken){
        final AuthToken token = new AuthToken();
        token.setAccessToken(idToken.getToken());
        token.setExpiresAt(new Date(idToken.getExpirationTimeMillis()));
        token.setIssuedAt(new Date(idToken.getIssuedAtTimeMillis()));
        saveTokens(token);
    }

    private static void logRefreshError(Exception e){
        Logger.logError(e, "ID Token Refresh Failed");
    }

    /**
     * getIdToken(true) forces a fresh token instead of a cached one. The method returns as soon as
     * the listeners are attached, and success or failure is handled later by the task's callbacks.
     */
    private void refreshIdToken() throws Exception {
        final Task idTokenTask =
                FirebaseAuth.getInstance()
                        .getCurrentUser()
                        .getIdToken(true);

        idTokenTask.addOnSuccessListener((OnSuccessListener<GetTokenResult>) this::cacheToken);
        idTokenTask.addOnFailureListener(SessionManager::logRefreshError);
    }
}

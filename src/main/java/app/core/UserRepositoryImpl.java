/*
 * Combines Realm-backed local state with ApiClient calls. fetchCurrentUser clears stored settings
 * and then fetches config for the stored user's account, and fetchPreferences reads the lifecycle
 * status from the stored config. The two toggles save a flag through RealmStore, and the remote
 * transaction, statement and init calls pass their arguments straight to ApiClient.
 */
package app.core;

import api.ApiClient;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigResponse;
import app.model3.AppLifecycleStatus;
import app.model3.InitResponse;
import app.model.SessionInfo;
import app.model.User2;

import db.ConfigRecord;

import io.reactivex.Observable;

import io.RealmStore;

public class UserRepositoryImpl implements UserRepository {
    @Override
    public Observable<ConfigResponse> fetchCurrentUser() {
        // With no stored profile, the result is an empty Observable that completes without items.
        return RealmStore.getUserProfile()
                .map(UserRepositoryImpl::loadCurrentUser)
                .orElse(Observable.empty());
    }

    @Override
    public Observable<AppLifecycleStatus> fetchPreferences() {
        // The read happens at call time; with no stored config, the result defaults to
        // AppLifecycleStatus(false, false).
        ConfigRecord config = RealmStore.getConfig();
        return config != null ? Observable.just(config.getLifecycleStatus()) : Observable.just(new AppLifecycleStatus(false, false));
    }

    @Override
    public Observable<AuthResponse> fetchTransactions(String accountNumber, String userId, String authToken) {
        return ApiClient.fetchTransactions(accountNumber, userId, authToken);
    }

    @Override
    public Observable<AuthResponse> fetchStatements(String accountNumber, String userId, String authToken) {
        return ApiClient.fetchStatements(accountNumber, userId, authToken);
    }

    @Override
    public Observable<Void> setPushEnabled(boolean enabled) {
        // Push goes through saveConfigAsync while SMS below goes through saveConfig; each hands
        // RealmStore only the flag.
        return RealmStore.saveConfigAsync(enabled);
    }

    @Override
    public Observable<Void> setSmsEnabled(boolean enabled) {
        return RealmStore.saveConfig(enabled);
    }

    @Override
    public Observable<SessionInfo> fetchAccount(String accountNumber) {
        return ApiClient.fetchInitInfo(accountNumber).map(UserRepositoryImpl::toAccount);
    }

    private static Observable loadCurrentUser(User2 account) {
        // Runs as soon as fetchCurrentUser is called, before any subscription, so stored settings
        // are cleared even if the config request later fails or is never subscribed.
        RealmStore.clearSettings();
        return ApiClient.fetchConfig(account.getAccountNumber());
    }

    private static SessionInfo toAccount(InitResponse r) throws Exception {
        // Same field order as AccountRepositoryImpl's mapping, but read from InitResponse.
        return new SessionInfo(r.getAesKey(), r.getPinNonce(), r.getRsaPublicKey(), r.getUpdateTime());
    }

}

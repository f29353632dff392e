package app.core;

import io.reactivex.Observable;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigResponse;
import app.model3.AppLifecycleStatus;
import app.model.SessionInfo;

/**
 * Contract for loading the current user's config, lifecycle status, transactions, statements and
 * session info, and for saving push and SMS flags.
 */
public interface UserRepository {
    Observable<ConfigResponse> fetchCurrentUser();

    Observable<AppLifecycleStatus> fetchPreferences();

    Observable<AuthResponse> fetchTransactions(String accountNumber, String userId, String authToken);

    Observable<AuthResponse> fetchStatements(String accountNumber, String userId, String authToken);

    Observable<Void> setPushEnabled(boolean enabled);

    Observable<Void> setSmsEnabled(boolean enabled);

    Observable<SessionInfo> fetchAccount(String accountNumber);
}

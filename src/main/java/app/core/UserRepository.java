package app.core;

import hm0.b0_2;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigResponse;
import app.model3.AppLifecycleStatus;
import app.model.SessionInfo;

public interface UserRepository {
    b0_2<ConfigResponse> fetchCurrentUser();

    b0_2<AppLifecycleStatus> fetchPreferences();

    /**
     * Transactions and statements take the same three arguments and both return AuthResponse.
     */
    b0_2<AuthResponse> fetchTransactions(String accountNumber, String userId, String authToken);

    b0_2<AuthResponse> fetchStatements(String accountNumber, String userId, String authToken);

    b0_2<Void> setPushEnabled(boolean enabled);

    b0_2<Void> setSmsEnabled(boolean enabled);

    /**
     * Unlike AccountRepository, this lookup needs only the account number.
     */
    b0_2<SessionInfo> fetchAccount(String accountNumber);
}

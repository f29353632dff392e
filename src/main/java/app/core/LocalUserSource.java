package app.core;

import api.ApiClient;

import hm0.b0_2;

import io.RealmStore;

import app.error4.UserNotFoundException;
import app.model.User2;

import status.AccountStateResponse;

public class LocalUserSource implements UserSource {

    private static AccountStateResponse identity(AccountStateResponse r) throws Exception {
        return r;
    }

    /**
     * true maps to "OPEN", false to "CLOSE"; the map step passes the response through unchanged.
     */
    private static b0_2 queryStatus(boolean all, User2 account) {
        return ApiClient.fetchAccountState(account.getAccountNumber(), all ? "OPEN" : "CLOSE")
                .map(LocalUserSource::identity);
    }

    @Override
    public b0_2<AccountStateResponse> observeUser(boolean all) {
        // The fallback UserNotFoundException is built on every call, even when a profile exists.
        return RealmStore.getUserProfile()
                .i(u -> queryStatus(all, u))
                .m(b0_2.error(new UserNotFoundException("User not found in local database")));
    }
}

/*
 * Queries account state from ApiClient for the account number held in the stored Realm user
 * profile, supplying a UserNotFoundException error alongside the query.
 */
package app.core;

import api.ApiClient;

import io.reactivex.Observable;

import io.RealmStore;

import app.error4.UserNotFoundException;
import app.model.User2;

import status.AccountStateResponse;

public class LocalUserSource implements UserSource {

    private static AccountStateResponse identity(AccountStateResponse r) throws Exception {
        return r;
    }

    private static Observable queryStatus(boolean all, User2 account) {
        // true sends "OPEN" and false sends "CLOSE"; identity passes the response through
        // unchanged.
        return ApiClient.fetchAccountState(account.getAccountNumber(), all ? "OPEN" : "CLOSE")
                .map(LocalUserSource::identity);
    }

    @Override
    public Observable<AccountStateResponse> observeUser(boolean all) {
        return RealmStore.getUserProfile()
                .i(u -> queryStatus(all, u))
                .m(Observable.error(new UserNotFoundException("User not found in local database")));
    }
}

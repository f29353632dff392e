/*
 * Contract for observing account state, with a boolean selecting which state is queried.
 */
package app.core;

import io.reactivex.Observable;

import status.AccountStateResponse;

public interface UserSource {
    Observable<AccountStateResponse> observeUser(boolean all);
}

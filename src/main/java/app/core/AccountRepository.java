/*
 * Contract for loading account session data and account update details, both keyed by account
 * number and date of birth.
 */
package app.core;

import io.reactivex.Observable;

import app.model.SessionInfo;

import auth.payload.UpdateInfo;

public interface AccountRepository {
    Observable<SessionInfo> fetchAccount(String accountNumber, String dateOfBirth);

    Observable<UpdateInfo> fetchAccountDetails(String accountNumber, String dateOfBirth);
}

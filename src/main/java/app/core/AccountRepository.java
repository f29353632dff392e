package app.core;

import hm0.b0_2;

import app.model.SessionInfo;

import auth.payload.UpdateInfo;

/**
 * Both lookups identify an account by its number and date of birth.
 */
public interface AccountRepository {
    b0_2<SessionInfo> fetchAccount(String accountNumber, String dateOfBirth);

    b0_2<UpdateInfo> fetchAccountDetails(String accountNumber, String dateOfBirth);
}

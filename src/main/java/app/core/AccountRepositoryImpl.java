/*
 * Fetches account data from ApiClient by account number and date of birth. Session responses are
 * mapped into SessionInfo, while update info is returned as the API emits it.
 */
package app.core;

import api.ApiClient;

import io.reactivex.Observable;

import app.model.SessionInfo;

import auth.payload.SecureSessionInfo;
import auth.payload.UpdateInfo;

public class AccountRepositoryImpl implements AccountRepository {
    @Override
    public Observable<SessionInfo> fetchAccount(String accountNumber, String dateOfBirth) {
        return ApiClient.fetchSecureSession(accountNumber, dateOfBirth).map(AccountRepositoryImpl::toAccount);
    }

    @Override
    public Observable<UpdateInfo> fetchAccountDetails(String accountNumber, String dateOfBirth) {
        return ApiClient.fetchUpdateInfo(accountNumber, dateOfBirth);
    }


    /**
     * Copies the AES key, PIN nonce, RSA public key and update time into SessionInfo, in that
     * constructor order.
     */
    private static SessionInfo toAccount(SecureSessionInfo r) throws Exception {
        return new SessionInfo(r.getAesKey(), r.getPinNonce(), r.getRsaPublicKey(), r.getUpdateTime());
    }
}

package app.core;

import hm0.b0_2;

import status.AccountStateResponse;

public interface UserSource {
    /**
     * In LocalUserSource, true queries state "OPEN" and false queries "CLOSE".
     */
    b0_2<AccountStateResponse> observeUser(boolean all);
}

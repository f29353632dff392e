package app.core;

import reactive.RxSingle;
import user.User2;

/**
 * Source of a User2 for a given id.
 */
public interface UserSource2 {
    RxSingle<User2> fetchUser(String userId);
}

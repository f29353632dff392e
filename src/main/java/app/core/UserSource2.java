/*
 * Contract for fetching a user by an id string, delivered as a Single.
 */
package app.core;

import io.reactivex.Single;
import user.User2;

public interface UserSource2 {
    Single<User2> fetchUser(String userId);
}

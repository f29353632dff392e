/*
 * Supplies users by passing the app token straight to the remote user repository.
 */
package app.core;

import io.reactivex.Single;
import repository.UserRepository;
import user.User2;

public class RemoteUserSource implements UserSource2 {
    @Override
    public Single<User2> fetchUser(String appToken) {
        return UserRepository.fetchUser(appToken);
    }
}

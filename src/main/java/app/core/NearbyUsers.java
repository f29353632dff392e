/*
 * Finds users near a coordinate on behalf of the locally stored profile. It reads the profile from
 * local storage, queries the repository with that account number and the coordinates, and maps
 * each record to a NearbyUser.
 */
package app.core;

import app.error4.UserNotFoundException;
import app.model3.LocalUser;
import app.model3.NearbyUser;
import nearby.NearbyUserRecord;
import io.RealmStore;
import io.reactivex.Single;
import repository.UserRepository;

public class NearbyUsers {
    private static NearbyUser toNearbyUser(NearbyUserRecord record) throws Exception {
        return new NearbyUser(
                record.getNumber(),
                record.getName(),
                record.getImageUrl(),
                record.getDistance());
    }
    private static Single queryNearby(double latitude, double longitude, LocalUser user){
        return UserRepository
                .nearbyUsers(user.getAccountNumber(),
                        latitude, longitude)
                .map(NearbyUsers::toNearbyUser);
    }
    public Single<NearbyUser> nearbyUsers(double latitude, double longitude){
        // Any error from either step, including a failed repository query or mapping, is replaced
        // by UserNotFoundException.
        return RealmStore.getUserProfile()
                .flatMap((user)->NearbyUsers.queryNearby(latitude, longitude, user))
                .onErrorResumeNext(Single.error(new UserNotFoundException("User not found in local database")));
    }
}

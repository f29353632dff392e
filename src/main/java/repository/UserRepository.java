package repository;

import com.prinonia.businessapp.network.userInfo.UserInfoAPI;

import app.error4.ApiException;
import io.reactivex.Single;
import network.ApiConfig;
import retrofit2.Response;
import user.TokenHolder;
import user.User2;

/**
 * The signed-in wallet's profile from the back end (operations/user-details), asked with the given
 * token. The call runs when subscribed; an error answer becomes an ApiException with the HTTP
 * status.
 */
public final class UserRepository {

    /**
     * Static helper only; never instantiated.
     */
    private UserRepository() {
    }

    public static Single<User2> fetchUser(String idToken) {
        // fromCallable defers the blocking execute() until subscription and runs it on whatever
        // scheduler the subscriber picks.
        return Single.fromCallable(() -> {
            TokenHolder holder = new TokenHolder();
            holder.setIdToken(idToken);
            Response<User2> response = ApiConfig.getInstance().create(UserInfoAPI.class)
                    .getUserInformation(holder).execute();
            // A 2xx answer with no body is also treated as an error, and that error carries the
            // 2xx code.
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            ApiException exception = new ApiException();
            exception.setStatusCode(response.code());
            exception.setMessage(response.message());
            // Thrown inside the callable, so it reaches the subscriber as an onError.
            throw exception;
        });
    }
}

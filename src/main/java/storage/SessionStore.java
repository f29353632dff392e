package storage;

import java.util.HashMap;

import app.model3.AuthToken;
import streams.ValueStream;
import user.User2;

/**
 * The session state that app.core.SessionManager keeps: profile, feature flags and tokens.
 */
public interface SessionStore {

    void clearSession();

    void markSynced();

    void clearPending();

    /**
     * Feature flags keyed by integer feature id; saveFlags replaces the whole set rather than
     * merging into it.
     */
    HashMap<Integer, Boolean> getFlags();

    AuthToken getToken();

    ValueStream<User2> getProfileObservable();

    void saveProfile(User2 user);

    void saveFlags(HashMap<Integer, Boolean> flags);

    void saveTokens(AuthToken token);
}

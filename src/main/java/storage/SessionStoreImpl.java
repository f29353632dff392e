package storage;

import java.util.HashMap;

import app.error.mapper.MapConverter;
import app.error.mapper.ModelConverter;
import app.model3.AuthToken;
import entity.FlagEntity;
import io.RealmStore;
import io.realm.Realm;
import streams.ValueStream;
import user.User2;

/**
 * SessionStore over io.RealmStore: the profile and the token go through its helpers, the feature
 * flags are FlagEntity rows. Writes made since the last markSynced are counted as pending.
 */
public class SessionStoreImpl implements SessionStore {

    /**
     * Static, so it is shared by every instance: a markSynced on one clears pending for all. Every
     * write sets it; markSynced and clearPending clear it.
     */
    private static boolean pending;

    /** Drops the login session: token and feature flags. The profile stays. */
    @Override
    public void clearSession() {
        RealmStore.clearSettings();
        saveFlags(new HashMap<>());
        pending = true;
    }

    @Override
    public void markSynced() {
        pending = false;
    }

    /** Drops the feature flags written since the last markSynced. */
    @Override
    public void clearPending() {
        // Only the flags are dropped; a profile or token saved since markSynced stays.
        if (pending) {
            saveFlags(new HashMap<>());
            pending = false;
        }
    }

    @Override
    public HashMap<Integer, Boolean> getFlags() {
        Realm realm = RealmStore.getRealm();
        HashMap<Integer, Boolean> flags = new MapConverter().toMap(realm.copyFromRealm(realm.where(FlagEntity.class).findAll()));
        // Closed only after copyFromRealm, because the copied entities stay readable once the
        // Realm is closed.
        realm.close();
        return flags;
    }

    @Override
    public AuthToken getToken() {
        return new ModelConverter().toDomain(RealmStore.getSettings());
    }

    @Override
    public ValueStream<User2> getProfileObservable() {
        return new ValueStream<>(RealmStore::getUserDetails);
    }

    @Override
    public void saveProfile(User2 user) {
        RealmStore.saveUserDetails(user);
        pending = true;
    }

    @Override
    public void saveFlags(HashMap<Integer, Boolean> flags) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        // Delete and insert run in one transaction, so the stored flags become exactly the given
        // map; an empty map leaves none.
        realm.delete(FlagEntity.class);
        realm.insert(new MapConverter().toRealmList(flags));
        realm.commitTransaction();
        realm.close();
        pending = true;
    }

    @Override
    public void saveTokens(AuthToken token) {
        RealmStore.replaceSettings(new ModelConverter().toEntity(token));
        pending = true;
    }
}

package io;

import android.app.Application;

import cp0.CardSession;

import hm0.TaskResult;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.c2_2;
import io.realm.exceptions.RealmFileException;

import user.User2;

import java.io.File;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import entity.CustomerInputContract;
import entity.CustomerInputViewModel;
import entity.FeatureEntity;
import entity.HistoryEvent;
import entity.HomeContract;
import entity.ItemEntity;
import entity.ProfileEntity;
import entity.ProfileMapper;
import entity.TokenEntity;

import kz.FileStore;
import kz.KeyCipher;

import on0.r_2;
import on0.v_2;

import app.model3.UserProfile;

/**
 * Static holder for two Realms: the default one set up in initialize, and an in-memory one kept in
 * the field realm. Most helpers get their own instance from getRealm and close it before
 * returning. The config helpers use the field instead.
 */
public final class RealmStore {

    /**
     * This name is part of the key file name and the KeyCipher alias. If it changes, the existing
     * key file is no longer found and loadEncryptionKey generates a new key.
     */
    private static final String databaseName = "com.prinonia.businessapp.datasoruce.BkashDB";

    private static long schemaVersion = 3;

    /**
     * Holds only the in-memory Realm. getConfig reads it directly, so initialize must have run
     * first or the call fails with a NullPointerException.
     */
    private static Realm realm;

    /**
     * The key file is created once, on first run, with 64 random bytes wrapped as an AES
     * SecretKeySpec and encrypted by KeyCipher. Every call, including the first, then decrypts the
     * stored file. Any exception is logged and yields null.
     */
    private static SecretKey loadEncryptionKey(Application context) {
        final String packageName = context.getPackageName();
        final File file = new File(context.getFilesDir(), packageName + databaseName);
        try {
            KeyCipher keyCipher = new KeyCipher(context, databaseName);
            // File existence is the only test. An existing file that cannot be decrypted is never
            // regenerated, so every later launch returns null as well.
            if (!file.exists()) {
                final byte[] key = new byte[64];
                final SecureRandom sr = new SecureRandom();
                sr.nextBytes(key);
                final SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                FileStore.write(file, keyCipher.encrypt(secretKey));
            }
            return keyCipher.decrypt(FileStore.read(file));
        } catch (Exception e) {
            sx0.b_2.g(e, "secret key reading failed");
            return null;
        }
    }

    /**
     * Realm.d3 runs before any builder is used. The key is loaded before builder.e so that it
     * becomes part of the default configuration.
     */
    public static void initialize(final Application context) {
        Realm.d3(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
            .b(true)
            .c(true)
            .x(schemaVersion);

        final Key encryptionKey = loadEncryptionKey(context);
        // With a null key the default configuration is built without one.
        if (encryptionKey != null) {
            builder.k(encryptionKey.getEncoded());
        }

        Realm.a4(builder.e());
        // Runs last so the field realm is set before any config helper uses it.
        openInMemoryRealm();
    }

    /**
     * Each call replaces the field with a fresh result of Realm.Q2.
     */
    private static void openInMemoryRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder()
            .t("InMemoryRealm.realm")
            .n()
            .e();
        realm = Realm.Q2(config);
    }

    /**
     * Only one retry is made. If the second Realm.G2 throws, the exception reaches the caller.
     * When no configuration is available, Realm.x is skipped but the retry still happens.
     */
    public static Realm getRealm() {
        try {
            return Realm.G2();
        } catch (RealmFileException e) {
            // The default Realm file could not be opened: delete it and open a fresh one
            RealmConfiguration configuration = Realm.A2();
            if (configuration != null) {
                Realm.x(configuration);
            }
            return Realm.G2();
        }
    }

    /**
     * All listed tables are handled inside a single transaction. An empty argument list only
     * begins and ends a transaction.
     */
    private static void clearTables(Class<? extends r_2>... entities) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        for (Class<? extends r_2> entity : entities) {
            realm.a2(entity);
        }
        realm.r();
        realm.close();
    }

    public static void clearSettings() {
        clearTables(TokenEntity.class);
    }

    public static void clearUserDetails() {
        clearTables(ProfileEntity.class);
    }

    /**
     * Unlike clearSettings, this touches only the first TokenEntity row, through
     * clearSettingsInTransaction.
     */
    public static void clearSettingsAsync() {
        Realm realm = RealmStore.getRealm();
        realm.l2(RealmStore::clearSettingsInTransaction);
        realm.close();
    }

    public static void saveFeature(FeatureEntity feature) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.J0(feature);
        realm.r();
        realm.close();
    }

    public static void saveItem(ItemEntity item) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.J0(item);
        realm.r();
        realm.close();
    }

    /**
     * The limit is applied after the query has run. For example, with 12 rows and a limit of 5,
     * the first 5 are returned as a subList view. A limit of 0 gives an empty list. A negative
     * limit makes subList throw.
     */
    public static List<FeatureEntity> getFeatureHistory(int limit, int featureId) {
        Realm realm = RealmStore.getRealm();
        final List<FeatureEntity> entities = realm
            .l0(realm.g4(FeatureEntity.class)
                .f0("featureId", featureId)
                .p0()
                .P3()
                .T("accountNumber")
                .g2("transactionTime", v_2.DESCENDING)
                .p0());
        realm.close();

        return entities.size() > limit
            ? entities.subList(0, limit)
            : entities;
    }

    public static List<ItemEntity> getAllItems() {
        Realm realm = RealmStore.getRealm();
        final List<ItemEntity> entities = realm.l0(realm.g4(ItemEntity.class).p0());
        realm.close();
        return entities;
    }

    public static void deleteItem(int id) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.g4(ItemEntity.class).f0("id", id).p0().B1();
        realm.r();
        realm.close();
    }

    /**
     * This sets enabled to status and active to true. saveConfigAsync sets only active, to status.
     * Both reopen the in-memory Realm first.
     */
    public static TaskResult<Void> saveConfig(boolean status) {
        CustomerInputContract config = new CustomerInputContract();
        config.setEnabled(status);
        config.setActive(true);
        openInMemoryRealm();
        realm.beginTransaction();
        realm.J0(config);
        realm.r();
        return TaskResult.empty();
    }


    /**
     * Reads the field realm, not getRealm. Returns null when no row exists.
     */
    public static CustomerInputContract getConfig() {
        final r_2 realmEntity = realm.g4(CustomerInputContract.class).r0();
        return realmEntity != null
            ? (CustomerInputContract) realm.n0(realmEntity)
            : null;
    }

    public static TaskResult<Void> saveConfigAsync(boolean status) {
        CustomerInputContract config = new CustomerInputContract();
        config.setActive(status);
        openInMemoryRealm();
        realm.beginTransaction();
        realm.J0(config);
        realm.r();
        return TaskResult.empty();
    }


    /**
     * Mapping happens before the Realm is opened. a2 and J0 run inside the same transaction.
     */
    public static TaskResult<Void> saveUserDetails(User2 user) {
        ProfileEntity profile = new ProfileMapper()
            .toEntity(user);

        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.a2(ProfileEntity.class);
        realm.J0(profile);
        realm.r();
        realm.close();

        return TaskResult.empty();
    }

    /**
     * Returns CardSession.empty() when no profile row exists.
     */
    public static CardSession<UserProfile> getUserProfile() {
        Realm realm = RealmStore.getRealm();
        ProfileEntity userProfile = realm.g4(ProfileEntity.class)
            .r0();
        if (userProfile != null) {
            userProfile = realm.n0(userProfile);
        }
        realm.close();

        if (userProfile != null) {
            UserProfile user = new UserProfile();
            user.setName(userProfile.getMobileNumber());
            user.setAccountNumber(userProfile.getId());
            user.setAccountImageUrl(userProfile.getPostalCode());
            return CardSession.of(user);
        }

        return CardSession.empty();
    }

    /**
     * Returns null when no profile row exists. The mapped user's toString is logged.
     */
    public static User2 getUserDetails() {
        Realm realm = RealmStore.getRealm();
        ProfileEntity userProfile = realm.g4(ProfileEntity.class)
            .r0();
        if (userProfile != null) {
            userProfile = realm.n0(userProfile);
        }
        realm.close();

        if (userProfile != null) {
            final User2 user = new ProfileMapper().toDto(userProfile);
            sx0.b_2.i("BkashDB :: getUserDetails : %s", user.toString());
            return user;
        }

        return null;
    }


    public static List<HistoryEvent> getAllEntries() {
        Realm realm = RealmStore.getRealm();
        final List<HistoryEvent> entities = realm.l0(realm.g4(HistoryEvent.class).p0());
        realm.close();
        return entities;
    }

    /**
     * a2 on HistoryEvent runs before F0 inside one transaction.
     */
    public static void deleteEntries(c2_2<HistoryEvent> entries) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.a2(HistoryEvent.class);
        realm.F0(entries);
        realm.r();
        realm.close();
    }

    public static void saveTransaction(HomeContract trx) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.J0(trx);
        realm.r();
        realm.close();
    }

    public static void saveTransactionWithId(HomeContract trx) {

        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();

        // The maximum is read inside the transaction that also inserts the row, so the read and
        // the write happen together.
        final Number maxId = realm.g4(HomeContract.class).G1("id");

        // An empty table gives id 1. A maximum of 41 gives 42. At Integer.MAX_VALUE the +1 wraps
        // to Integer.MIN_VALUE.
        trx.setId(maxId != null ? maxId.intValue() + 1 : 1);

        realm.J0(trx);

        realm.r();
        realm.close();
    }

    /**
     * Returns rows newest first by id, copied into an ArrayList.
     */
    public static List<HomeContract> getAllTransactions() {

        final Realm realm = RealmStore.getRealm();
        final RealmResults<HomeContract> rows = realm.g4(HomeContract.class)
            .g2("id", v_2.DESCENDING)
            .p0();

        realm.beginTransaction();
        final ArrayList<HomeContract> data = new ArrayList<>(realm.l0(rows));
        sx0.b_2.b("all notifications -> %s", new bf0.e_2().D(data));
        realm.r();

        realm.close();
        return data;
    }

    public static HomeContract getLatestTransaction() {

        final Realm realm = RealmStore.getRealm();
        final HomeContract row = realm.g4(HomeContract.class)
            .g2("id", v_2.DESCENDING)
            .r0();
        realm.beginTransaction();
        final HomeContract data = row != null
            ? realm.n0(row)
            : null;

        sx0.b_2.b("first trx notification -> %s", new bf0.e_2().D(data));
        realm.r();
        realm.close();
        return data;
    }


    public static void replaceSession(CustomerInputViewModel session) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.a2(ProfileEntity.class); // clear the table
        realm.J0(session); // add new data
        realm.r();
        realm.close();
    }

    public static CustomerInputViewModel getSession() {

        Realm realm = RealmStore.getRealm();
        CustomerInputViewModel notification = realm.g4(CustomerInputViewModel.class)
            .r0();
        realm.beginTransaction();

        if (notification != null) {
            notification = realm.n0(notification);
        }

        realm.r();
        realm.close();

        return notification;
    }

    /**
     * Returns the row with the highest id that matches the query, or null when none does.
     */
    public static HomeContract getPendingRatingTransaction() {

        final Realm realm = RealmStore.getRealm();

        final HomeContract trx = realm
            .g4(HomeContract.class)
            .g()
            .g1("acknowledgement")
            .d2()
            .g1("rating")
            .U()
            .g2("id", v_2.DESCENDING)
            .r0();

        realm.beginTransaction();
        final HomeContract data = trx != null
            ? realm.n0(trx)
            : null;

        realm.r();
        realm.close();
        return data;
    }

    /**
     * When several rows share the transactionID, the one with the highest id is returned.
     */
    public static HomeContract getTransactionById(String trxId) {
        Realm realm = RealmStore.getRealm(); // Obtain a Realm instance
        HomeContract trx = realm.g4(HomeContract.class)
            .i0("transactionID", trxId)
            .g2("id", v_2.DESCENDING)
            .r0();

        realm.beginTransaction();
        if (trx != null) {
            trx = realm.n0(trx);
        }
        realm.r();
        realm.close();

        return trx;
    }

    /**
     * Affects every row with the given transactionID, not just one.
     */
    public static void deleteTransaction(String trxId) {
        Realm realm = RealmStore.getRealm(); // Obtain a Realm instance
        realm.beginTransaction();
        realm.g4(HomeContract.class)
            .i0("transactionID", trxId)
            .p0()
            .B1();
        realm.r();
        realm.close();
    }


    /**
     * a2 on TokenEntity and J0 run inside one transaction.
     */
    public static TaskResult<Void> replaceSettings(TokenEntity settings) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.a2(TokenEntity.class); // clear the table
        realm.J0(settings); // add new data
        realm.r();
        realm.close();
        return TaskResult.empty();
    }


    public static TokenEntity getSettings() {
        Realm realm = RealmStore.getRealm();
        TokenEntity tokenEntity = realm.g4(TokenEntity.class)
            .r0();
        if (tokenEntity != null) {
            tokenEntity = realm.n0(tokenEntity);
        }
        realm.close();

        return tokenEntity;
    }


    /**
     * Runs as the callback passed to l2 in clearSettingsAsync. Only the first row is touched.
     */
    private static void clearSettingsInTransaction(Realm realm) {
        RealmObject results = realm.g4(TokenEntity.class).r0();
        if (results != null) {
            results.g1();
        }
    }

    /**
     * Not instantiable; all members are static.
     */
    private RealmStore() {
    }
}

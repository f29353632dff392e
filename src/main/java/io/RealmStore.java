/*
 * Keeps app records in an encrypted default Realm database and a config record in a separate
 * in-memory Realm. initialize must run first: it calls Realm.init, loads or creates the
 * file-stored key, sets the default configuration and opens the in-memory instance into the static
 * realm field. Most methods then open the default Realm through getRealm, run one write
 * transaction or query, and copy results out with copyFromRealm, so callers get unmanaged objects
 * that stay usable after close. They close the Realm before returning. The config methods instead
 * use the static in-memory instance and leave it open.
 */
package io;

import android.app.Application;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;

import user.User2;

import com.google.gson.Gson;

import timber.log.Timber;

import java.io.File;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import db.ConfigRecord;
import db.HistoryRecord;
import db.TransactionRecord;
import entity.HistoryEvent;
import entity.ItemEntity;
import entity.ProfileEntity;
import entity.ProfileMapper;
import entity.SessionEntity;
import entity.TokenEntity;

import kz.FileStore;
import kz.KeyCipher;


/**
 * Has only static members and a private constructor, so it is used without instances.
 */
public final class RealmStore {

    /**
     * Used as the KeyCipher alias and, after the package name, as the key file's name in the files
     * directory. It is not passed to the Realm builder, so the default Realm keeps Realm's default
     * file name.
     */
    private static final String databaseName = "com.prinonia.businessapp.datasoruce.BkashDB";

    /**
     * Passed to the default configuration's schemaVersion; the in-memory configuration does not
     * set one.
     */
    private static long schemaVersion = 3;

    /**
     * The in-memory Realm opened by openInMemoryRealm. It is null until initialize runs, so
     * getConfig called before that fails on the null field.
     */
    private static Realm realm;

    /**
     * On first run no key file exists, so 64 random bytes are wrapped as an AES key, encrypted
     * with KeyCipher and written. Every run, including the first, then reads the file back and
     * decrypts it, so a non-null result always comes from the file. Any exception is logged and
     * yields null. 64 bytes is the key length Realm's encryptionKey expects.
     */
    private static SecretKey loadEncryptionKey(Application context) {
        final String packageName = context.getPackageName();
        final File file = new File(context.getFilesDir(), packageName + databaseName);
        try {
            KeyCipher keyCipher = new KeyCipher(context, databaseName);
            if (!file.exists()) {
                final byte[] key = new byte[64];
                final SecureRandom sr = new SecureRandom();
                sr.nextBytes(key);
                final SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                FileStore.write(file, keyCipher.encrypt(secretKey));
            }
            return keyCipher.decrypt(FileStore.read(file));
        } catch (Exception e) {
            Timber.e(e, "secret key reading failed");
            return null;
        }
    }

    /**
     * Realm.init runs before any builder is used. The key is loaded before builder.build so that it
     * becomes part of the default configuration.
     */
    public static void initialize(final Application context) {
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .schemaVersion(schemaVersion);

        // A null key leaves the builder without encryptionKey. Otherwise getEncoded supplies the
        // raw bytes of the key read from the file.
        final Key encryptionKey = loadEncryptionKey(context);
        if (encryptionKey != null) {
            builder.encryptionKey(encryptionKey.getEncoded());
        }

        Realm.setDefaultConfiguration(builder.build());
        // Opened after the default configuration is set, so getConfig works once initialize
        // returns.
        openInMemoryRealm();
    }

    /**
     * Each call replaces the field with a fresh result of Realm.getInstance.
     */
    private static void openInMemoryRealm() {
        // Uses its own name and no schema version, so it is independent of the default
        // configuration. An in-memory Realm keeps its data only while at least one instance of it
        // is open.
        RealmConfiguration config = new RealmConfiguration.Builder()
            .name("InMemoryRealm.realm")
            .inMemory()
            .build();
        realm = Realm.getInstance(config);
    }

    /**
     * Only one retry is made. If the second Realm.getDefaultInstance throws, the exception reaches the caller.
     * When no configuration is available, Realm.deleteRealm is skipped but the retry still happens.
     */
    public static Realm getRealm() {
        try {
            return Realm.getDefaultInstance();
        } catch (RealmFileException e) {
            // The default Realm file could not be opened: delete it and open a fresh one
            RealmConfiguration configuration = Realm.getDefaultConfiguration();
            if (configuration != null) {
                Realm.deleteRealm(configuration);
            }
            return Realm.getDefaultInstance();
        }
    }

    /**
     * Every class passed in is deleted inside one write transaction, committed once after the
     * loop. With no arguments, an empty transaction is committed.
     */
    private static void clearTables(Class<? extends RealmModel>... entities) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        for (Class<? extends RealmModel> entity : entities) {
            realm.delete(entity);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Empties the TokenEntity table, the same table that getSettings reads and replaceSettings
     * replaces.
     */
    public static void clearSettings() {
        clearTables(TokenEntity.class);
    }

    public static void clearUserDetails() {
        clearTables(ProfileEntity.class);
    }

    /**
     * Runs synchronously on the calling thread despite its name, since executeTransaction blocks
     * until the callback finishes. Unlike clearSettings, it removes only the first TokenEntity
     * row.
     */
    public static void clearSettingsAsync() {
        Realm realm = RealmStore.getRealm();
        realm.executeTransaction(RealmStore::clearSettingsInTransaction);
        realm.close();
    }

    /**
     * insertOrUpdate writes the unmanaged object without returning a managed copy. If the class
     * has a primary key, a row with the same key is overwritten instead of duplicated.
     */
    public static void saveFeature(HistoryRecord feature) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(feature);
        realm.commitTransaction();
        realm.close();
    }

    public static void saveItem(ItemEntity item) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Rows for featureId are reduced to one per accountNumber, ordered newest transactionTime
     * first, copied out, then cut to limit. For example, 7 distinct accounts with limit 5 return
     * the first 5, while 3 accounts return all 3. limit must not be negative, or subList throws.
     */
    public static List<HistoryRecord> getFeatureHistory(int limit, int featureId) {
        Realm realm = RealmStore.getRealm();
        final List<HistoryRecord> entities = realm
            .copyFromRealm(realm.where(HistoryRecord.class)
                .equalTo("featureId", featureId)
                .findAll()
                .where()
                .distinct("accountNumber")
                .sort("transactionTime", Sort.DESCENDING)
                .findAll());
        realm.close();

        return entities.size() > limit
            ? entities.subList(0, limit)
            : entities;
    }

    public static List<ItemEntity> getAllItems() {
        Realm realm = RealmStore.getRealm();
        final List<ItemEntity> entities = realm.copyFromRealm(realm.where(ItemEntity.class).findAll());
        realm.close();
        return entities;
    }

    public static void deleteItem(int id) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        // Deletes every row with this id. If none match, the transaction commits with no change.
        realm.where(ItemEntity.class).equalTo("id", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The in-memory Realm is reopened first. Then one ConfigRecord with enabled set to status and
     * active set to true is written. The write has already happened when the method returns, and
     * the returned Observable.empty() completes without emitting items.
     */
    public static Observable<Void> saveConfig(boolean status) {
        ConfigRecord config = new ConfigRecord();
        config.setEnabled(status);
        config.setActive(true);
        openInMemoryRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(config);
        realm.commitTransaction();
        return Observable.empty();
    }


    /**
     * Reads the static in-memory Realm, which initialize or a save call must have opened. It
     * returns an unmanaged copy of the first ConfigRecord, or null when there is none.
     */
    public static ConfigRecord getConfig() {
        final RealmModel realmEntity = realm.where(ConfigRecord.class).findFirst();
        return realmEntity != null
            ? (ConfigRecord) realm.copyFromRealm(realmEntity)
            : null;
    }

    /**
     * Unlike saveConfig, status goes into active, and enabled keeps ConfigRecord's default. The
     * work is still done synchronously despite the name, and the Observable is empty.
     */
    public static Observable<Void> saveConfigAsync(boolean status) {
        ConfigRecord config = new ConfigRecord();
        config.setActive(status);
        openInMemoryRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(config);
        realm.commitTransaction();
        return Observable.empty();
    }


    /**
     * Mapping happens before the Realm is opened. delete and insertOrUpdate run inside the same transaction.
     */
    public static Observable<Void> saveUserDetails(User2 user) {
        ProfileEntity profile = new ProfileMapper()
            .toEntity(user);

        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        // Emptying the table first leaves the new profile as the only ProfileEntity row after
        // commit.
        realm.delete(ProfileEntity.class);
        realm.insertOrUpdate(profile);
        realm.commitTransaction();
        realm.close();

        return Observable.empty();
    }

    /**
     * Returns Optional.empty() when no profile row exists.
     */
    public static Optional<app.model.User2> getUserProfile() {
        Realm realm = RealmStore.getRealm();
        ProfileEntity userProfile = realm.where(ProfileEntity.class)
            .findFirst();
        // The row is copied before close, because a managed object can't be read once its Realm is
        // closed.
        if (userProfile != null) {
            userProfile = realm.copyFromRealm(userProfile);
        }
        realm.close();

        if (userProfile != null) {
            // Built with three empty strings, then three ProfileEntity fields are copied onto it.
            // Every other field keeps its constructor value.
            app.model.User2 user = new app.model.User2("", "", "");
            user.setName(userProfile.getMobileNumber());
            user.setAccountNumber(userProfile.getId());
            user.setAccountImageUrl(userProfile.getPostalCode());
            return Optional.of(user);
        }

        return Optional.empty();
    }

    /**
     * Same lookup as getUserProfile, but it maps the copied row with ProfileMapper.toDto and
     * returns null instead of an empty Optional when no profile is stored.
     */
    public static User2 getUserDetails() {
        Realm realm = RealmStore.getRealm();
        ProfileEntity userProfile = realm.where(ProfileEntity.class)
            .findFirst();
        if (userProfile != null) {
            userProfile = realm.copyFromRealm(userProfile);
        }
        realm.close();

        if (userProfile != null) {
            final User2 user = new ProfileMapper().toDto(userProfile);
            // Logs the whole user's toString at info level each time a profile is found.
            Timber.i("BkashDB :: getUserDetails : %s", user.toString());
            return user;
        }

        return null;
    }


    /**
     * Returns every HistoryEvent row as unmanaged copies; an empty table gives an empty list.
     */
    public static List<HistoryEvent> getAllEntries() {
        Realm realm = RealmStore.getRealm();
        final List<HistoryEvent> entities = realm.copyFromRealm(realm.where(HistoryEvent.class).findAll());
        realm.close();
        return entities;
    }

    /**
     * delete on HistoryEvent runs before insert inside one transaction.
     */
    public static void deleteEntries(RealmList<HistoryEvent> entries) {
        // Despite the name, the table ends up holding exactly the given entries, and an empty list
        // leaves it empty. insert is enough here because the table was emptied earlier in the same
        // transaction.
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.delete(HistoryEvent.class);
        realm.insert(entries);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Unlike saveTransactionWithId, keeps whatever id is already set on trx.
     */
    public static void saveTransaction(TransactionRecord trx) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.insertOrUpdate(trx);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The next id is read inside the write transaction, so no other writer can insert between the
     * max query and the insert. For example, a highest id of 41 gives 42, and an empty table,
     * where max returns null, gives 1. setId modifies the object passed in.
     */
    public static void saveTransactionWithId(TransactionRecord trx) {

        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();

        final Number maxId = realm.where(TransactionRecord.class).max("id");

        trx.setId(maxId != null ? maxId.intValue() + 1 : 1);

        realm.insertOrUpdate(trx);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns rows newest id first. The copy and the JSON debug log run inside a write transaction
     * that is committed right after. The returned ArrayList is unmanaged, and the caller can
     * modify it.
     */
    public static List<TransactionRecord> getAllTransactions() {

        final Realm realm = RealmStore.getRealm();
        final RealmResults<TransactionRecord> rows = realm.where(TransactionRecord.class)
            .sort("id", Sort.DESCENDING)
            .findAll();

        realm.beginTransaction();
        final ArrayList<TransactionRecord> data = new ArrayList<>(realm.copyFromRealm(rows));
        Timber.d("all notifications -> %s", new Gson().toJson(data));
        realm.commitTransaction();

        realm.close();
        return data;
    }

    /**
     * Returns the row with the highest id as an unmanaged copy, or null for an empty table, in
     * which case Gson logs "null".
     */
    public static TransactionRecord getLatestTransaction() {

        final Realm realm = RealmStore.getRealm();
        final TransactionRecord row = realm.where(TransactionRecord.class)
            .sort("id", Sort.DESCENDING)
            .findFirst();
        realm.beginTransaction();
        final TransactionRecord data = row != null
            ? realm.copyFromRealm(row)
            : null;

        Timber.d("first trx notification -> %s", new Gson().toJson(data));
        realm.commitTransaction();
        realm.close();
        return data;
    }


    /**
     * After commit, only the given session remains in SessionEntity.
     */
    public static void replaceSession(SessionEntity session) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.delete(SessionEntity.class); // clear the table
        realm.insertOrUpdate(session); // add new data
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns the first SessionEntity row copied out, or null when the table is empty.
     */
    public static SessionEntity getSession() {

        Realm realm = RealmStore.getRealm();
        SessionEntity notification = realm.where(SessionEntity.class)
            .findFirst();
        realm.beginTransaction();

        if (notification != null) {
            notification = realm.copyFromRealm(notification);
        }

        realm.commitTransaction();
        realm.close();

        return notification;
    }

    /**
     * Picks the highest-id transaction whose acknowledgement or rating is null. Rows with both
     * fields set are skipped, and null is returned when no row qualifies.
     */
    public static TransactionRecord getPendingRatingTransaction() {

        final Realm realm = RealmStore.getRealm();

        final TransactionRecord trx = realm
            .where(TransactionRecord.class)
            .beginGroup()
            .isNull("acknowledgement")
            .or()
            .isNull("rating")
            .endGroup()
            .sort("id", Sort.DESCENDING)
            .findFirst();

        realm.beginTransaction();
        final TransactionRecord data = trx != null
            ? realm.copyFromRealm(trx)
            : null;

        realm.commitTransaction();
        realm.close();
        return data;
    }

    /**
     * Several rows may share a transactionID. The one with the highest id is returned as a copy,
     * or null when none match.
     */
    public static TransactionRecord getTransactionById(String trxId) {
        Realm realm = RealmStore.getRealm(); // Obtain a Realm instance
        TransactionRecord trx = realm.where(TransactionRecord.class)
            .equalTo("transactionID", trxId)
            .sort("id", Sort.DESCENDING)
            .findFirst();

        realm.beginTransaction();
        if (trx != null) {
            trx = realm.copyFromRealm(trx);
        }
        realm.commitTransaction();
        realm.close();

        return trx;
    }

    /**
     * Removes every row whose transactionID matches, not only the newest one that
     * getTransactionById returns.
     */
    public static void deleteTransaction(String trxId) {
        Realm realm = RealmStore.getRealm(); // Obtain a Realm instance
        realm.beginTransaction();
        realm.where(TransactionRecord.class)
            .equalTo("transactionID", trxId)
            .findAll()
            .deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }


    /**
     * delete on TokenEntity and insertOrUpdate run inside one transaction.
     */
    public static Observable<Void> replaceSettings(TokenEntity settings) {
        Realm realm = RealmStore.getRealm();
        realm.beginTransaction();
        realm.delete(TokenEntity.class); // clear the table
        realm.insertOrUpdate(settings); // add new data
        realm.commitTransaction();
        realm.close();
        return Observable.empty();
    }


    /**
     * Returns the first TokenEntity row copied out, or null when there is none. replaceSettings
     * keeps the table to one row.
     */
    public static TokenEntity getSettings() {
        Realm realm = RealmStore.getRealm();
        TokenEntity tokenEntity = realm.where(TokenEntity.class)
            .findFirst();
        if (tokenEntity != null) {
            tokenEntity = realm.copyFromRealm(tokenEntity);
        }
        realm.close();

        return tokenEntity;
    }


    /**
     * Runs as the callback passed to executeTransaction in clearSettingsAsync. Only the first row is touched.
     */
    private static void clearSettingsInTransaction(Realm realm) {
        RealmObject results = realm.where(TokenEntity.class).findFirst();
        if (results != null) {
            results.deleteFromRealm();
        }
    }

    /**
     * Private, so the class can't be instantiated.
     */
    private RealmStore() {
    }
}

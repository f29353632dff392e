/*
 * Reads and writes per-feature history records in Realm. loadHistory turns stored records into
 * Profile objects that carry only contact phone and email. saveHistory stores an invoice id, phone
 * and feature id stamped with the current time.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import db.HistoryRecord;

import io.reactivex.Observable;

import io.RealmStore;

import app.model3.Profile;

public class HistoryRepository {
    private static final int PAGE_SIZE = 3;

    public HistoryRepository() {
    }

    public Observable<List<Profile>> loadHistory(int featureId) {
        // Observable.just receives an already computed value, so the Realm query runs when
        // loadHistory is called, not on subscription; PAGE_SIZE (3) is passed along with the
        // feature id.
        return Observable.just(RealmStore.getFeatureHistory(PAGE_SIZE, featureId))
                .map(this::toModels);
    }

    private List toModels(List<HistoryRecord> records) throws Exception {
        List result = new ArrayList<>();

        for (HistoryRecord item : records) {
            Profile mapped = toModel(item);
            // Null records map to null and are dropped, so the result can be shorter than the
            // input.
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    private Profile toModel(HistoryRecord entity) {
        Profile model = null;
        if (entity != null) {
            model = new Profile();
            model.setPhone(entity.getContactPhone());
            model.setEmail(entity.getContactEmail());
        }
        return model;
    }

    public void saveHistory(String invoiceId, String phone, int featureId) {
        HistoryRecord entry = new HistoryRecord();
        entry.setInvoiceId(invoiceId);
        entry.setFeatureId(featureId);
        // TextUtils.isEmpty covers both null and "", so a missing phone is stored as an empty
        // string, never as null.
        if (TextUtils.isEmpty(phone)) {
            entry.setPhone("");
        } else {
            entry.setPhone(phone);
        }
        entry.setCreatedAt(new Date());
        RealmStore.saveFeature(entry);
    }
}

package db;

import java.util.Date;

import io.realm.RealmObject;

/**
 * One number used for a feature (io.RealmStore.getFeatureHistory lists the latest distinct
 * numbers of a feature): the feature id, the number, the invoice id and when it was used.
 */
public class HistoryRecord extends RealmObject {

    private int featureId;
    private String accountNumber;
    private String invoiceId;
    /**
     * Set through setCreatedAt: the time the number was used.
     */
    private Date transactionTime;

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void setPhone(String phone) {
        // The phone is stored as accountNumber and read back by getContactPhone.
        this.accountNumber = phone;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setCreatedAt(Date createdAt) {
        this.transactionTime = createdAt;
    }

    public String getContactPhone() {
        return accountNumber;
    }

    /**
     * Returns the stored invoice id.
     */
    public String getContactEmail() {
        return invoiceId;
    }
}

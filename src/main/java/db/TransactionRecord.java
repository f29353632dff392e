package db;

import io.realm.RealmObject;

/**
 * A stored transaction notification (io.RealmStore): numbered by id on save, found by its
 * transaction id; a row whose acknowledgement or rating is unset still waits for the agent.
 */
public class TransactionRecord extends RealmObject {

    /**
     * The constructor leaves this 0; the store numbers the row through setId.
     */
    private int id;
    private String transactionID;
    private String sender;
    private String receiver;
    private String title;
    private double amount;
    private String acknowledgement;
    private String type;
    private String description;
    private String accountNumber;
    private String createdAt;
    private String rating;

    /**
     * Realm creates objects through a public no-argument constructor.
     */
    public TransactionRecord() {
    }

    public TransactionRecord(String trxId, String sender, String receiver, String title, double amount,
                             String status, String type, String description, String accountNumber,
                             String createdAt, String ratingState) {
        this.transactionID = trxId;
        this.sender = sender;
        this.receiver = receiver;
        this.title = title;
        this.amount = amount;
        // The status argument is stored as acknowledgement and read back by getStatus.
        this.acknowledgement = status;
        this.type = type;
        this.description = description;
        this.accountNumber = accountNumber;
        this.createdAt = createdAt;
        // ratingState is stored as rating and read back by getRatingState.
        this.rating = ratingState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrxId() {
        return transactionID;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatus() {
        return acknowledgement;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRatingState() {
        return rating;
    }
}

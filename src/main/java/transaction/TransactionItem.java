package transaction;

/**
 * A stored transaction notification as app.core.TransactionRepository hands it out: the eleven
 * fields of db.TransactionRecord, in the same order.
 */
public class TransactionItem {

    /**
     * All fields are final and only getters exist, so an item never changes after it is built.
     */
    private final String trxId;
    private final String sender;
    private final String receiver;
    private final String title;
    /**
     * amount is a double, so totals can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private final double amount;
    private final String status;
    private final String type;
    private final String description;
    private final String accountNumber;
    private final String createdAt;
    private final String ratingState;

    /**
     * Eleven parameters in db.TransactionRecord's order, most of them adjacent Strings. A swapped
     * pair still compiles, so keep call sites in that order.
     */
    public TransactionItem(String trxId, String sender, String receiver, String title, double amount,
                           String status, String type, String description, String accountNumber,
                           String createdAt, String ratingState) {
        this.trxId = trxId;
        this.sender = sender;
        this.receiver = receiver;
        this.title = title;
        this.amount = amount;
        this.status = status;
        this.type = type;
        this.description = description;
        this.accountNumber = accountNumber;
        this.createdAt = createdAt;
        this.ratingState = ratingState;
    }

    public String getTrxId() {
        return trxId;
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
        return status;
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
        return ratingState;
    }
}

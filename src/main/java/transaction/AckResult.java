package transaction;

/**
 * The outcome of a B2B acknowledgement sent by app.core.TransactionRepository.submitTransfer: the
 * status sent, whether the server took it, and the transaction id.
 */
public class AckResult {

    private String status;
    /**
     * success says whether the server took the acknowledgement. status is the value that was sent,
     * not a reply from the server.
     */
    private boolean success;
    private String trxId;

    /**
     * The no-arg constructor and the setters let the result be filled in one field at a time.
     */
    public AckResult() {
    }

    public AckResult(String status, boolean success, String trxId) {
        this.status = status;
        this.success = success;
        this.trxId = trxId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }
}

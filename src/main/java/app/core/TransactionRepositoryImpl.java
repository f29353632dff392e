/*
 * Converts between Realm TransactionRecord rows and TransactionItem objects, stores transaction
 * notifications through a B2bNotificationDao, and sends B2B acknowledgements through ApiClient.
 * findRecord, saveRecord, listRecords and findLastRecord each copy the same eleven fields in the
 * same order, so a field added to one mapping must be added to all four. submitTransfer looks up
 * the stored user profile and calls sendB2bAck with that account number. It converts the reply to
 * AckResult and falls back to an unsuccessful AckResult on error.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import ack.AckResponse;

import api.ApiClient;

import app.data.entity.B2bNotificationEntity;
import app.error4.UserNotFoundException;
import app.model.User2;
import app.notification.model.AccountTransactionNotification;

import data.notification.B2bNotificationDao;

import db.TransactionRecord;

import io.reactivex.Observable;

import io.RealmStore;

import timber.log.Timber;

import transaction.AckResult;
import transaction.TransactionItem;

public class TransactionRepositoryImpl implements TransactionRepository {

    /**
     * Set only by the DAO constructor; with the no-argument constructor it stays null, and
     * sendMessage then throws NullPointerException.
     */
    private B2bNotificationDao gateway;

    public TransactionRepositoryImpl() {}

    public TransactionRepositoryImpl(B2bNotificationDao notificationDao) {
        this.gateway = notificationDao;
    }

    @Override
    public void deleteRecord(String id) {
        RealmStore.deleteTransaction(id);
    }

    @Override
    public TransactionItem findRecord(String id) {
        // Returns null when no record has this id.
        TransactionRecord entity = RealmStore.getTransactionById(id);
        return entity == null ? null : new TransactionItem(entity.getTrxId(),
                entity.getSender(),
                entity.getReceiver(),
                entity.getTitle(),
                entity.getAmount(),
                entity.getStatus(),
                entity.getType(),
                entity.getDescription(),
                entity.getAccountNumber(),
                entity.getCreatedAt(),
                entity.getRatingState());
    }

    @Override
    public void saveRecord(TransactionItem record) {
        RealmStore.saveTransaction(new TransactionRecord(record.getTrxId(),
                record.getSender(),
                record.getReceiver(),
                record.getTitle(),
                record.getAmount(),
                record.getStatus(),
                record.getType(),
                record.getDescription(),
                record.getAccountNumber(),
                record.getCreatedAt(),
                record.getRatingState()));
    }

    @Override
    public List<TransactionItem> listRecords() {
        List<TransactionItem> result = new ArrayList<>();

        // An empty store yields an empty list rather than null.
        for (TransactionRecord rc : RealmStore.getAllTransactions()) {
            TransactionItem mapped = new TransactionItem(rc.getTrxId(),
                    rc.getSender(),
                    rc.getReceiver(),
                    rc.getTitle(),
                    rc.getAmount(),
                    rc.getStatus(),
                    rc.getType(),
                    rc.getDescription(),
                    rc.getAccountNumber(),
                    rc.getCreatedAt(),
                    rc.getRatingState());

            result.add(mapped);
        }

        return result;
    }

    @Override
    public void sendMessage(int featureId, AccountTransactionNotification message) {
        // Copies the account id and the content's other party, amount, transaction type, trx id
        // and generation time; featureId goes in as the second argument.
        gateway.insertNotification(new B2bNotificationEntity(
                0,
                featureId,
                message.getAccountId(),
                message.getContent().getOtherParty(),
                message.getContent().getAmount(),
                message.getContent().getTransactionType(),
                message.getContent().getTrxId(),
                message.getContent().getCpsGenerationTime(),
                null,
                null
                ));
    }

    private static AckResult toAckResponse(String trxId, AckResponse resp) throws Exception {
        Timber.d("B2BAck send response code -> %s, trxId -> %s", resp.getResponseCode(), trxId);
        AckResult dto = new AckResult();
        dto.setStatus(resp.getStatus());
        dto.setTrxId(trxId);
        // Success only when the trimmed code equals "0000", ignoring case: " 0000 " is true and
        // "0001" is false. A null code throws here, and that error is then replaced by the
        // fallback result.
        dto.setSuccess("0000".equalsIgnoreCase(resp.getResponseCode().trim()));
        return dto;
    }

    // Any failure of the request still yields an unsuccessful result.
    private static Observable sendAckWithFallback(String toAccount, double amount, String reference,
            String trxId, String status, boolean flag, int code, String type, User2 account) {
        // The fallback carries the caller's status and trxId with success false, so an API failure
        // reaches subscribers as an AckResult instead of an error.
        return ApiClient
                .sendB2bAck(account.getAccountNumber(),
                        toAccount, amount, reference, trxId, status, flag, code, type)
                .map(resp -> toAckResponse(trxId, resp))
                .onErrorResumeNext(Observable.just(new AckResult(status, false, trxId)));
    }

    @Override
    public Observable<AckResult> submitTransfer(String accountId, String toAccount, double amount,
            String reference, String trxId,
            String status, boolean flag, int code, String type) {
        Timber.d("B2BAck send trxId -> %s", trxId);
        // With no stored profile, the stream fails with UserNotFoundException; the account number
        // that is sent always comes from the profile.
        return RealmStore.getUserProfile()
                .map(u -> TransactionRepositoryImpl.sendAckWithFallback(toAccount, amount, reference, trxId,
                        status, flag, code, type, u))
                .orElse(Observable.error(new UserNotFoundException("User not found in local database")));
    }

    @Override
    public TransactionItem findLastRecord() {
        // Looks up RealmStore's pending-rating transaction and maps it like findRecord; returns
        // null if there is none.
        TransactionRecord entity = RealmStore.getPendingRatingTransaction();
        return entity == null ? null : new TransactionItem(entity.getTrxId(),
                entity.getSender(),
                entity.getReceiver(),
                entity.getTitle(),
                entity.getAmount(),
                entity.getStatus(),
                entity.getType(),
                entity.getDescription(),
                entity.getAccountNumber(),
                entity.getCreatedAt(),
                entity.getRatingState());
    }
}

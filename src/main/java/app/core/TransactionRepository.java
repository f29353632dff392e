/*
 * Contract for local transaction records (delete, find by id, save, list, find last), for storing
 * transaction notifications, and for sending a transfer acknowledgement that emits an AckResult.
 */
package app.core;

import java.util.List;

import app.notification.model.AccountTransactionNotification;

import io.reactivex.Observable;

import transaction.AckResult;
import transaction.TransactionItem;

public interface TransactionRepository {
    void deleteRecord(String id);

    TransactionItem findRecord(String id);

    void saveRecord(TransactionItem record);

    List<TransactionItem> listRecords();

    void sendMessage(int trxId, AccountTransactionNotification notification);

    Observable<AckResult> submitTransfer(String accountId, String toAccount,
            double amount, String reference, String trxId, String status,
            boolean flag, int code, String type);

    TransactionItem findLastRecord();
}

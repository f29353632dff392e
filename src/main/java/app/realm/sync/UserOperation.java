/*
 * Operation that reports whether it is open and fetches a typed result; fetching may throw
 * AppException or IOException.
 */
package app.realm.sync;

import io.realm.mongodb.AppException;

import java.io.IOException;

import app.realm.operation.BaseOperation;

import app.realm.result.OperationResult;

public interface UserOperation<T> extends BaseOperation {

    /**
     * Fetch result
     */
    OperationResult<T> fetchResult() throws AppException, IOException;

    boolean isOpen();
}

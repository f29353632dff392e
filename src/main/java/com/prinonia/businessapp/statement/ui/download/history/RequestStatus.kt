/*
 * Five status values for a statement download request, including UNDEFINED.
 */
package com.prinonia.businessapp.statement.ui.download.history

enum class RequestStatus {
    UNDEFINED,
    IN_PROGRESS,
    LIMIT_EXCEED,
    FETCH_METADATA,
    PROCEED
}

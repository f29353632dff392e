/*
 * Result states, including a pending state awaiting parent consent.
 */
package com.prinonia.businessapp.accountregistration.domain.entities.enums

enum class Status {
    SUCCESS,
    PENDING_PARENT_CONSENT,
    PENDING,
    FAILED,
}

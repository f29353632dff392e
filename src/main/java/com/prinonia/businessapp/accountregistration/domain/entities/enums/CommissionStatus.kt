/*
 * Two-value flag for whether a commission applies.
 */
package com.prinonia.businessapp.accountregistration.domain.entities.enums

enum class CommissionStatus {
    APPLICABLE,
    NOT_APPLICABLE,
}

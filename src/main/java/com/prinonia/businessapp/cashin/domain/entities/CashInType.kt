/*
 * Two constants naming the kinds of cash-in: plain, or through QR.
 */
package com.prinonia.businessapp.cashin.domain.entities

enum class CashInType {
    CASH_IN,
    CASH_IN_VIA_QR
}

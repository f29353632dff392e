package com.prinonia.businessapp.cashmanagement.domain.entities

/**
 * A bank account linked to the wallet, as AccountRepositoryImpl maps it from the accounts list.
 */
data class Account(
    val bankCode: String,
    val accountNo: String,
    val accountTitle: String,
    val accountHash: String,
    val bankName: String,
    val bankLogoUrl: String,
    val termsAndCondition: String
)

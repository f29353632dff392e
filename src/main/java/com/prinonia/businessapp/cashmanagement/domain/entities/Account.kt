package com.prinonia.businessapp.cashmanagement.domain.entities

/**
 * A bank account linked to the wallet, as AccountRepositoryImpl maps it from the accounts list.
 * The screens read some fields under other names; those read the same values.
 */
data class Account(
    val bankCode: String,
    val accountNo: String,
    val accountTitle: String,
    val accountHash: String,
    val bankName: String,
    val bankLogoUrl: String,
    val termsAndCondition: String
) {
    val id: String get() = bankCode
    val accountId: String get() = bankCode
    val number: String get() = accountNo
    val accountNumber: String get() = accountNo
    val name: String get() = accountTitle
    val holderName: String get() = accountTitle
    val accountName: String get() = accountTitle
    val logoUrl: String get() = bankLogoUrl
    val imageUrl: String get() = bankLogoUrl
}

package com.prinonia.businessapp.cashmanagement.domain.entities

/** A bank that an account can be linked with, as BankRepositoryImpl maps it. */
data class Bank(
    val id: String,
    val name: String,
    val logoUrl: String,
    val termsText: String
)

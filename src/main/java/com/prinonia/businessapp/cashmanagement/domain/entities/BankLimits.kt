package com.prinonia.businessapp.cashmanagement.domain.entities

/** The add-money limit, as LimitRepositoryImpl maps it. */
data class BankLimits(
    val minAmount: Double
)

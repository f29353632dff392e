package com.prinonia.businessapp.cashmanagement.domain.entities

/** The charge of an add-money or transfer-money amount, as ChargeRepositoryImpl maps it. */
data class Charge(
    val amount: Double,
    val fee: Double,
    val total: Double
)

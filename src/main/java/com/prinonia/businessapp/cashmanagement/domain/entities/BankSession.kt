package com.prinonia.businessapp.cashmanagement.domain.entities

/** What the bank's OTP page hands back through its JS interface. */
data class BankSession(
    val sessionId: String,
    val sessionKey: String,
    val resultCode: String,
    val resultDesc: String
)

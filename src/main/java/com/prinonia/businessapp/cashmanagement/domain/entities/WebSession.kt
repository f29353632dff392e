package com.prinonia.businessapp.cashmanagement.domain.entities

/** A bank's OTP web page: the session id and the page's address (sessionKey). */
data class WebSession(
    val sessionId: String,
    val sessionKey: String
)

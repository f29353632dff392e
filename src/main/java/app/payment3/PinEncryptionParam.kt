/*
 * Carries an encrypted PIN with its nonce, partner code, session and geofence, and compares by
 * identity.
 */
package app.payment3

import app.model.Geofence

class PinEncryptionParam(
    val partnerCode: String,
    val remittanceSessionId: String,
    val pinNonce: String,
    val encryptedPin: String,
    val geofence: Geofence
)

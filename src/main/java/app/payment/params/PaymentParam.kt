package app.payment.params

import app.model.Geofence
import app.model.Product

/**
 * PaymentParam defines the structure of a payment request, including associated product information,
 * geofence data and encrypted PIN details.
 *
 * @param code The code of the payment.
 * @param pinNonce The nonce that belongs to the encrypted PIN.
 * @param encryptedPin The encrypted version of the user's PIN.
 * @param geofence The geofence data of the payment.
 * @param products A list of [Product] entries involved in this payment.
 */
data class PaymentParam(
    val code: String,
    val pinNonce: String,
    val encryptedPin: String,
    val geofence: Geofence,
    val products: List<Product>
)

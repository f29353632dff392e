/*
 * Pairs a digit string with a Pin value as one record.
 */
package app.model2

import app.model.Pin

data class Encryption(
	val digit: String,
	val pin: Pin
)

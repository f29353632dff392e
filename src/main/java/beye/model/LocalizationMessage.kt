/*
 * Pairs a language with its text; Serializable because GestureChallenge holds lists of it.
 */
package beye.model

import java.io.Serializable

data class LocalizationMessage(
    val language: String,
    val value: String,
): Serializable

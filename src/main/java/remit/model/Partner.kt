/*
 * Describes a partner by code, display name, logo URL and terms text, all held as strings.
 */
package remit.model

data class Partner(
    val code: String,
    val name: String,
    val logoUrl: String,
    val termsAndConditions: String
)

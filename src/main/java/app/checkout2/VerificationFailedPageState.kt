package app.checkout2

/**
 * Texts of the customer-verification-failed page, from the remittance page settings.
 */
data class VerificationFailedPageState(
    val title: String,
    val buttonText: String
)

/*
 * Carries a customer photo ID and a list of document strings.
 */
package customer.params

data class CustomerDocumentsParam(
    val customerPhotoId: String,
    val documents: List<String>
)

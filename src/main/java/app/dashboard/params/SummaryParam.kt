/*
 * Bundles session, product and organization code with an optional nominee map; the map defaults to
 * null, so getNomineeMap callers must handle its absence.
 */
package app.dashboard.params

data class SummaryParam(
    private val sessionId: String,
    private val productId: String,
    private val organizationCode: String,
    private val nominee: Map<String, String>? = null,
) {
    fun getNomineeMap() = nominee
    fun getOrgCode() = organizationCode
    fun getProduct() = productId
    fun getSession() = sessionId
}

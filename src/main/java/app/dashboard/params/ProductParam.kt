/*
 * Bundles a session id, a selected scheme id and a string map, which callers read only through
 * getters with different names.
 */
package app.dashboard.params

data class ProductParam(
    private val sessionId: String,
    private val selectedSchemeId: String,
    private val params: Map<String, String>,
) {
    fun getParamMap() = params
    fun getSchemeId() = selectedSchemeId
    fun getSessionKey() = sessionId
}

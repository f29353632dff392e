/*
 * Holds four private strings for a permission prompt: header, allow, cancel and description.
 */
package beye.model

data class SdkLocalizedText(
    private val permissionHeader: String,
    private val permissionAllow: String,
    private val permissionCancel: String,
    private val permissionDescription: String,
) {
    /**
     * Replaces the generated toString, so the output is labelled BEyeSDKLocalizedText rather than
     * the class's own name.
     */
    override fun toString(): String {
        return "BEyeSDKLocalizedText(permissionHeader=$permissionHeader, permissionAllow=$permissionAllow, permissionCancel=$permissionCancel, permissionDescription=$permissionDescription)"
    }
}

package preference

/**
 * Savings flow settings kept on the device: whether the instruction page is hidden, and the
 * version of the cached page settings.
 */
interface SavingsPreferenceSource {
    /**
     * These two read and write the stored "hide_instruction_page" flag.
     */
    fun isLoggedIn(): Boolean
    fun setLoggedIn(value: Boolean)
    fun getVersion(): Int
    fun setVersion(versionCode: Int)
}

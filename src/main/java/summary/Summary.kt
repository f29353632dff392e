package summary

/**
 * Holds a list of [Data] entries.
 */
data class Summary(
    /**
     * Entries of this summary.
     */
    val summaryDataList: List<Data>,
) {
    /**
     * A single summary entry with its commission and its counts per status.
     */
    data class Data(
        /**
         * Identifier of the entry.
         */
        val id: String,
        
        /**
         * Display name of the entry.
         */
        val displayName: String,
        
        /**
         * Commission as text.
         */
        val commission: String,
        
        /**
         * Pending count.
         */
        val pending: Int,
        
        /**
         * Success count.
         */
        val success: Int,
        
        /**
         * Failed count.
         */
        val failed: Int,
        
        /**
         * Total count.
         */
        val total: Int
    )
}

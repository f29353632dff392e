/*
 * Holds failed, pending and success counts per entry for one month and year.
 */
package app.midator.model

data class Summary(
    val month: String,
    val year: String,
    val data: List<Data>,
) {
    data class Data(
        val id: String,
        val displayName: String,
        val failed: Int,
        val pending: Int,
        val success: Int,
    )
}

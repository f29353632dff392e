package details

/**
 * One labelled row of a microfinance page (preview, PIN, success, fail): [valueKey] and
 * [additionalValueKey] name the values in the request/response store that the row shows.
 */
data class DetailField(
    val id: String,
    val label: String,
    val displayOrder: Int,
    val valueKey: String,
    val additionalValueKey: String,
    val isCopyable: Boolean,
    val colSpan: Int
)

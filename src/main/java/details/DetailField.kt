package details

/**
 * One labelled row of a microfinance page (preview, PIN, success, fail): [valueKey] and
 * [additionalValueKey] name the values in the request/response store that the row shows.
 */
data class DetailField(
    val id: String,
    val label: String,
    val displayOrder: Int = 0,
    val valueKey: String,
    val additionalValueKey: String = "",
    val isCopyable: Boolean = false,
    val colSpan: Int = 1
) {
    /** The microfinance previews build a row from its key, label and value keys alone. */
    constructor(key: String, label: String, valueKey: String, additionalValueKey: String = "", colSpan: Int = 1) :
        this(key, label, 0, valueKey, additionalValueKey, false, colSpan)

    /** The PIN preview builds a row from its id, label and value key (its input method is not shown). */
    constructor(id: String, label: String, value: String, inputMethod: Int = 0) : this(id, label, 0, value)

    /** The key of the row's value, as the PIN screen reads it. */
    val value: String get() = valueKey
}

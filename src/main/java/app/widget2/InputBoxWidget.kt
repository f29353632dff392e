package app.widget2

/**
 * Data-class equality uses every field, while sorting uses only displayOrder from WidgetBase.
 */
data class InputBoxWidget (
    override val id : WidgetId,
    override val displayOrder : WidgetOrder,

    val keyboardType : String,
    val label : String,
    val hint : String,
    val isMandatory : Boolean,
    val validator : String,
    val allowedCharacters : String,
    val requestKey : String,
    val maxLen : Int,
    val showSample : Boolean,
    val sampleText : String,
    val sampleUrl : String
)
    : WidgetBase(id, displayOrder)

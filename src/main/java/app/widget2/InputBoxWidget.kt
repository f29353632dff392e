/*
 * Describes a text-input form widget with keyboard, label, hint, validation and sample fields,
 * ordered through WidgetBase. The secondary constructor maps page property names onto the primary
 * one, reusing the request key as the widget id.
 */
package app.widget2

/**
 * Through the secondary constructor, minLenProperty lands in validator and isRequiredProperty in
 * isMandatory; a requestKeyProperty of "phone" sets both id and requestKey to "phone".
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
{
    /** The customer input preview builds a widget under the page's own property names. */
    constructor(
        requestKeyProperty: String, orderProperty: Int, widgetType: String, labelProperty: String, hintProperty: String,
        minLenProperty: String, isRequiredProperty: Boolean, allowedCharactersProperty: String, maxLenProperty: Int,
        showSample: Boolean, keyboardTypeProperty: String, sampleText: String, sampleUrl: String,
    ) : this(
        requestKeyProperty, orderProperty, keyboardTypeProperty, labelProperty, hintProperty, isRequiredProperty, minLenProperty,
        allowedCharactersProperty, requestKeyProperty, maxLenProperty, showSample, sampleText, sampleUrl
    )
}

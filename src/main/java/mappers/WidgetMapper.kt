package mappers

import app.home3.Option
import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import widget.DatePickerWidget
import widget.DropDownWidget
import widget.InputBoxWidget
import widget.Widget

/**
 * Turns a page-settings widget into the form widget that its type names: "DropDown" and
 * "DatePicker" (any case); every other type is a text input box.
 */
object WidgetMapper {
    /**
     * Missing optional properties get defaults: empty strings, an empty dependsOn, no length limit
     * (Int.MAX_VALUE) and pasting allowed.
     */
    fun toWidget(dto: WidgetDto): Widget = with(dto) {
        // lowercase() makes "DropDown", "dropdown" and "DROPDOWN" all match; the widget still
        // keeps the type as sent, and any other type becomes an input box.
        when (type.lowercase()) {
            "dropdown" -> DropDownWidget(
                id = id, displayOrder = displayOrder, mandatory = mandatory, visibility = visibility,
                requestKey = requestKey, type = type, label = label, hint = hint,
                dependsOn = properties.dependsOn.orEmpty(),
                options = properties.options.map { Option(it.parentIds, it.id, it.name, it.value) }
            )
            "datepicker" -> DatePickerWidget(
                id = id, displayOrder = displayOrder, mandatory = mandatory, visibility = visibility,
                requestKey = requestKey, type = type, label = label, hint = hint,
                dateFormat = properties.dateFormat.orEmpty(), actionText = properties.actionText.orEmpty()
            )
            else -> InputBoxWidget(
                id = id, displayOrder = displayOrder, mandatory = mandatory, visibility = visibility,
                requestKey = requestKey, type = type, label = label, hint = hint,
                validator = properties.validator.orEmpty(),
                allowedCharacters = properties.allowedCharacters.orEmpty(),
                maxLen = properties.maxLen ?: Int.MAX_VALUE,
                keyboardType = properties.keyboardType.orEmpty(),
                isPastable = properties.isPastable ?: true
            )
        }
    }
}

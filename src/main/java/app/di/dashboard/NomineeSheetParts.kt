package app.di.dashboard

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.home3.NomineeInformationPage
import app.shared.util.toKeyboardType
import app.ui.composables.AnnotatedText
import app.ui.composables.InputField
import app.ui.theme.bodyStyle
import app.ui.theme.sheetTitle
import androidx.compose.ui.text.input.KeyboardType
import java.util.Calendar
import ui.dropdown.DropDownMenu
import widget.DatePickerWidget
import widget.DropDownWidget
import widget.InputBoxWidget
import widget.Widget

/** The guideline sheet: its title, each question with its answer, and the close icon. */
@Composable
internal fun InformationPage(page: NomineeInformationPage.Footer.Details, onEvent: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().testTag("tag_nominee_guideline_sheet")) {
        // Only the row holding the close icon is clickable; tapping it calls onEvent.
        Box(modifier = Modifier.fillMaxWidth().clickable { onEvent() }, contentAlignment = Alignment.CenterEnd) {
            NomineeComposableSingletons.guidelineContent()
        }
        Text(text = page.title, style = MaterialTheme.typography.sheetTitle, modifier = Modifier.padding(horizontal = 16.dp))
        page.information.forEach {
            Text(text = it.question, style = MaterialTheme.typography.sheetTitle, modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp))
            Text(text = it.answer, style = MaterialTheme.typography.bodyStyle, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

/** The footer under the form; its clickable part opens the guideline sheet. */
@Composable
internal fun NomineeInformationFooter(footer: NomineeInformationPage.Footer, density: Density, sheetAction: () -> Unit) {
    // A click reported by AnnotatedText is passed on to sheetAction, which opens the guideline
    // sheet.
    AnnotatedText(
        modifier = Modifier.padding(16.dp).testTag("tag_nominee_footer"),
        text = footer.title,
        onClick = { sheetAction() }
    )
}

/**
 * One nominee form field for its widget: a text box, a dropdown or a date picker, each sending the
 * matching input event with the value the user gave.
 */
@Composable
internal fun NomineeWidgetInput(
    widget: Widget,
    inputValues: Map<String, String>,
    onEvent: (NomineeUiModels.NomineeInput) -> Unit,
    modifier: Modifier
) {
    // This is null until the user gives a value for this key. The text box then shows empty text,
    // the dropdown has no selection and the date field shows its hint.
    val value = inputValues[widget.requestKey]
    // An empty allowedCharacters means no character filter; otherwise the regex is built again on
    // every recomposition. A widget of any other type shows nothing.
    when (widget) {
        is InputBoxWidget -> InputField(
            modifier = modifier.padding(16.dp).testTag("tag_nominee_${widget.id}"),
            value = value.orEmpty(),
            label = widget.label,
            placeholder = widget.hint,
            maxLength = widget.maxLen,
            keyboardType = KeyboardType.toKeyboardType(widget.keyboardType),
            regex = widget.allowedCharacters.takeIf { it.isNotEmpty() }?.let { Regex(it) },
            onValueChange = { onEvent(NomineeUiModels.NomineeInput.TextInput(widget, it)) }
        )
        is DropDownWidget -> DropDownMenu(
            modifier = modifier.padding(16.dp),
            label = widget.label,
            hint = widget.hint,
            options = widget.options,
            enabled = true,
            selected = value,
            onItemClick = { onEvent(NomineeUiModels.NomineeInput.DropDownInput(widget, it)) }
        )
        is DatePickerWidget -> {
            // LocalContext is read here, during composition, because the click lambda below is not
            // composable and cannot read it.
            val context = LocalContext.current
            Text(
                text = value ?: widget.hint,
                style = MaterialTheme.typography.bodyStyle,
                modifier = modifier.fillMaxWidth().padding(16.dp).testTag("tag_nominee_${widget.id}").clickable {
                    // The dialog always opens on today's date, not on the date already picked.
                    val now = Calendar.getInstance()
                    // The listener's month is zero-based, as Calendar.set expects, so it is passed
                    // on unchanged.
                    DatePickerDialog(context, { _, year, month, day ->
                        val picked = Calendar.getInstance().apply { set(year, month, day) }
                        // The picked date keeps the current time of day from getInstance, because
                        // only year, month and day are replaced.
                        onEvent(NomineeUiModels.NomineeInput.DateInput(widget, picked.time))
                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
                }
            )
        }
    }
}

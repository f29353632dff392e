/*
 * Provides two search inputs that both accept an edit only when the configured regex finds a match
 * in the new text, and keep only the trimmed matched part. SearchBox holds a TextFieldValue that
 * is rebuilt whenever the query argument changes. It reports text through debounce, which cancels
 * the previous pending coroutine held in the top-level debounceJob and launches a new delayed one
 * in the caller's scope. SearchBoxWithButton holds a saveable string and reports every accepted
 * edit at once. It submits through its button or the keyboard search action only when the text has
 * at least minChars characters. Both use TrailingIcon for the fading clear action.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import logging.Logger.Companion.debug as logDebug
import app.ui.theme.ColorPalette
import app.ui.theme.bodyText
import app.ui.theme.searchHint
import app.ui.theme.searchInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Search input whose text is filtered through [regex] and trimmed.
 * Query changes are reported through [onQueryChange] after [debounceTime];
 * an optional clear icon resets the text and calls [onClear].
 */

@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    query: String = "",
    hintText: String,
    hintTextStyle: TextStyle = MaterialTheme.typography.searchHint,
    textStyle: TextStyle = MaterialTheme.typography.searchInput,
    cursorColor: Color = ColorPalette.cursor,
    keyboardType: KeyboardType = KeyboardType.Text,
    showClearIcon: Boolean = false,
    debounceTime: Duration = 300.milliseconds,
    maxLines: Int = 1,
    regex: Regex = SearchBoxDefaults.queryRegex,
    scope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope(),
    onClear: () -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    onQueryChange: (String) -> Unit = {}
) {
    // Local TextFieldValue state with the cursor at the end, reset whenever query changes
    val queryState = remember(query) { mutableStateOf(TextFieldValue(query, TextRange(query.length))) }
    // May be null when no software keyboard controller is available, so the Done action calls hide
    // only through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Focused and unfocused borders are both transparent, so no outline is drawn. The field is
    // single-line whenever maxLines is 0 or 1.
    OutlinedTextField(
            value = queryState.value,
            onValueChange = { newValue ->
                regex.find(newValue.text)?.groupValues?.get(0)?.let { match ->
                    val trimmedValue = match.trim()
                    // If regex.find returns null, the edit is dropped and the field keeps its
                    // previous text. Otherwise, text outside the first match is discarded and the
                    // match is trimmed, so a match of " ab " is shown as "ab". The selection and
                    // composition of newValue are kept as they are.
                    queryState.value = newValue.copy(text = trimmedValue)

                    //Debounce before reporting the query
                    debounce(debounceTime, scope, trimmedValue, onQueryChange)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp)
                .onFocusChanged { onFocusChange(it) }
                .testTag("tag_search_box"),
            textStyle = textStyle,
            placeholder = { Text(hintText, maxLines = maxLines, style = hintTextStyle) },
            trailingIcon = {
                if (showClearIcon) {
                    // Fades the clear icon in only while there is text. Clearing does not call
                    // onQueryChange, so the caller learns of the reset only through onClear.
                    TrailingIcon(queryState.value.text.isNotEmpty()) {
                        // Cancels the pending delayed report so that a query typed just before
                        // clearing is not delivered after onClear.
                        debounceJob?.cancel()
                        queryState.value = TextFieldValue("")
                        onClear()
                    }
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = cursorColor,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                trailingIconColor = ColorPalette.icon
            )
    )
}

// Search field with an attached button that submits the current query
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchBoxWithButton(
    modifier: Modifier = Modifier,
    query: String = "",
    hintText: String,
    buttonText: String = stringResource(R.string.search),
    hintTextStyle: TextStyle = MaterialTheme.typography.bodyText,
    textStyle: TextStyle = MaterialTheme.typography.bodyText,
    buttonTextStyle: TextStyle = MaterialTheme.typography.bodyText,
    showClearIcon: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    regex: Regex = SearchBoxDefaults.queryRegex,
    minChars: Int = 3,
    maxLines: Int = 1,
    onClear: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onButtonClick: (String) -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
) {

    // rememberSaveable keeps the typed text across recreation. The query argument seeds the state
    // only on first composition, and later changes to it are ignored, unlike SearchBox's
    // remember(query).
    val queryText = rememberSaveable { mutableStateOf(query) }
    // The same source is given to BasicTextField and to the decoration box, so the placeholder and
    // colors react to the field's actual focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Set to true when the field row gains focus. It switches the row border from the border color
    // to the primary color.
    var hasFocus by remember { mutableStateOf(false) }
    // Attached to the inner field row through focusRequester.
    val focusRequester = remember { FocusRequester() }
    // IntrinsicSize.Min with fillMaxHeight on both children makes the field and the button equally
    // tall, with the row capped at 40 dp. The caller's modifier is applied after these.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .heightIn(max = 40.dp)
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Takes all width left over by the button and draws the visible border, rounded only on
        // its start side. The button supplies the matching rounded end side.
        Row(
            modifier = Modifier
                .focusRequester(focusRequester)
                .weight(1f)
                .fillMaxHeight()
                .onFocusChanged { state ->
                    if (state.isFocused) hasFocus = true
                    // Every focus state, including loss of focus, is forwarded to the caller.
                    onFocusChange(state)
                }
                .border(
                    1.dp,
                    if (hasFocus) ColorPalette.primary else ColorPalette.border,
                    RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses BasicTextField with a decoration box that has zero content padding and
            // transparent borders, so the text fits inside the 40 dp row and the only visible
            // outline comes from the enclosing row. The keyboard search action submits under the
            // same minChars rule as the button.
            BasicTextField(
                value = queryText.value,
                onValueChange = { inputQuery ->
                    regex.find(inputQuery)?.groupValues?.get(0)?.let { match ->
                        val trimmedValue = match.trim()
                        // Accepted text is stored and reported immediately, with no debounce in
                        // this variant. A rejected edit leaves both the state and the caller
                        // untouched.
                        queryText.value = trimmedValue
                        onQueryChange(trimmedValue)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp)
                    .testTag("tag_search_box"),
                textStyle = textStyle.copy(color = ColorPalette.textPrimary),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        if (queryText.value.length >= minChars) onButtonClick(queryText.value)
                    }
                ),
                singleLine = maxLines <= 1,
                maxLines = maxLines,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(ColorPalette.primary),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.OutlinedTextFieldDecorationBox(
                        value = queryText.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = {
                            Text(
                                text = hintText,
                                style = hintTextStyle.copy(color = ColorPalette.textHint)
                            )
                        },
                        trailingIcon = if (queryText.value.isEmpty()) null else {
                            {
                                // The trailing slot is null while the text is empty, and
                                // showClearIcon further decides whether the icon is drawn.
                                if (showClearIcon) {
                                    TrailingIcon(queryText.value.isNotEmpty()) {
                                        // Resets the text to empty and calls onClear, but not
                                        // onQueryChange.
                                        queryText.value = ""
                                        onClear()
                                    }
                                }
                            }
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = ColorPalette.primary,
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent
                        ),
                        contentPadding = PaddingValues(0.dp),
                    )
                },
            )
        }
        // Enabled, and bordered in the primary color, only when the text length reaches minChars.
        // With the default of 3, "ab" leaves it disabled and "abc" enables it. The -2 dp offset
        // overlaps the field's border so the two parts look joined.
        OutlinedButton(
            onClick = {
                onButtonClick(queryText.value)
            },
            modifier = Modifier
                .fillMaxHeight()
                .offset(x = (-2).dp)
                .testTag("tag_search_button"),
            enabled = queryText.value.length >= minChars,
            elevation = ButtonDefaults.elevation(defaultElevation = 1.dp),
            shape = RoundedCornerShape(0, 50, 50, 0),
            border = BorderStroke(
                1.dp,
                if (queryText.value.length >= minChars) ColorPalette.primary else ColorPalette.border
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.primary,
                contentColor = ColorPalette.onPrimary,
                disabledBackgroundColor = ColorPalette.border,
                disabledContentColor = ColorPalette.textHint
            ),
        ) {
            // Passing letterSpacing explicitly overrides any letter spacing in buttonTextStyle.
            Text(
                text = buttonText,
                letterSpacing = 0.sp,
                style = buttonTextStyle
            )
        }
    }

}

/**
 * Clear icon that fades in and out with [visible].
 */
@Composable
@OptIn(ExperimentalAnimationApi::class)
private fun TrailingIcon(
    visible: Boolean,
    onClick: () -> Unit
) {
    // Fades in and out over 100 ms each. Once the exit finishes, the button leaves the layout and
    // can no longer be clicked.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(100)),
        exit = fadeOut(animationSpec = tween(100))
    ) {
        // The test tag lets UI tests find and click the clear action.
        IconButton(
            onClick = onClick,
            modifier = Modifier.testTag("tag_search_box_clear"),
        ) {
            // The icon tint comes from the content color the enclosing text field provides for its
            // trailing icon.
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Preview for design-time validation.
 */
@Preview(showBackground = true)
@Composable
private fun SearchBoxPreview() {
        // Padding keeps the field's edges visible in the preview.
        Box(Modifier.padding(16.dp)) {
            // Enables the clear icon with no-op callbacks. The debounce scope comes from the
            // default rememberCoroutineScope.
            SearchBox(
                query = "",
                hintText = "Enter bank name",
                showClearIcon = true,
                onClear = {},
                onQueryChange = {}
            )
    }
}

/**
 * Previews the button variant with the hint and button texts passed directly, instead of using the
 * string resource default.
 */
@Preview(showBackground = true)
@Composable
private fun SearchBoxWithButtonPreview() {
    // Same padded container as the other preview.
    Box(Modifier.padding(16.dp)) {
        // Uses the default minChars, so the button is shown disabled for the empty query.
        SearchBoxWithButton(
            query = "",
            hintText = "প্রতিষ্ঠানের নাম লিখুন",
            buttonText = "সার্চ করুন",
            showClearIcon = true,
            onClear = {},
            onButtonClick = {},
        )
    }
}

// Pending debounce job, shared by every search box
private var debounceJob: Job? = null
/**
 * Restarts a timer on each call so that only the last text in a burst is reported. For example,
 * with 300 ms, typing "a", "ab" and "abc" less than 300 ms apart reports only "abc", 300 ms after
 * the last keystroke.
 */
private fun debounce(
    debounceTime: Duration,
    scope: kotlinx.coroutines.CoroutineScope,
    text: String,
    onQueryChange: (String) -> Unit
) {
    // Cancelling interrupts the earlier job at its delay, so its onQueryChange is never reached.
    debounceJob?.cancel()
    // The job runs in the caller's scope. If that scope is cancelled, for example when a
    // rememberCoroutineScope leaves composition, the pending report is dropped.
    debounceJob = scope.launch {
        // Runs before the delay, so every launched job is logged, including ones cancelled later.
        logDebug("Debounce debounce job $text")
        // This suspension point is where a newer call's cancel takes effect.
        delay(debounceTime)
        // Called on the scope's dispatcher once the full delay has passed without another debounce
        // call.
        onQueryChange(text)
    }
}

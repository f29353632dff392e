/*
 * Renders a labelled selector field that opens a dialog list of Option entries and reports the
 * picked entry to the caller. DropDownMenu remembers two pieces of state: whether the list is
 * open, and the bottom edge of its own layout converted to dp. Tapping the enabled field flips the
 * open flag, and while it is true DropDownListDialog is composed with that stored edge as its
 * offset. Picking an entry closes the list before the caller's callback runs, while a back press,
 * an outside tap or a backdrop tap only closes it. Both state holders are read and written only
 * through the private helpers at the end.
 */
package ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.common.RetainedAnnotation
import app.home3.Option
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * Full-screen backdrop that hosts the option list inside a Dialog, where maxHeight is the vertical
 * offset in dp applied to the backdrop. onDismiss defaults to doing nothing, which the preview
 * relies on.
 */
@Composable
private fun DropDownListDialog(
    maxHeight: Dp,
    options: List<Option>,
    onDismiss: () -> Unit = {},
    onItemClick: (Option) -> Unit
) {
    // Shared with the backdrop's clickable, and combined with indication = null, so a backdrop tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The offset comes after fillMaxSize, so the backdrop keeps full-screen size but is drawn
    // shifted down by maxHeight, and a tap on it calls onDismiss.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .offset(y = maxHeight)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDismiss
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Back press and outside taps both route to onDismiss. usePlatformDefaultWidth = false
        // lets the card span the window width minus the 16 dp horizontal padding below.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // wrapContentHeight sizes the white card to the list rather than to the window.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .background(Color.White, RoundedCornerShape(2.dp))
                    .testTag("tag_savings_dropdown_dialog")
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    // No key is given, so rows are keyed by position, and each row passes its own
                    // Option to onItemClick. An empty list leaves only the card's 8 dp vertical
                    // padding.
                    items(options) { option ->
                        Text(
                            text = option.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onItemClick(option) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
@RetainedAnnotation
@Preview(showBackground = true)
private fun DropDownListDialogPreview() {
    val options = arrayOf(
        Option(
            parentIds = listOf(),
            id = 1,
            name = "500",
            value = "500"
        ),
        Option(
            parentIds = listOf(),
            id = 2,
            name = "1000",
            value = "1000"
        ),
        Option(
            parentIds = listOf(),
            id = 2,
            name = "2000",
            value = "2000"
        ),
    )

    // With maxHeight at 0.dp, the backdrop stays unshifted in the preview.
    DropDownListDialog(
        maxHeight = 0.dp,
        options = listOf(*options),
        onItemClick = {

        }
    )
}

/**
 * selected is the text shown in the field, and when it is null the hint is shown in primaryDark
 * instead. enabled sets the field colour and whether taps open the list.
 */
@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    label: String,
    hint: String,
    options: List<Option>,
    enabled: Boolean,
    selected: String? = null,
    onItemClick: (Option) -> Unit
) {
    // Starts closed and is not keyed to enabled or options, so disabling the field while the list
    // is open does not close it.
    val expanded = remember { mutableStateOf(false) }
    // Pixels per dp, used to turn the root-space pixel bound into dp.
    val density = LocalDensity.current.density
    val menuWidth = remember { mutableStateOf(0.dp) }

    // Runs after each placement and stores the bottom of this composable's bounds in root
    // coordinates. For example, a bottom at 300 px with density 2.0 stores 150.dp, which later
    // becomes the backdrop offset.
    val dropDownModifier = modifier.onGloballyPositioned { layoutCoordinates ->
        setMenuWidth(
            state = menuWidth,
            width = (layoutCoordinates.boundsInRoot().bottom / density).dp
        )
    }

    Column (
        modifier = dropDownModifier
    ){
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_savings_dropdown_label"),
            style = ComposeColors.label(MaterialTheme.typography)
        )

        // The top padding sits outside the background, so the gap is not painted. Because
        // clickable wraps the inner 10 dp padding, a tap anywhere on the coloured area counts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .heightIn(min = 43.dp)
                .background(
                    if (enabled) ColorPalette.accent else ColorPalette.disabled,
                    RoundedCornerShape(2.dp)
                )
                .clickable(
                    enabled = enabled,
                ) {
                    // Writes the negation of the current flag rather than always opening.
                    setExpanded(expanded, !isExpanded(expanded))
                }
                .padding(10.dp)
                .testTag("tag_savings_dropdown_item"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selected ?: hint,
                modifier = Modifier.testTag("tag_savings_dropdown_value"),
                color = if (selected != null) ColorPalette.selectedText else ColorPalette.primaryDark,
                style = ComposeColors.body(MaterialTheme.typography)
            )
            // The arrow uses the same tint whether or not the field is enabled.
            Icon(
                ImageVector.vectorResource(R.drawable.ic_dropdown_arrow),
                contentDescription = "dropdown icon",
                tint = ColorPalette.primaryDark
            )
        }
    }

    // Reading the flag during composition means any change recomposes DropDownMenu and adds or
    // removes the dialog.
    if (isExpanded(expanded)) {
        // The stored edge is read only while open, and it is still 0.dp if no placement has
        // happened yet.
        DropDownListDialog(
            maxHeight = readMenuWidth(menuWidth),
            options = options,
            onDismiss = {
                setExpanded(
                    state = expanded,
                    value = false
                )
            },
            onItemClick = {
                setExpanded(expanded, false)
                onItemClick(it)
            },
        )
    }
}

@Composable
@RetainedAnnotation
@Preview(showBackground = true)
private fun DropDownMenuPreviewView() {
    // Options are empty, so opening the list in the preview shows an empty card.
    DropDownMenu(
        label = "Term",
        hint = "Select Term",
        options = listOf(),
        enabled = true,
    ) {

    }
}

private fun isExpanded(state: MutableState<Boolean>) = state.value

/**
 * mutableStateOf compares by equality by default, so storing the same Dp on every placement does
 * not trigger recomposition.
 */
private fun setMenuWidth(state: MutableState<Dp>, width: Dp) {
    state.value = width
}

/**
 * Called from the field click, the dismiss handler and the item handler.
 */
private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readMenuWidth(state: MutableState<Dp>) = state.value

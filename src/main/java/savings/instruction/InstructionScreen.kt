/*
 * Renders an instruction page from an InstructionPage model as a scrollable column with a toggle,
 * an image, an instruction list and an information list, above a proceed button that stays pinned
 * to the bottom. InstructionScreen is the only part wired to InstructionViewModel: it reads
 * uiState, sends every user action through setEvent, and collects the view model's effects,
 * passing Navigation effects to its caller. The content composables hold no state of their own.
 * They receive the toggle value as a lambda and report taps through an onEvent callback, which
 * lets the preview drive them with sample data and a no-op handler.
 */
package savings.instruction

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedAnnotation
import app.home3.InstructionPage
import app.pin2.ProceedButton
import app.shared.util.ImageLoader
import ui.dropdown.ToggleSection
import app.ui.composables.AnnotatedText
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun InstructionScreen(
    instructionPage: InstructionPage,
    viewModel: InstructionViewModel = hiltViewModel(),
    onNavigationRequested: (InstructionState.Effect.Navigation) -> Unit,
) {
    // State is read here and captured by the isChecked lambda below, which reads
    // hideInstructionPageState.value only when the content calls it.
    val state = viewModel.uiState.value

    // The constant key starts this effect once when the screen enters composition and keeps it
    // from restarting on recomposition. Leaving composition cancels it, which also ends the effect
    // collection.
    LaunchedEffect("launch-listen-to-effects") {
        // Dismiss is sent before collection begins, so an effect emitted in direct response to it
        // reaches this screen only if the effects flow keeps it until the collector subscribes.
        viewModel.setEvent(InstructionState.Event.Dismiss)
        // onEach plus collect suspends for the lifetime of the LaunchedEffect. Each effect is
        // matched against the when branches, and Navigation is the only type handled here.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is InstructionState.Effect.Navigation -> {
                    // The effect is forwarded unchanged, so the caller decides where to navigate.
                    onNavigationRequested(effect)
                }
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // Toolbar receives the title and two callbacks by position: the first sends
                // Confirm and the second sends Retry. Which toolbar control fires which event
                // depends on Toolbar's parameter order.
                Toolbar(
                    stringResource(R.string.label_instruction),
                    { viewModel.setEvent(InstructionState.Event.Confirm) },
                    { viewModel.setEvent(InstructionState.Event.Retry) })
            }
        },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        InstructionScreenContent(
            modifier = Modifier.padding(paddingValues),
            isChecked = { state.hideInstructionPageState.value },
            instructionPage = instructionPage,
            onEvent = { viewModel.setEvent(it) }
        )
    }
}

/**
 * Draws a full-width header row with the section title, then the section's items separated by
 * dividers.
 */
@Composable
private fun InformationSectionView(modifier: Modifier, section: InstructionPage.InformationSection) {
    // heightIn(min = 45.dp) keeps the header at least 45dp tall when the title is short, while
    // still letting a long annotated title grow the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .background(color = ColorPalette.textPrimary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnnotatedText(
            text = section.title,
            modifier = Modifier.padding(16.dp)
        )
    }

    Column(
        modifier = Modifier.padding(start = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // forEachIndexed is used instead of forEach because the index decides whether a divider
        // follows the item.
        section.informationList.forEachIndexed { index, information ->
            InformationItemRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 12.dp),
                title = information.title,
                body = information.body,
                iconUrl = information.iconUrl
            )
            // Dividers go only between items. With three items, lastIndex is 2, so dividers follow
            // indices 0 and 1, giving two dividers. A single item gets none, and an empty list
            // draws no rows at all.
            if (index < section.informationList.lastIndex) {
                Divider(thickness = 1.dp, color = ColorPalette.textPrimary)
            }
        }
    }
}

/**
 * Takes the checked value as a lambda and reports every action through onEvent, so it neither
 * reads nor changes view model state directly.
 */
@Composable
private fun InstructionScreenContent(
    modifier: Modifier = Modifier,
    isChecked: () -> Boolean,
    instructionPage: InstructionPage,
    onEvent: (InstructionState.Event) -> Unit
) {
    // The inner column's weight(1f) takes whatever height the ProceedButton leaves. As a result,
    // only the inner column scrolls and the button stays at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // scrollable content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toggle shows whatever isChecked() returns during this composition. onToggle
            // ignores the new value and just sends Load, so the switch visibly changes only after
            // the view model updates hideInstructionPageState and the screen recomposes.
            ToggleSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ColorPalette.textPrimary)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                toggleLabel = instructionPage.toggleLabel,
                checked = isChecked(),
                onToggle = { onEvent(InstructionState.Event.Load) }
            )

            // The context is needed to build the image loader. createImageLoader is called again
            // on every recomposition of this block.
            val context = LocalContext.current
            // The async image is fixed at 90dp tall, and ContentScale.Fit scales it to fit without
            // cropping. The test tag lets UI tests find the image.
            Image(
                painter = rememberAsyncImagePainter(
                    model = instructionPage.imageUrl,
                    imageLoader = ImageLoader.createImageLoader(context)
                ),
                contentDescription = "instruction gif",
                modifier = Modifier
                    .height(90.dp)
                    .testTag("tag_savings_instruction_gif"),
                contentScale = ContentScale.Fit
            )

            InstructionSectionView(
                modifier = modifier,
                section = instructionPage.instructionSection
            )

            InformationSectionView(
                modifier = modifier,
                section = instructionPage.informationSection
            )
        }

        // fixed bottom
        ProceedButton(
            text = instructionPage.proceedBtnText,
            enabled = true
        ) {
            // The button is always enabled, so each tap sends Refresh.
            onEvent(InstructionState.Event.Refresh)
        }
    }
}

/**
 * Renders the content with hard-coded sample sections and the toggle unchecked, for the design
 * preview only.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun InstructionScreenContentPreview() {
    // The trailing empty lambda is onEvent, so toggle and button taps do nothing in the preview.
    InstructionScreenContent(
        isChecked = { false },
        instructionPage = InstructionPage(
            imageUrl = "",
            informationSection = InstructionPage.InformationSection(
                title = "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:medium\" clickable=\"false\">Important Informations for Customer</annotation>",
                informationList = persistentListOf(
                    InstructionPage.InformationSection.Information(
                        title = "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:medium\" clickable=\"false\">Auto Deposit Deduction</annotation>",
                        body = "<annotation style=\"color:#464646,fontSize:12,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Deposit Amount will be automatically deducted from customer’s account on the due date.</annotation>",
                        iconUrl = "https://images.savings.example/microfinance/partner.jpeg",
                    ),
                    InstructionPage.InformationSection.Information(
                        title = "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:medium\" clickable=\"false\">Missed Payments</annotation>",
                        body = "<annotation style=\"color:#464646,fontSize:12,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Missed Payments occurs if auto debit fails for 3 days due to low balance</annotation>",
                        iconUrl = "https://images.savings.example/microfinance/partner.jpeg",
                    ),
                    InstructionPage.InformationSection.Information(
                        title = "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:medium\" clickable=\"false\">Closure of Savings</annotation>",
                        body = "<annotation style=\"color:#464646,fontSize:12,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Closing scheme early may result in reduced interest and possible charges.</annotation>",
                        iconUrl = "https://images.savings.example/microfinance/partner.jpeg",
                    )
                )
            ),
            instructionSection = InstructionPage.InstructionSection(
                title = "<annotation style=\"color:#464646,fontSize:16,fontFamily:roboto,fontWeight:medium\" clickable=\"false\">Customer must follow below lists</annotation>",
                instructions = persistentListOf(
                    "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Onboarded in Walletly app with own registered no.</annotation>",
                    "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Valid NID information of Nominee</annotation>",
                    "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Sufficient balance in customer\'s app to deposit first Savings amount</annotation>",
                    "<annotation style=\"color:#464646,fontSize:14,fontFamily:roboto,fontWeight:normal\" clickable=\"false\">Customer need to confirm Savings request from his/her app</annotation>"
                )
            ),
            proceedBtnText = "I've informed Customer",
            toggleLabel = "Don't show opening instructions next time",
        )
    ) {}
}

/**
 * Draws the section title, then one bulleted row per instruction string. An empty list shows only
 * the title.
 */
@Composable
private fun InstructionSectionView(modifier: Modifier, section: InstructionPage.InstructionSection) {
    AnnotatedText(
        text = section.title,
        modifier = Modifier.padding(16.dp)
    )

    Column(
        modifier = Modifier.padding(horizontal = 25.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every instruction uses the same bullet drawable and 12dp of bottom padding, so the rows
        // are spaced evenly inside the 25dp horizontal inset.
        section.instructions.forEach {
            InstructionItemRow(
                modifier = Modifier.padding(bottom = 12.dp),
                icon = R.drawable.ic_bullet_point,
                instruction = it,
            )
        }
    }
}

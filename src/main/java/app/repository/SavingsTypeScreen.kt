/*
 * Renders a screen for choosing a savings type: a top bar, then a header, a banner and one row per
 * savings scheme, with a loading dialog shown while the view model reports loading.
 * SavingsTypeScreen reads the view model's state, starts collecting its effects once and passes
 * the caller's data down to Content. Content turns each row tap into a SelectScheme event carrying
 * the current step and session id, and that event goes back to the view model's handleEvent.
 * Effects from the view model reach handleSavingsTypeEffect together with the error and navigation
 * callbacks. The previews feed fixed sample data straight to the item and list composables without
 * a view model.
 */
package app.repository

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.finance.SavingsScheme
import app.home3.SavingsTypePage
import app.resources.R
import app.shared.util.clickableSingle
import app.shared.util.disableMultiTouch
import app.ui.composables.LoadingDialog
import app.ui.composables.ThumbnailIconImage
import app.ui.composables.ThumbnailImage
import app.ui.theme.ColorPalette
import app.ui.theme.itemDescription
import app.ui.theme.itemTitle
import app.repository.SubmittedContract as SavingsTypeVO
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Builds the scrolling list: two fixed items (header, then banner) followed by one row per scheme
 * in the order given. Each row is keyed by scheme id, and LazyColumn requires keys to be unique,
 * so two schemes sharing an id fail at composition.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    sessionId: String,
    step: Int,
    savingsTypePage: SavingsTypePage,
    customerMsisdn: String,
    savingsSchemes: List<SavingsScheme>,
    onSchemeSelected: (SavingsTypeVO.Event) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag(tag = "tag_savings_type_list"),
    ) {
        item {
            SavingsTypeHeader(
                savingsTypePage = savingsTypePage,
                customerMsisdn = customerMsisdn,
            )
        }
        // The banner receives the same modifier the caller passed for the whole list, including
        // its padding.
        item { SavingsTypeBanner(modifier = modifier, savingsTypePage = savingsTypePage) }

        // With an empty list only the header and banner are shown.
        if (savingsSchemes.isNotEmpty()) {
            // Each tap wraps the scheme with step as version and sessionId as session; in the list
            // preview, tapping the second row would build SelectScheme for id islamic_savings_dps
            // with version 1.
            items(
                items = savingsSchemes,
                key = { scheme -> scheme.id },
            ) { scheme ->
                SavingsTypeItem(
                    scheme = scheme,
                    onClick = {
                        onSchemeSelected(
                            SavingsTypeVO.Event.SelectScheme(
                                scheme = scheme,
                                version = step,
                                session = sessionId,
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Lays out one tappable row: the 48dp logo is centred in a 58dp box, the title and description
 * fill the middle, and an 18 by 18 trailing icon sits at the end.
 */
@Composable
private fun SavingsTypeItem(scheme: SavingsScheme, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle(onClick = { onClick() })
            .padding(16.dp)
            .testTag(tag = "tag_savings_type_item"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(58.dp),
            contentAlignment = Alignment.Center,
        ) {
            ThumbnailImage(
                modifier = Modifier.size(48.dp),
                imageUrl = scheme.logoUrl,
            )
        }

        // weight(1f) gives the text column all the width left after the fixed-size logo box and
        // the icon, so long text wraps instead of pushing the icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Overflow is Visible, so titles and descriptions are never cut short with an
            // ellipsis.
            Text(
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .testTag(tag = "tag_savings_type_title"),
                text = scheme.title,
                overflow = TextOverflow.Visible,
                style = MaterialTheme.typography.itemTitle,
            )
            Text(
                modifier = Modifier.testTag(tag = "tag_savings_type_description"),
                text = scheme.description,
                overflow = TextOverflow.Visible,
                style = MaterialTheme.typography.itemDescription,
            )
        }

        ThumbnailIconImage(
            modifier = Modifier
                .wrapContentSize()
                .drawBehind { },
            width = 18f,
            height = 18f,
            iconRes = R.drawable.ic_trailing,
            contentDescription = "Trailing icon",
        )
    }
}

/**
 * Previews a single row with sample data; its click does nothing.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun SavingsTypeItemPreview() {
    SavingsTypeItem(
        scheme = SavingsScheme(
            id = "savings_dps",
            displayOrder = 1,
            title = "Savings",
            description = "instalment based Savings deposit, attractive interest rate",
            logoUrl = "https://images.example/Regular-Savings-Icon-30-X-30.png",
        ),
        onClick = {},
    )
}

/**
 * The scheme list, labels, step and session come from the caller, so this screen does not load
 * them; from the view model it only reads the loading flag, and it sends it the selection events.
 */
@Composable
fun SavingsTypeScreen(
    step: Int,
    sessionId: String,
    customerMsisdn: String,
    savingsTypePage: SavingsTypePage,
    savingsSchemes: List<SavingsScheme>,
    viewModel: SavingsTypeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (e: SavingsTypeVO.Effect.Navigation) -> Unit,
) {
    val state = viewModel.uiState.value

    // The constant key starts collecting effects once, when the screen enters composition, and
    // cancels collection when it leaves. Recomposition does not restart it, so the onError and
    // onNavigationRequested lambdas from the first composition are the ones used.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            handleSavingsTypeEffect(effect, onError, onNavigationRequested)
        }.collect()
    }

    // Scaffold padding is passed to Content so that the list starts below the top bar.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                SavingsTypeTitle(viewModel = viewModel)
            }
        },
        backgroundColor = ColorPalette.backgroundColor,
    ) { paddingValues ->
        Content(
            modifier = Modifier.padding(paddingValues).disableMultiTouch(),
            sessionId = sessionId,
            step = step,
            savingsTypePage = savingsTypePage,
            customerMsisdn = customerMsisdn,
            savingsSchemes = savingsSchemes,
            onSchemeSelected = { event ->
              viewModel.handleEvent(event)
            }
        )

        // Placed after the list in the scaffold body, so the dialog is drawn over it for as long
        // as isLoading is true.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Previews the full list with two sample schemes, calling Content directly so that no view model
 * or effect handling is involved.
 */
@RetainedAnnotation
@Preview(name = "SavingsTypeScreenPreview", showBackground = true)
@Composable
private fun ShowDefaultView() {
    Content(
        modifier = Modifier
            .fillMaxWidth(),
        sessionId = "b8b6412c-667c-4313-a07d-6cd018709c4e",
        step = 1,
        savingsTypePage = SavingsTypePage(
            customerLabel = "Customer",
            listHeaderLabel = "Savings Type",
        ),
        customerMsisdn = "015550000000",
        savingsSchemes = listOf(
            SavingsScheme(
                id = "savings_dps",
                displayOrder = 1,
                title = "Savings",
                description = "Installment based savings deposit, attractive interest rate",
                logoUrl = "https://images.example/Regular-Savings-Icon-30-X-30.png",
            ),
            SavingsScheme(
                id = "islamic_savings_dps",
                displayOrder = 2,
                title = "Islamic Savings DPS",
                description = "Shariah based recurring savings DPS",
                logoUrl = "https://images.example/Regular-Savings-Icon-30-X-30.png",
            )
        ),
        onSchemeSelected = {},
    )
}

package gardalin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.model2.Aggregator
import app.model.Organization
import app.pages2.GardaLinPage
import details.DetailField
import app.pin2.ProceedButton
import app.ui.composables.LabeledTitleWithImage
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun GardaLinScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (GardaLin.Failure.ProductFailure) -> Unit
) {
    val viewModel = hiltViewModel<GardaLinViewModel>()
    val state = viewModel.uiState.value
    // Forwards one-off effects from the view model to the caller's callbacks.
    LaunchedEffect("launch-listen-to-effects") {
        // The constant key starts this collection once and keeps it across recompositions. It is
        // cancelled only when the screen leaves composition, so each effect is delivered once.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is GardaLin.Failure.GenericError -> onError(effect.exception)
                is GardaLin.Failure.ProductFailure -> onNavigationRequested(effect)
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.customer_preview_title),
                    navigationIconClick = { viewModel.setEvent(GardaLin.Action.Back) },
                    openDrawerClick = { viewModel.setEvent(GardaLin.Action.Retry) }
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValues ->
        if (state.isPageSettingsLoaded) {
            MainContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                organization = viewModel.getOrganization(),

                page = state.gardaLinPage,
                aggregator = state.aggregator,
                isProceedButtonEnabled = state.isProceedButtonEnabled,
                onEvent = { viewModel.setEvent(it) }
            )
        }
        // This is drawn after the content, so the dialog sits on top of whatever is already shown.
        if (state.isLoading) LoadingDialog()
    }
}

@Composable
private fun ContentBody(
    page: GardaLinPage,
    aggregator: Aggregator
) {
    // Makes one row per field, in the page's order. Each row's value is looked up in merged by the
    // field's key and turned into text, so 12345 shows as "12345".
    val tableItems = mutableListOf<InfoData>().apply {
        page.infoList.forEach {
            add(
                InfoData(
                    heading = it.label,
                    value = aggregator.merged()[it.valueKey].toString(),
                    colSpan = it.colSpan,
                )
            )
        }
    }
    Column {
        InfoTable(items = tableItems, showDivider = false)
    }
}

@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    page: GardaLinPage,
    aggregator: Aggregator,
    isProceedButtonEnabled: Boolean,
    onEvent: (GardaLin.Action) -> Unit = {}
) {
    Column(modifier) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            LabeledTitleWithImage(
                labelText = page.label,
                title = organization.name,
                imageUrl = organization.imageUrl
            )
            // A thick rule separates the organization header from the field table.
            Divider(color = ColorPalette.divider, thickness = 3.dp)
            ContentBody(
                page = page,
                aggregator = aggregator
            )
        }
        // The button is greyed out whenever the view model reports it disabled. When enabled, a
        // tap sends a Proceed action.
        ProceedButton(
            text = page.proceedBtnText,
            enabled = isProceedButtonEnabled,
            onClick = { onEvent(GardaLin.Action.Proceed) }
        )
    }
}

@Preview(name = "Customer Input", showBackground = true)
@Composable
private fun CustomerInfoInputPreview() {
    // Every DetailField key below has a matching entry in merged, so each row has a value.
    val aggregator = Aggregator(
        requests = mapOf(
            "accountId" to 12345,
            "accountTitle" to "Test Customer",
            "branchName" to "XYZ, Dhaka",
        )
    )
    val page = GardaLinPage(
        label = "Receiver",
        infoList = mutableListOf(
            DetailField(
                valueKey = "accountId",
                id = "id",
                label = "Customer ID"
            ),
            DetailField(
                valueKey = "branchName",
                id = "branch",
                label = "Branch Name"
            ),
            DetailField(
                valueKey = "accountTitle",
                id = "name",
                label = "Name",
                colSpan = 2
            )
        ),
        proceedBtnText = "Proceed"
    )
    MainContent(
        organization = Organization(
            name = "Sample MFI",
            id = "MFI",
            imageUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndConditions = "https://provider.example/terms",
        ),
        page = page,
        aggregator = aggregator,
        isProceedButtonEnabled = true
    )
}

package app.di2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.tooling.preview.Preview
import app.info.InfoData
import app.info.InfoTable
import app.model2.Aggregator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.pin2.ProceedButton
import app.designsystem.R
import app.pages2.SubmissionSuccessPage
import details.DetailField
import app.model.Organization
import app.ui.composables.AnnotatedText
import app.ui.composables.InfoThumbnailWithUrl
import app.di2.SubmissionSuccessContract.Action
import app.di2.SubmissionSuccessContract.Failure
import app.error2.ApiException
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.emphasize
import app.ui.theme.headlineStyle
import app.ui.theme.messageStyle
import app.ui.theme.regularStyle

@Composable
private fun BeneficiarySection(
    organization: Organization,
) = Row(
    modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp)
) {
    InfoThumbnailWithUrl(
        imageUrl = organization.imageUrl,
        titleText = organization.name
    )
}

@Composable
private fun InfoSection(
    page: SubmissionSuccessPage,
    aggregator: Aggregator,
) = InfoTable(
    items = page.infoList.map {
        InfoData(
            heading = it.label,
            value = aggregator.merged()[it.valueKey].toString(),
            additionalValue = aggregator.merged()[it.additionalValueKey]?.toString(),
            isCopyable = it.isCopyable,
        )
    },
)

@Composable
fun SubmissionSuccessScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Failure.Dismissible) -> Unit,
) {
    val viewModel = hiltViewModel<SubmissionSuccessViewModel>()
    val state = viewModel.uiState.value
    // Forward one-off effects from the view model to the caller
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach {
            when(it) {
                is Failure.Dismissible.Dismissed -> onNavigationRequested(it)
                is Failure.GenericError -> onError(it.exception)
                else -> Unit
            }
        }.collect()
    }
    Scaffold(backgroundColor = ColorPalette.background) {
        // Until the page settings load, only the Scaffold background is drawn. No partial content
        // appears.
        if(state.isPageSettingsLoaded){
            SuccessContent(
                modifier = Modifier.padding(it),
                organization = viewModel.organization,
                successPage = state.submissionSuccessPage,
                aggregator = state.aggregator,
                header = {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // weight(1f) lets the headline take all width not used by the icon, so
                        // long text wraps instead of pushing the icon off screen. The end padding
                        // keeps a 16dp gap between them.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 16.dp)
                        ){
                            AnnotatedText(text = state.submissionSuccessPage.title)
                        }
                        Image(
                            painter = painterResource(id = R.drawable.ic_success),
                            contentDescription = "Success Icon",
                            modifier = Modifier.align(Alignment.Top),
                            )
                    }

                },
                title = {
                    AnnotatedText(
                        text = state.submissionSuccessPage.footer,
                        style = MaterialTheme.typography.messageStyle(),
                    )
                },
                onEvent = viewModel::setEvent
            )
        }
    }
}

@RetainedAnnotation
@Preview(name = "Submission Success", showBackground = true)
@Composable
private fun SubmissionSuccessScreenPreview() {
    // Sample values are keyed by the same names the detail fields reference, so every row
    // resolves. Charge is numeric and also shown pre-formatted.
    val aggregator = Aggregator(
        mutableMapOf(
            "total" to 2020.0,
            "charge" to 20.0,
            "accountId" to 12345,
            "accountTitle" to "Jamal",
            "branchName" to "XYZ, Dhaka",
            "customerMobile" to "01700000000",
            "formattedCharge" to "+৳10.00",
            "formattedTotal" to "৳2010.00",
        )
    )
    val page = SubmissionSuccessPage(
        title = "Your Microfinance Payment request has been submitted for processing",
        footer = "You and customer will receive SMS for successful Microfinance payment",
        proceedBtnText = "Back to Home",
        infoList = listOf(
            DetailField(
                id = "amount",
                label = "Total",
                valueKey = "formattedTotal",
                additionalValueKey = "formattedCharge"
            ),
            DetailField(
                id = "accountId",
                label = "Member ID",
                valueKey = "accountId"
            ),
            DetailField(
                id = "name",
                label = "Member Name",
                valueKey = "accountTitle"
            ),
            DetailField(
                id = "mobile",
                label = "Member Phone Number",
                valueKey = "customerMobile"
            ),
            DetailField(
                id = "branch",
                label = "Branch Name",
                valueKey = "branchName"
            )
        )
    )

    // Unlike the live screen, this preview renders the header and title with plain Text and a
    // no-op onEvent. Annotated formatting and navigation are not shown here.
    SuccessContent(
        organization = Organization(
            "SAMPLE",
            "Sample",
            "https://i.imgur.com/I0VQrxB.jpeg",
            "https://terms.example/toc"
        ),
        successPage = page,
        aggregator = aggregator,
        header = {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    Text(
                        text = page.title,
                        style = MaterialTheme.typography.headlineStyle()
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_success),
                    contentDescription = "Success Icon",
                    modifier = Modifier.align(Alignment.Top),
                )
            }
        },
        title = {
            Text(
                text = page.footer,
                style = regularStyle().emphasize().copy(
                    color = ColorPalette.successText,
                    textAlign = TextAlign.Center
                )
            )
        },
        onEvent = {}
    )
}

@Composable
private fun SuccessContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    successPage: SubmissionSuccessPage,
    aggregator: Aggregator,
    header: @Composable () -> Unit,
    title: @Composable () -> Unit,
    onEvent: (Action) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .testTag("microfinance_success_screen")
    ) {
        // Scrollable content above the pinned button
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // A 70dp top padding places the header well below the top edge, and the 30dp sides
            // match the beneficiary row.
            Box(
                modifier = Modifier
                    .padding(start = 30.dp, top = 70.dp, end = 30.dp)
            ) {
                header()
            }

            BeneficiarySection(
                organization = organization,
            )
            InfoSection(
                page = successPage,
                aggregator = aggregator,
            )

            Box(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 16.dp)
            ) {
                title()
            }
        }

        // The button is always enabled, so Back to Home can be sent any number of times. Each tap
        // passes Action.BackToHome to onEvent.
        ProceedButton(text = successPage.proceedBtnText, enabled = true) {

            onEvent(Action.BackToHome)
        }
    }
}

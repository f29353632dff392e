/*
 * Renders the ID-type selection step of a registration flow for one service: a top bar, a header,
 * and one card per ID type. RegistrationTypeScreen connects the view model both ways. It sends
 * InitData on entry, passes each emitted effect to RegistrationEffectHandler with the caller's
 * error and navigation callbacks, and turns row taps into SelectId actions through setEvent.
 * IdTypeScreenContent builds the lazy list and IdTypeItemRow draws each card; both hold no state
 * and only report clicks upward.
 */
package app.registration.type

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.shared.util.clickableSingle
import app.shared.util.disableMultiTouch
import app.ui.composables.LoadingDialog
import app.ui.composables.ThumbnailImageSized
import app.ui.theme.ColorPalette
import app.ui.theme.descriptionTextStyle
import app.ui.theme.titleTextStyle
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import summary.IdTypeItem
import summary.ServiceItem
import app.dashboard.RegistrationTypePage

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the service,
 * the page data and the two callbacks.
 */
@Composable
fun RegistrationTypeScreen(
    service: ServiceItem,
    registrationTypePage: RegistrationTypePage,
    viewModel: RegistrationTypeViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (YouthRegistrationContract.Effect.Navigation) -> Unit
) {

    // Read during composition; its loading flag decides whether the dialog is drawn over the
    // content.
    val uiState = viewModel.uiState.value

    // The constant key starts this block only when the screen enters composition, and it is not
    // restarted on recomposition. It is cancelled when the screen leaves, which also ends the
    // effect collection.
    LaunchedEffect("launch-listen-to-effects") {
        // InitData is sent before collection begins, so loading is requested on every fresh entry
        // into composition.
        viewModel.setEvent(YouthRegistrationContract.Action.InitData)
        // collect suspends for the life of this block and handles each emitted effect in order.
        viewModel.effects.onEach {
            RegistrationEffectHandler(
                effect = it,
                onError = onError,
                onNavigationRequested = onNavigationRequested,
            )
        }.collect()
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The top bar content receives the same view model instance as the screen.
                RegistrationScaffoldBody(viewModel = viewModel)
            }
        },
        backgroundColor = ColorPalette.white,
        content = {

            IdTypeScreenContent(
                modifier = Modifier
                    .padding(it)
                    .disableMultiTouch(),
                service = service,
                registrationTypePage = registrationTypePage,
                onItemClick = { action ->
                    viewModel.setEvent(action)
                }
            )

            if (uiState.isLoading) {
                // Drawn after the list so it sits on top while isLoading is true; it goes away on
                // the next composition where the flag is false.
                LoadingDialog()
            }
        }
    )
}

@Composable
private fun IdTypeScreenContent(
    modifier: Modifier = Modifier,
    service: ServiceItem,
    registrationTypePage: RegistrationTypePage,
    onItemClick: (YouthRegistrationContract.Action) -> Unit
) {

    // A tapped row emits SelectId with both the service id and that row's ID type id, leaving what
    // happens next to the caller.
    LazyColumn(modifier = modifier.fillMaxWidth()) {

        // The header is the first list item, so it scrolls away together with the rows.
        item { IdTypeHeaderContent(modifier = modifier, registrationTypePage = registrationTypePage) }

        // Rows follow the order of service.idTypes. Keying by id keeps each row's state tied to
        // its ID type, and Compose requires keys to be unique within the list.
        items(
            items = service.idTypes,
            key = { item -> item.id },
        ) { item ->
            IdTypeItemRow(
                item = item,
                onClick = {
                    onItemClick(YouthRegistrationContract.Action.SelectId(service.id, item.id))
                }
            )
        }
    }
}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun IdTypeScreenContentPreview() {
    // In this sample, the national ID entry has an empty body, so its card shows only the title.
    // The birth certificate entry adds its age note as a second line.
    IdTypeScreenContent(
        service = ServiceItem(
            id = "ACCOUNT_REGISTRATION",
            title = "Account Registration",
            logoUrl = "https://test/account_registration.png",
            displayOrder = 1,
            idTypes = listOf(
                IdTypeItem(
                    id = "NATIONAL_ID",
                    title = "National Identity Card",
                    body = "",
                    logoUrl = "https://test/account_registration_nid.png",
                    displayOrder = 1
                ),
                IdTypeItem(
                    id = "BIRTH_CERTIFICATE",
                    title = "Digital Birth Certificate",
                    body = "Applicable for 14 to 18 Years",
                    "https://test/account_registration_brd.png",
                    displayOrder = 2
                ),
            )
        ),
        registrationTypePage = RegistrationTypePage("Select ID Type"),
        onItemClick = { }
    )
}

@Composable
private fun IdTypeItemRow(
    item: IdTypeItem,
    onClick: () -> Unit,
) {
    // The start, end and top padding spaces the cards apart; with no bottom padding, the last card
    // ends flush with the list.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        border = BorderStroke(1.dp, ColorPalette.divider),
        backgroundColor = ColorPalette.white,
        elevation = 0.dp,
    ) {
        // The click handler comes before the 12dp padding, so taps on the padded inner area count,
        // but the card's outer margin does not.
        Row(
            modifier = Modifier
                .clickableSingle(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The logo takes a fixed 70dp square whatever the image's own size.
            ThumbnailImageSized(imageUrl = item.logoUrl, modifier = Modifier.size(70.dp))

            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles are cut to one line with an ellipsis instead of wrapping.
                Text(
                    text = item.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleTextStyle.copy(
                        color = ColorPalette.textPrimary
                    )
                )

                // An empty or whitespace-only body skips the description line, leaving the title
                // alone beside the logo.
                if (item.body.isNotBlank()) {
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        text = item.body,
                        style = MaterialTheme.typography.descriptionTextStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

            }
        }
    }
}

/*
 * Renders the last step of account linking as either a success or a failure screen. The two public
 * entry points differ only in which header and footer composables they take from
 * LinkAccountFinalScreenSingletons.instance. Both pass these to LinkAccountFinalScreen, which gets
 * a Hilt view model, gives it the bank, reads its state and listens for its effects.
 * LinkAccountFinalContent draws a scrolling column of header, account row, info table and footer
 * above a fixed back-to-home button. The button's click returns to the view model as a
 * BackToHomeClicked event, and the screen is left only when a NavigateToHome effect is forwarded
 * to the caller's onNavigationRequested.
 */
package app.linkaccount.complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import app.pin2.ProceedButton
import app.info.InfoData
import app.info.InfoTable
import app.ui.composables.InfoThumbnailWithUrl
import timber.log.Timber

/**
 * Shows the account details between the failure header and footer in a scrollable layout.
 */
@Composable
fun LinkAccountFailScreen(
        bank: Bank,
        number: String,
        title: String,
        time: String,
        onNavigationRequested: (LinkAccountFinalContract.ViewEffect.NavigationEffect) -> Unit,
) {
    // Uses the failure message row as the header and the subtitle text as the footer; every other
    // argument passes through unchanged.
    LinkAccountFinalScreen(
            bank, number, title, time,
            LinkAccountFinalScreenSingletons.instance.failureMessageRowLambda,
            LinkAccountFinalScreenSingletons.instance.subtitleTextLambda,
            onNavigationRequested
    )
}

/**
 * The success entry point has the same arguments as LinkAccountFailScreen, but the header is the
 * leading icon and the footer is the title text, both taken from the shared singleton.
 */
@Composable
fun LinkAccountSuccessScreen(
        bank: Bank, number: String,
        title: String,
        time: String,
        onNavigationRequested: (LinkAccountFinalContract.ViewEffect.NavigationEffect) -> Unit,
) {
    LinkAccountFinalScreen(
            bank, number, title, time,
            LinkAccountFinalScreenSingletons.instance.leadingIconLambda,
            LinkAccountFinalScreenSingletons.instance.titleTextLambda,
            onNavigationRequested
    )
}

@Composable
fun LinkAccountFinalScreen(
        bank: Bank,
        number: String,
        title: String,
        time: String,
        headerContent: @Composable () -> Unit,
        footerContent: @Composable () -> Unit,
        onNavigationRequested: (LinkAccountFinalContract.ViewEffect.NavigationEffect) -> Unit,
) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so recompositions
    // reuse the same instance instead of creating a new one.
    val viewModel = hiltViewModel<LinkAccountFinalViewModel>()
    // setBank runs on every recomposition of this function, not only the first, so the view model
    // receives the current bank each time.
    viewModel.setBank(bank)
    // The cast requires uiState to hold an InitialViewState; any other state type throws
    // ClassCastException here.
    val state = viewModel.uiState.value as LinkAccountFinalContract.InitialViewState
    Timber.tag("Compose").d("LinkAccountFinalScreen -> state: $state")
    // The constant key starts the collector once, when the screen enters composition, and keeps it
    // across recompositions. The collector is cancelled when the screen leaves composition, and
    // effects are no longer collected after that.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.collect {
            when (it) {
                is LinkAccountFinalContract.ViewEffect.NavigationEffect -> {
                    // Only NavigateToHome is forwarded, so no other navigation effect subtype
                    // reaches the caller.
                    when (it) {
                        is LinkAccountFinalContract.ViewEffect.NavigationEffect.NavigateToHome -> {
                            onNavigationRequested(it)
                        }
                    }
                }
            }
        }
    }

    with(state) {
        LinkAccountFinalContent(
                bank = bank,
                accountNumber = number,
                accountName = title,
                timeStamp = time,
                headerContent = headerContent,
                footerContent = footerContent,
        ) {
            // Events go to the view model. Navigation comes back only through the effects flow
            // collected above, not through this callback.
            viewModel.setEvent(it)
        }
    }
}

@Preview
@Composable
private fun LinkAccountSuccessPreview() {
    // Builds a Bank from fixed sample values and calls the private content composable directly, so
    // the preview needs no Hilt view model; its event callback does nothing.
    with(Bank("MTB1", "Mutual Trust Bank Ltd.", "https://i.imgur.com/I0VQrxB.jpeg",
            "https://merchant-portal.example/bank-terms")) {
        LinkAccountFinalContent(
                bank = this,
                accountNumber = "1230238",
                accountName = "Karim Ahmed",
                timeStamp = "3.15pm 03/03/19",
                headerContent = LinkAccountFinalScreenSingletons.instance.errorIconLambda,
                footerContent = LinkAccountFinalScreenSingletons.instance.errorTextLambda,
        ) {}
    }
}

@Preview
@Composable
private fun LinkAccountFailPreview() {
    // Uses the same sample data as the other preview, with a different header and footer pair.
    with(Bank("MTB1", "Mutual Trust Bank Ltd.", "https://i.imgur.com/I0VQrxB.jpeg",
            "https://merchant-portal.example/bank-terms")) {
        LinkAccountFinalContent(
                bank = this,
                accountNumber = "1230238",
                accountName = "Karim Ahmed",
                timeStamp = "3.15pm 03/03/19",
                headerContent = LinkAccountFinalScreenSingletons.instance.failureMessageColumnLambda,
                footerContent = LinkAccountFinalScreenSingletons.instance.footerTextLambda,
        ) {}
    }
}

@Composable
private fun LinkAccountFinalContent(
        bank: Bank,
        accountNumber: String,
        accountName: String,
        timeStamp: String,
        headerContent: @Composable () -> Unit,
        footerContent: @Composable () -> Unit,
        onEvent: (LinkAccountFinalContract.ViewEvent) -> Unit,
) {
    // The outer column has exactly two children: the scrolling details area and the button below
    // it.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.white)
                    .testTag("tag_link_account_final_screen"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height left after ProceedButton is measured. The
        // button stays pinned at the bottom while only the details above it scroll.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The header sits 70dp below the top edge with 30dp side margins, matching the 30dp
            // horizontal padding of the sections below.
            Box(
                    modifier = Modifier
                            .padding(
                                    start = 30.dp,
                                    top = 70.dp,
                                    end = 30.dp,
                                    bottom = 16.dp,
                            ),
                    contentAlignment = Alignment.TopCenter
            ) {
                headerContent()
            }

            AccountSection(bank, accountNumber, accountName)

            InfoSection(bank, timeStamp)

            Box(
                    modifier = Modifier.padding(
                            horizontal = 30.dp,
                            vertical = 16.dp,
                    ),
                    contentAlignment = Alignment.TopCenter,
            ) {
                footerContent()
            }
        }

        // enabled is fixed to true, so the button can always be tapped, and each tap sends
        // BackToHomeClicked.
        ProceedButton(
                text = stringResource(R.string.back_to_home),
                enabled = true) {
            onEvent(LinkAccountFinalContract.ViewEvent.BackToHomeClicked)
        }
    }
}

@Composable
private fun AccountSection(
        bank: Bank,
        accountNumber: String,
        accountName: String,
) {
    Row(
            modifier = Modifier.padding(
                    horizontal = 30.dp,
                    vertical = 26.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        // Shows the account name as the title and the account number as the subtitle, beside the
        // bank logo loaded from bank.logoUrl.
        InfoThumbnailWithUrl(
                titleText = accountName,
                subtitle = accountNumber,
                imageUrl = bank.logoUrl)
    }
}

@Composable
private fun InfoSection(
        bank: Bank,
        timeStamp: String,
) {
    // Shows two rows in a fixed order, time first and bank name second. The labels come from
    // string resources, so they follow the device locale.
    InfoTable(
            items = listOf(
                    InfoData(stringResource(R.string.time_label), value = timeStamp),
                    InfoData(stringResource(R.string.bank_label), value = bank.name)
            )
    )
}

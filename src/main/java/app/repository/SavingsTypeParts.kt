package app.repository

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.error2.ApiException
import app.home3.SavingsTypePage
import app.ui.composables.LabeledTitle
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar

// The pieces of the savings-type screen: the customer header, the list header, the top bar and
// the effect dispatch.

@Composable
internal fun SavingsTypeHeader(savingsTypePage: SavingsTypePage, customerMsisdn: String) {
    // The customer is shown by msisdn under the page's own label, with the customer icon.
    LabeledTitle(title = savingsTypePage.customerLabel, value = customerMsisdn, icon = R.drawable.ic_customer)
}

/**
 * The 40 dp minimum height holds even for a short or empty label. The test tag lets UI tests find
 * the header.
 */
@Composable
internal fun SavingsTypeBanner(modifier: Modifier, savingsTypePage: SavingsTypePage) {
    SectionHeader(
        modifier = modifier.padding(horizontal = 16.dp).heightIn(min = 40.dp).testTag("tag_savings_type_header"),
        text = savingsTypePage.listHeaderLabel
    )
}

/** Back ends the flow's step (BackToHome); the drawer icon sends Close. */
@Composable
internal fun SavingsTypeTitle(viewModel: SavingsTypeViewModel) {
    Toolbar(
        title = stringResource(id = R.string.savings_type_title),
        navigationIconClick = { viewModel.setEvent(SubmittedContract.Event.BackToHome) },
        openDrawerClick = { viewModel.setEvent(SubmittedContract.Event.Close) }
    )
}

/**
 * Navigation effects go to the caller's navigation and errors to its error handler; nothing else
 * happens here.
 */
internal fun handleSavingsTypeEffect(
    effect: SubmittedContract.Effect,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SubmittedContract.Effect.Navigation) -> Unit
) {
    when (effect) {
        is SubmittedContract.Effect.Navigation -> onNavigationRequested(effect)
        is SubmittedContract.Effect.GenericError -> onError(effect.exception)
    }
}

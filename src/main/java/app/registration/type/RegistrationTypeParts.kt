package app.registration.type

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard.RegistrationTypePage
import app.error2.ApiException
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar

/*
 * The pieces of the registration-type screen that RegistrationTypeScreen calls: the effect
 * handler, the toolbar and the list header.
 */

/** Navigation effects go to the caller's navigation, errors to its error handler. */
internal fun RegistrationEffectHandler(
    effect: YouthRegistrationContract.Effect,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (YouthRegistrationContract.Effect.Navigation) -> Unit,
) {
    // Each effect goes to exactly one callback; this handler neither navigates nor shows errors
    // itself.
    when (effect) {
        is YouthRegistrationContract.Effect.Navigation -> onNavigationRequested(effect)
        is YouthRegistrationContract.Effect.GenericError -> onError(effect.exception)
    }
}

/** The toolbar: back sends NavigateUp, the menu icon OpenDrawer. */
@Composable
internal fun RegistrationScaffoldBody(viewModel: RegistrationTypeViewModel) {
    // The toolbar only sends events; the view model decides where NavigateUp and OpenDrawer lead.
    Toolbar(
        title = stringResource(accountregistration.R.string.account_registration_type_title),
        navigationIconClick = { viewModel.setEvent(YouthRegistrationContract.Action.NavigateUp) },
        openDrawerClick = { viewModel.setEvent(YouthRegistrationContract.Action.OpenDrawer) },
    )
}

/** The header above the id types, from the page settings. */
@Composable
internal fun IdTypeHeaderContent(modifier: Modifier, registrationTypePage: RegistrationTypePage) {
    // fillMaxWidth is added to the caller's modifier; the text comes from the page settings, not
    // from string resources.
    SectionHeader(modifier = modifier.fillMaxWidth(), text = registrationTypePage.listHeaderLabel)
}

package accountregistration.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error2.ApiException
import app.ui.composables.InfoThumbnail
import app.ui.composables.SectionHeader
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.subtitleBold
import home.HomeContract.HomeEffect
import home.HomeContract.HomeEvent
import summary.ServiceItem

/*
 * The pieces of the account-registration home screen that HomeScreen calls: the effect handler,
 * the toolbar, the retry of the error view and the service list's header and rows.
 */

/** Navigation effects go to the caller's navigation, errors to its error handler. */
internal fun handleEffect(
    effect: HomeEffect,
    onNavigationRequested: (HomeEffect.Navigation) -> Unit,
    onError: (ApiException) -> Unit,
) {
    // Each HomeEffect case goes to exactly one callback. A new HomeEffect subtype needs its own
    // branch here, or it is never delivered.
    when (effect) {
        is HomeEffect.Navigation -> onNavigationRequested(effect)
        is HomeEffect.GenericError -> onError(effect.exception)
    }
}

/** The toolbar: back sends NavigateUp, the menu icon OpenDrawer. */
@Composable
internal fun homeTitle(viewModel: HomeViewModel) {
    // Both icon clicks go to the view model as events, so the screen itself never navigates.
    Toolbar(
        title = stringResource(accountregistration.R.string.account_registration_home_title),
        navigationIconClick = { viewModel.handleEvent(HomeEvent.NavigateUp) },
        openDrawerClick = { viewModel.handleEvent(HomeEvent.OpenDrawer) },
    )
}

/** The error view's retry loads the home data again. */
internal fun retryFromFailure(viewModel: HomeViewModel) {
    // Retry takes the same event path as every other action, so what gets reloaded is decided in
    // the view model.
    viewModel.handleEvent(HomeEvent.Retry)
}

/**
 * A full-width section header above the service rows, with its label given by the caller.
 */
@Composable
internal fun serviceHeader(label: String) {
    SectionHeader(modifier = Modifier.fillMaxWidth().padding(vertical = 0.dp), text = label)
}

/** One service row; a tap selects the service. */
@Composable
internal fun serviceItemContent(service: ServiceItem, onClick: (HomeEvent) -> Unit) {
    // Modifier order matters here. Clickable comes before padding, so the whole padded row takes
    // the tap. The test tag embeds the service id, so ids must be unique in the list for a test to
    // find one row, e.g. tag_registration_service_42.
    InfoThumbnail(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(HomeEvent.SelectService(service)) }
            .testTag("tag_registration_service_${service.id}")
            .padding(horizontal = 16.dp, vertical = 14.dp),
        text = service.title,
        textStyle = MaterialTheme.typography.subtitleBold,
        iconUrl = service.logoUrl,
        imgSize = 35.dp,
    )
    // Every row draws a 1 dp divider below itself, including the last row.
    Divider(color = ColorPalette.divider, thickness = 1.dp)
}

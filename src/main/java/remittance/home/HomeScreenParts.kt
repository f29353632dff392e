package remittance.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.error2.ApiException
import app.ui.composables.Toolbar
import coil.compose.rememberAsyncImagePainter

/** Shown in place of the partner list when no partner is offered (or none matches the search). */
internal const val NO_REMITTANCE_PARTNER_FOUND = "No remittance partner found"

/** The home's top bar: back sends OpenItem, the drawer button Refresh (the view model turns them into effects). */
@Composable
internal fun RowScope.HomeTopBar(vm: HomeViewModel) {
    // The RowScope receiver lets this bar sit in a TopAppBar's row.
    Toolbar(
        title = stringResource(R.string.remittance_home_title),
        navigationIconClick = { vm.setEvent(HomeContract.DetailRequestEvent.OpenItem) },
        openDrawerClick = { vm.setEvent(HomeContract.DetailRequestEvent.Refresh) },
    )
}

/** Navigation effects go to the graph's handler, errors to the activity. */
internal fun onEffect(
    effect: HomeContract.Effect,
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit,
    onError: (ApiException) -> Unit,
) {
    // All Navigation subclasses share one branch. A new direct subclass of Effect needs its own
    // branch.
    when (effect) {
        is HomeContract.Effect.Navigation -> onNavigationRequested(effect)
        is HomeContract.Effect.Effects -> onError(effect.error)
    }
}

/** One partner of the list: its logo and name; a tap selects it. */
@Composable
internal fun RemittancePartnersCard(
    modifier: Modifier,
    imageLocation: String,
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.testTag("remittance_partner_$title").clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberAsyncImagePainter(imageLocation),
            contentDescription = title,
            modifier = Modifier.size(40.dp),
        )
        Text(text = title, style = MaterialTheme.typography.body1, modifier = Modifier.padding(start = 16.dp))
    }
}

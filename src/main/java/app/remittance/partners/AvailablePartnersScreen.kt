package app.remittance.partners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.error2.ApiException
import app.remittance.partners.PartnersContract.PartnersAction
import app.remittance.partners.PartnersContract.PartnersEffect
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.remittance.domain.entities.Country
import com.prinonia.businessapp.remittance.ui.partners.DataState
import components.RemoteImage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Partners by country (registerPartnersGraph): the countries handed in by the remittance home, the
 * partners of the chosen country (AvailablePartnersViewModel), each with its terms and conditions.
 */
@Composable
fun AvailablePartnersScreen(
    countries: List<Country>,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PartnersEffect.NavigationEffect) -> Unit,
) {
    val viewModel: AvailablePartnersViewModel = hiltViewModel()
    val state = viewModel.uiState.value

    // The constant key starts collecting once when the screen enters composition and stops when it
    // leaves. Recomposition does not restart it.
    LaunchedEffect("launch-listen-to-effects") {
        // Navigation effects go to the caller and errors to its error handler. The screen shows
        // neither itself.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is PartnersEffect.NavigationEffect -> onNavigationRequested(effect)
                is PartnersEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.country_wise_remittance_header),
                    navigationIconClick = { viewModel.setEvent(PartnersAction.Back) },
                    openDrawerClick = { viewModel.setEvent(PartnersAction.Retry) },
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().testTag("available_partners_screen")) {
            // The country tabs come from the countries passed in, not from the view model. Only
            // the selected one is drawn in the primary colour.
            LazyRow(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Items are keyed by countryCode, so two countries with the same code must not be
                // passed in.
                items(countries, key = { it.countryCode }) { country ->
                    Text(
                        text = country.displayName,
                        style = MaterialTheme.typography.body1,
                        color = if (country == state.selectedCountry) ColorPalette.Primary else ColorPalette.nearBlack,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .testTag("country_${country.countryCode}")
                            .clickable { viewModel.setEvent(PartnersAction.SelectCountry(country)) },
                    )
                }
            }
            Divider(color = ColorPalette.divider, thickness = 4.dp)
            // Only FAILED replaces the list with the error view. Any other data state shows the
            // current partners, even when there are none.
            when (state.dataState) {
                // Retry selects the current country again; with no country selected it does
                // nothing.
                DataState.FAILED -> DefaultErrorView(
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = { state.selectedCountry?.let { viewModel.setEvent(PartnersAction.SelectCountry(it)) } },
                )
                else -> LazyColumn(modifier = Modifier.fillMaxWidth().testTag("available_partners_list")) {
                    // Partners are keyed by code, so a repeated code in the list fails the layout.
                    items(state.partners, key = { it.code }) { partner ->
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            RemoteImage(url = partner.logoUrl, contentDescription = partner.name)
                            Text(text = partner.name, style = MaterialTheme.typography.body1)
                            Text(
                                text = stringResource(R.string.amount_input_text),
                                style = MaterialTheme.typography.caption,
                                color = ColorPalette.Primary,
                                modifier = Modifier.clickable {
                                    // The tap passes the partner's own terms text; the view model
                                    // decides how it is shown.
                                    viewModel.setEvent(PartnersAction.ShowTermsAndConditions(partner.termsAndConditions))
                                },
                            )
                        }
                    }
                }
            }
        }
        // The loading dialog shows over the content whatever the data state.
        if (state.isLoading) LoadingDialog()
    }
}

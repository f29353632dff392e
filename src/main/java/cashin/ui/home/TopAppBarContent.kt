package cashin.ui.home

import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.Toolbar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Captures `vm` and renders the toolbar whose two actions send the dismiss and retry events.
class TopAppBarContent(private val vm: HomeViewModel) {
    @Composable
    fun RowScope.render() {
        // New action objects are built on every recomposition; both capture the same vm, so events
        // stay consistent.
        Toolbar(
            title = stringResource(R.string.trade_pass),
            navigationIconClick = TopBarFirstAction(vm)::invoke,
            openDrawerClick = TopBarSecondAction(vm)::invoke
        )
    }
}

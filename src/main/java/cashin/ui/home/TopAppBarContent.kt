package cashin.ui.home

import a6.stringResource
import app.R
import app.ui.composables.Toolbar
import b3.RowScope
import i4.Composable

// Captures `vm` and renders the toolbar whose two actions send the dismiss and retry events.
class TopAppBarContent(private val vm: HomeViewModel) {
    @Composable
    fun RowScope.render() {
        // New action objects are built on every recomposition; both capture the same vm, so events
        // stay consistent.
        Toolbar(
            topBar = stringResource(R.string.trade_pass),
            leadingIconCallback = TopBarFirstAction(vm),
            leadingTwoIconCallback = TopBarSecondAction(vm)
        )
    }
}

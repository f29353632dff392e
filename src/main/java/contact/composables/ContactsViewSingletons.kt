/*
 * Keeps composable lambdas for the contacts screen as vals on a singleton object, so each is built
 * once and every read returns the same instance. One shows the permission rationale dialog and two
 * fill a lazy-list item with a not-found message.
 */
package contact.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog2.PermissionRationalDialog

/** Composable lambdas shared by the contacts screen. */
internal object ContactsViewSingletons {

    /**
     * Title and message are resolved from string resources during composition; the caller's two
     * callbacks decide what confirming or declining does.
     */
    val confirmDialogLambda: @Composable (onConfirm: () -> Unit, onDecline: () -> Unit) -> Unit =
        { onConfirm, onDecline ->
            PermissionRationalDialog(
                rationaleTitle = stringResource(R.string.permission_rational_title),
                rationaleMessage = stringResource(R.string.permission_rational_text),
                onConfirm = onConfirm,
                onDecline = onDecline
            )
        }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy-list item's content; it
     * shows the contacts-not-found text.
     */
    val sectionLambda2: @Composable (LazyItemScope.() -> Unit) = {
        ContactNotFoundView(
            message = stringResource(R.string.contacts_not_found)
        )
    }
    /**
     * Same layout as sectionLambda2, but it shows the search-not-found text.
     */
    val sectionLambda3: @Composable (LazyItemScope.() -> Unit) = {
        ContactNotFoundView(
            message =  stringResource(R.string.search_not_found)
        )
    }

    // Empty content.
    val previewLambda: @Composable () -> Unit = {}
}

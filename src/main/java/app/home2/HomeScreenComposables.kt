package app.home2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.TextStyle

object HomeScreenComposables {

    private object HomeScreenItemLambda {
        @Composable
        fun LazyItemScope.renderItem() {
            DefaultEmptyView(
                message = stringResource(R.string.empty_view_title),
                // theme value read from the current composition
                style = TextStyle(color = ComposeColors.tint(MaterialTheme.colorScheme))

            )
        }
    }

    /**
     * Held as a val in an object, so every caller and every recomposition reuses the same lambda
     * instance.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = { HomeScreenItemLambda.run { renderItem() } }

}

package com.prinonia.businessapp.composables.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.BuildConfig
import app.ui.composables.Toolbar
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prinonia.businessapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** App info: the app's name and version, reached from the side drawer's "App info". */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    private val viewModel: AboutViewModel by viewModels()

    companion object {
        // The only route this activity adds itself, and also the start destination.
        private const val ABOUT_ROUTE = "about"

        // @JvmStatic lets Java callers write AboutActivity.createIntent without going through
        // Companion.
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }

    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // The destination is ignored. Every destination, including those added by builder, is
        // recorded as "AboutScreen".
        viewModel.setScreenName("AboutScreen")
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun Body(
        navHostController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetNavigator: BottomSheetNavigator,
        drawerState: DrawerState,
        scope: CoroutineScope,
        toggleDrawer: (Boolean) -> Unit,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        ModalBottomSheetLayout(bottomSheetNavigator) {
            NavHost(navController = navHostController, startDestination = ABOUT_ROUTE) {
                composable(ABOUT_ROUTE) {
                    // System back records BackPress and toolbar back records NavigateBack. Both
                    // finish the activity rather than popping, since this screen is the start
                    // destination.
                    BackHandler {
                        viewModel.setEvent(AboutContract.AboutEvent.BackPress)
                        finish()
                    }
                    AboutScreen(
                        onBack = {
                            viewModel.setEvent(AboutContract.AboutEvent.NavigateBack)
                            finish()
                        },
                        onOpenDrawer = {
                            viewModel.setEvent(AboutContract.AboutEvent.OpenDrawer)
                            scope.launch { drawerState.open() }
                        },
                    )
                }
                // Adds the destinations passed to Body to this same NavHost. It has to run inside
                // this builder block to be part of the graph.
                builder()
            }
        }
    }
}

@Composable
private fun AboutScreen(onBack: () -> Unit, onOpenDrawer: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(title = stringResource(R.string.app_info), navigationIconClick = onBack, openDrawerClick = onOpenDrawer)
        Column(Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.app_name), modifier = Modifier.testTag("tag_about_app_name"))
            // Shows the version name followed by the version code in brackets. The test tags are
            // how UI tests find these two texts.
            Text(
                text = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
                modifier = Modifier.testTag("tag_about_version"),
            )
        }
    }
}

/*
 * Shows a promo banner's details in a bottom sheet, rebuilding the banner from route arguments,
 * and turns the detail screen's navigation effects into back-stack changes. The destination
 * pattern comes from DetailRoute.getRoute(), and its placeholders match the seven arguments
 * declared here. The body reads those arguments, URL-decodes the title, body and image URL, and
 * passes a PromoBanner to PromoBannerDetailsScreen. Each effect first pops the sheet. It then does
 * nothing more, opens an external URI, pushes a browser route, or hands an EventRequest to
 * navigateToFeature.
 */
package promobanner

import app.di.providers2.BrowserRoute.BrowserWithArgsRoute
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import app.model.EventRequest
import app.promo.PromoBanner
import promobanner.PromoBannerRoute.DetailRoute
import timber.log.Timber

/**
 * Opt-in is required because bottomSheet comes from the experimental Accompanist material
 * navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.promoBannerGraph(
    navController: NavHostController,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest) -> Unit = {},
) {
    // Each argument name here must equal a placeholder in DetailRoute's pattern, or that value is
    // not filled from the route.
    bottomSheet(
        DetailRoute.getRoute(),
        arguments = listOf(
            navArgument("promo_banner_detail_title") { type = NavType.StringType },
            navArgument("promo_banner_detail_body") { type = NavType.StringType },
            navArgument("promo_banner_detail_image_url") { type = NavType.StringType },
            navArgument("promo_banner_detail_date") { type = NavType.StringType },
            navArgument("promo_banner_detail_action_type") { type = NavType.StringType },
            navArgument("promo_banner_detail_action_link") { type = NavType.StringType },
            navArgument("promo_banner_from") { type = NavType.BoolType },
        )
    ) { entry: NavBackStackEntry ->
        var fromHome = false
        // These defaults remain for every field whose read is not reached, because the try block
        // stops at the first failing read.
        var promoBannerDetailTitle = ""
        var promoBannerDetailBody = ""
        var promoBannerDetailImageUrl = ""
        var promoBannerDetailDate = ""
        var promoBannerDetailActionType = ""
        var promoBannerDetailActionLink = ""
        try {
            // Each !! throws on a null bundle or a missing string, so reads end at the first gap
            // in the arguments.
            promoBannerDetailTitle = entry.arguments?.getString("promo_banner_detail_title")!!
            promoBannerDetailBody = entry.arguments?.getString("promo_banner_detail_body")!!
            promoBannerDetailImageUrl = entry.arguments?.getString("promo_banner_detail_image_url")!!
            promoBannerDetailDate = entry.arguments?.getString("promo_banner_detail_date")!!
            promoBannerDetailActionType = entry.arguments?.getString("promo_banner_detail_action_type")!!
            promoBannerDetailActionLink = entry.arguments?.getString("promo_banner_detail_action_link")!!
            // getBoolean yields a non-null value, so this !! throws only when the arguments bundle
            // itself is null.
            fromHome = entry.arguments?.getBoolean("promo_banner_from")!!
        } catch (e: Exception) {
            // A missing argument keeps the values read so far and opens the banner as from home
            Timber.e(e)
            fromHome = true
        }

        // It is read in composable scope because the navigation callback below runs outside
        // composition and cannot read a CompositionLocal.
        val uriHandler = LocalUriHandler.current
        // Only title, body and image URL are decoded; for example "Summer%20Sale" becomes "Summer
        // Sale". Date, action type and action link are used as read.
        val decodedTitle =
            URLDecoder.decode(promoBannerDetailTitle, StandardCharsets.UTF_8.name())
        val decodedImageUrl =
            URLDecoder.decode(promoBannerDetailImageUrl, StandardCharsets.UTF_8.name())
        val decodedBody =
            URLDecoder.decode(promoBannerDetailBody, StandardCharsets.UTF_8.name())
        // The decoded title and image URL fill both the bottom-sheet fields and the plain banner
        // fields.
        val promoBanner = PromoBanner(
            bottomSheetTitle = decodedTitle,
            bottomSheetBody = decodedBody,
            bottomSheetImageUrl = decodedImageUrl,
            title = decodedTitle,
            imageUrl = decodedImageUrl,
            expiryDate = promoBannerDetailDate,
            actionType = promoBannerDetailActionType,
            actionLink = promoBannerDetailActionLink
        )
        // The drawer is enabled when the banner was opened from home, or when any argument read
        // failed.
        PromoBannerDetailsScreen(
            isDrawerEnabled = fromHome,
            promoBanner = promoBanner,
            onDrawerGestureChange = onDrawerGestureChange,
            onNavigationRequested = { navigationEffect: PromoBannerContract.Effect.Navigation ->
                when (navigationEffect) {
                    is PromoBannerContract.Effect.Navigation.Dismiss -> {
                        // Every branch calls navController.popBackStack() before its own action.
                        navController.popBackStack()
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchDefaultBrowser -> {
                        navController.popBackStack()
                        // The handler captured above is used here, after the sheet has been
                        // removed.
                        uriHandler.openUri(navigationEffect.url)
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchInternalBrowser -> {
                        navController.popBackStack()
                        // The browser route gets promoBannerDetailTitle as read from the
                        // arguments, together with the URL carried by the effect.
                        navController.navigate(
                            BrowserWithArgsRoute.buildRoute(
                                promoBannerDetailTitle,
                                navigationEffect.url
                            )
                        ) {
                            // This keeps a second copy of the browser destination off the stack
                            // when it is already on top.
                            launchSingleTop = true
                        }
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchFeature -> {
                        navController.popBackStack()
                        // The feature route is the effect's actionLink, passed unchanged to the
                        // caller's callback, which does nothing by default.
                        navigateToFeature(
                            EventRequest(
                                route = navigationEffect.actionLink
                            )
                        )
                    }
                }
            }
        )
    }
}

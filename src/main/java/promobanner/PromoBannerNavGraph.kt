package promobanner

import app.di.providers2.BrowserRoute.BrowserWithArgsRoute
import c40.b
import gc.k_2
import gc.l0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import app.model.EventRequest
import app.promo.PromoBanner
import promobanner.PromoBannerRoute.DetailRoute
import timber.log.Timber
import w5.d1_2
import w5.k5_2

fun l0_2.promoBannerGraph(
    navController: NavHostController,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest) -> Unit = {},
) {
    // Each argument name here must match a {placeholder} in DetailRoute's route string and the key
    // read below.
    b(
        DetailRoute.getRoute(),
        listOf(
            k_2.a("promo_banner_detail_title") { g(NavType.m) },
            k_2.a("promo_banner_detail_body") { g(NavType.m) },
            k_2.a("promo_banner_detail_image_url") { g(NavType.m) },
            k_2.a("promo_banner_detail_date") { g(NavType.m) },
            k_2.a("promo_banner_detail_action_type") { g(NavType.m) },
            k_2.a("promo_banner_detail_action_link") { g(NavType.m) },
            k_2.a("promo_banner_from") { g(NavType.k) },
        )
    ) { entry: NavBackStackEntry ->
        var fromHome = false
        // Any argument not reached before a throw stays an empty string, because the reads run in
        // order and stop at the first missing one.
        var promoBannerDetailTitle = ""
        var promoBannerDetailBody = ""
        var promoBannerDetailImageUrl = ""
        var promoBannerDetailDate = ""
        var promoBannerDetailActionType = ""
        var promoBannerDetailActionLink = ""
        try {
            promoBannerDetailTitle = entry.c()?.getString("promo_banner_detail_title")!!
            promoBannerDetailBody = entry.c()?.getString("promo_banner_detail_body")!!
            promoBannerDetailImageUrl = entry.c()?.getString("promo_banner_detail_image_url")!!
            promoBannerDetailDate = entry.c()?.getString("promo_banner_detail_date")!!
            promoBannerDetailActionType = entry.c()?.getString("promo_banner_detail_action_type")!!
            promoBannerDetailActionLink = entry.c()?.getString("promo_banner_detail_action_link")!!
            fromHome = entry.c()?.getBoolean("promo_banner_from")!!
        } catch (e: Exception) {
            // A missing argument keeps the values read so far and opens the banner as from home
            Timber.j(e)
            fromHome = true
        }

        val uriHandler: k5_2 = d1_2.u().current
        // Only title, image URL and body are URL-decoded. Date, action type and action link pass
        // through exactly as received. For example, "Big%20Sale" becomes "Big Sale", and a '+'
        // also becomes a space.
        val decodedTitle =
            URLDecoder.decode(promoBannerDetailTitle, StandardCharsets.UTF_8.name())
        val decodedImageUrl =
            URLDecoder.decode(promoBannerDetailImageUrl, StandardCharsets.UTF_8.name())
        val decodedBody =
            URLDecoder.decode(promoBannerDetailBody, StandardCharsets.UTF_8.name())
        val promoBanner = PromoBanner(
            title = decodedTitle,
            body = decodedBody,
            imageUrl = decodedImageUrl,
            date = promoBannerDetailDate,
            actionType = promoBannerDetailActionType,
            actionLink = promoBannerDetailActionLink
        )
        PromoBannerDetailsScreen(
            fromHome = fromHome,
            promoBanner = promoBanner,
            onDrawerGestureChange = onDrawerGestureChange,
            effectHandler = { navigationEffect: PromoBannerContract.Effect.Navigation ->
                when (navigationEffect) {
                    is PromoBannerContract.Effect.Navigation.Dismiss -> {
                        // Every branch calls navController.w0() before its own action.
                        navController.w0()
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchDefaultBrowser -> {
                        navController.w0()
                        uriHandler.a(navigationEffect.url)
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchInternalBrowser -> {
                        navController.w0()
                        // The browser route gets the title as read from the arguments, before URL
                        // decoding, rather than decodedTitle.
                        navController.s0(
                            BrowserWithArgsRoute.buildRoute(
                                promoBannerDetailTitle,
                                navigationEffect.url
                            )
                        ) {
                            m(true)
                        }
                    }

                    is PromoBannerContract.Effect.Navigation.LaunchFeature -> {
                        navController.w0()
                        // The banner's action link is sent as the event id.
                        navigateToFeature(
                            EventRequest(
                                eventId = navigationEffect.actionLink
                            )
                        )
                    }
                }
            }
        )
    }
}

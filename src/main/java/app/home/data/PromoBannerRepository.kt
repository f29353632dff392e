package app.home.data

import app.promo.PromoBanner
import app.result.Result

/** The promo banners shown on the home dashboard for the session's wallet. */
interface PromoBannerRepository {
    /**
     * This suspends, so it must be called from a coroutine; the Result holds either the banners or
     * a failure.
     */
    suspend fun fetchPromoBanners(): Result<List<PromoBanner>>
}

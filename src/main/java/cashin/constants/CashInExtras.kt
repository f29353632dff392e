/*
 * Extra keys for geo-fence status and wallet URL values.
 */
package cashin.constants

object CashInExtras {
    const val geoFenceStatusKey = "extra_geo_fence_status"
    const val walletUrlKey = "extra_wallet_url"
}

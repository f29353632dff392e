/*
 * Classifies a URL string as WALLET, WHITELISTED or UNKNOWN: the wallet QR pattern is tested
 * first, then domains read as a JSON string list from corePreference. A URL that passes neither
 * test is UNKNOWN.
 */
package app.domain.usecases

import app.storage.MapJsonHelper
import app.prefs.CorePreferenceContract
import com.prinonia.businessapp.core.domain.entities.UrlType
import com.squareup.moshi.Types
import javax.inject.Inject
import timber.log.Timber

class GetUrlTypeUseCase @Inject constructor(
    private val corePreference: CorePreferenceContract,
) : UseCase<String, UrlType>() {

    private fun buildDomainRegex(domain: String) =
        "^(https://)(www\\.)?(${Regex.escape(domain)})([/?#].*)?$".toRegex()

    private fun isWalletQrUrl(url: String): Boolean {
        return url.isNotBlank() && "^https://qr\\.wallet\\.example/[A-Za-z0-9]*$".toRegex().matches(url)
    }

    private fun isWhitelistedUrl(url: String): Boolean {
        if (url.isBlank()) return false
        // A missing or unparsable prefix list is logged and treated as empty.
        val whitelistUrlPrefixes = try {
            MapJsonHelper.moshi.adapter<List<String>>(
                Types.newParameterizedType(List::class.java, String::class.java)
            ).fromJson(corePreference.getWhiteListUrlPrefixes())!!
        } catch (exception: Exception) {
            Timber.e(exception)
            emptyList()
        }
        return whitelistUrlPrefixes.any { url matches buildDomainRegex(it) }
    }

    override suspend fun run(params: String) = when {
        isWalletQrUrl(params) -> UrlType.WALLET
        isWhitelistedUrl(params) -> UrlType.WHITELISTED
        else -> UrlType.UNKNOWN
    }
}

/*
 * Checks the status field inside the JSON body of each 2xx response and turns failure statuses
 * into exceptions. The whole body is buffered and read from a copy, so the response passed on
 * still has its body unread. statusCode "2023" becomes an UnauthorizedException with HTTP 401. Any
 * other code but "0000" becomes an InternalServerException. The message is the Bangla or English
 * description, chosen by the current locale. Non-2xx responses are returned without checks.
 */
package app.network

import app.common.GsonHelper
import app.common.formatDate
import app.error2.ApiException
import app.error2.InternalServerException
import app.error2.UnauthorizedException
import app.prefs.CorePreferenceContract
import com.prinonia.businessapp.core.domain.entities.Locale
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * OkHttp Interceptor that checks the status code in the body of successful responses
 * and turns failure codes into exceptions.
 */
class ResponseStatusInterceptor(
    val corePreference: CorePreferenceContract,
    val moshi: Moshi,
    val genericErrorMessage: String,
) : Interceptor {

    @Throws(ApiException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        val res = chain.proceed(req)

        if (res.isSuccessful) {
            val rawBody = res.body

            // A successful response is assumed to have a body. A null body fails here, outside the
            // try, so that error is not wrapped.
            val source = rawBody!!.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body
            val buffer = source.buffer

            val mediaType = rawBody.contentType()
            val charset: Charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Reading the clone leaves the original buffer full for whoever consumes the response.
            val clonedBuffer = buffer.clone()
            val rawBodyStr = clonedBuffer.readString(charset)

            try {
                val rawDataMap = GsonHelper.fromJsonMap(rawBodyStr)
                    ?: throw RuntimeException(genericErrorMessage)
                // Any statusCode other than "0000", including a missing key, counts as a failure.
                if (rawDataMap[STATUS_CODE_KEY] != SUCCESS_CODE) {
                    val statusDesc =
                        if (corePreference.getLocale().lang == Locale.BANGLA.lang) {
                            // A null or empty description falls back to genericErrorMessage.
                            rawDataMap[STATUS_DESC_BN_KEY].let {
                                if (it.isNullOrEmpty()) {
                                    genericErrorMessage
                                } else {
                                    rawDataMap[STATUS_DESC_BN_KEY].toString()
                                }
                            }
                        } else {
                            rawDataMap[STATUS_DESC_EN_KEY].let {
                                if (it.isNullOrEmpty()) {
                                    genericErrorMessage
                                } else {
                                    rawDataMap[STATUS_DESC_EN_KEY].toString()
                                }
                            }
                        }
                    // Example: statusCode "1001" with statusDesc "Invalid" gives "1001: Invalid";
                    // a missing statusDesc prints as null.
                    val desc = "%s: %s".format(
                        rawDataMap[STATUS_CODE_KEY],
                        rawDataMap[STATUS_DESC_KEY],
                    )

                    if (rawDataMap[STATUS_CODE_KEY] == SESSION_EXPIRED_CODE) {
                        throw UnauthorizedException(HttpURLConnection.HTTP_UNAUTHORIZED, statusDesc, desc, Date().formatDate())
                    } else {
                        // Code 0, since the HTTP status itself was a success.
                        throw InternalServerException(code = 0, message = statusDesc, desc = desc)
                    }
                }
            } catch (e: Throwable) {
                // Rethrowing keeps the exceptions above, and any other ApiException, with their
                // type intact.
                if (e is ApiException) throw e
                // Anything else is wrapped in a plain ApiException, such as the RuntimeException
                // thrown for a body that parses to null.
                throw ApiException(
                    message = e.message ?: genericErrorMessage,
                    desc = e.localizedMessage ?: genericErrorMessage,
                )
            }
        }

        return res
    }

    companion object {
        const val STATUS_CODE_KEY = "statusCode"
        const val STATUS_DESC_KEY = "statusDesc"
        const val STATUS_DESC_EN_KEY = "statusDescEn"
        const val STATUS_DESC_BN_KEY = "statusDescBn"
        const val SUCCESS_CODE = "0000"
        const val SESSION_EXPIRED_CODE = "2023"
    }
}

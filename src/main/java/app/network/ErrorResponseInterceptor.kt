/*
 * Turns failed HTTP responses into typed app exceptions and passes successful ones through
 * unchanged. The request is sent first. Only a non-2xx status leads to reading the error body with
 * Moshi. The status code picks both the body shape and the exception type, and the message is the
 * body's text for the locale in corePreference. For 400, 401, 403 and 5xx, a missing body or a
 * body that parses to null throws nothing, so the failed response goes back to the caller as is.
 * Other status codes, and bodies that fail with JsonDataException, end in an
 * InternalServerException carrying genericErrorMessage.
 */
package app.network

import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.UnauthorizedException
import app.error2.WrongPinException
import app.prefs.CorePreferenceContract
import app.screen.tracking.ScreenTracker
import app.util5.findLocalizedValue
import com.prinonia.businessapp.core.data.remote.ApiErrorResponse
import com.prinonia.businessapp.core.data.remote.ApiWAFErrorResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor for processing failed HTTP responses.
 */
class ErrorResponseInterceptor(
    val corePreference: CorePreferenceContract,
    val appCache: ScreenTracker,
    val moshi: Moshi,
    val genericErrorMessage: String,
) : Interceptor {

    /**
     * Every mapped failure is thrown rather than returned, so callers get an ApiException subtype
     * instead of a Response. A 2xx response comes back with its body unread.
     */
    @Throws(ApiException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // The call always reaches the server; the mapping works only on the response that comes
        // back.
        val res = chain.proceed(req)

        // Any code outside 200..299 is handled by the when below.
        if (!res.isSuccessful) {
            try {
                // Example: a 404 matches no branch and throws InternalServerException with code
                // 404, genericErrorMessage and res.message as desc.
                when (res.code) {
                    400 -> {
                        // Deserialize error response message
                        val buffer = res.body?.source()
                        if (buffer != null) {
                            // fromJson reads the source, which consumes the error body, so it
                            // cannot be read again from this response.
                            val errorResponse = moshi.adapter(ApiErrorResponse::class.java).fromJson(buffer)
                            if (errorResponse != null) {
                                // Only internalCode "wrong_pin" becomes WrongPinException; any other
                                // 400 becomes InternalServerException with the same fields.
                                if (errorResponse.internalCode == "wrong_pin") {
                                    throw WrongPinException(
                                        code = res.code,
                                        message = errorResponse.errorMessage.findLocalizedValue(corePreference.getLocale()),
                                        desc = errorResponse.internalCode,
                                        updateTime = errorResponse.updateTime,
                                    )
                                } else {
                                    throw InternalServerException(
                                        code = res.code,
                                        message = errorResponse.errorMessage.findLocalizedValue(corePreference.getLocale()),
                                        desc = errorResponse.internalCode,
                                        updateTime = errorResponse.updateTime,
                                    )
                                }
                            }
                        }
                    }

                    // Unauthorized carries the body's internal code and update time along with the
                    // localized message.
                    401 -> {
                        val buffer = res.body?.source()
                        if (buffer != null) {
                            val errorResponse = moshi.adapter(ApiErrorResponse::class.java).fromJson(buffer)
                            if (errorResponse != null) {
                                throw UnauthorizedException(
                                    code = res.code,
                                    message = errorResponse.errorMessage.findLocalizedValue(corePreference.getLocale()),
                                    desc = errorResponse.internalCode,
                                    updateTime = errorResponse.updateTime,
                                )
                            }
                        }
                    }

                    403 -> {
                        // WAF error class and response structure are different, we'll have to handle it separately
                        val buffer = res.body?.source()
                        if (buffer != null) {
                            val errorResponse = moshi.adapter(ApiWAFErrorResponse::class.java).fromJson(buffer)
                            if (errorResponse != null) {
                                // desc is the HTTP reason phrase rather than a body field, and no
                                // updateTime is passed.
                                throw ForbiddenException(
                                    code = res.code,
                                    message = errorResponse.errorMessage.findLocalizedValue(corePreference.getLocale()),
                                    desc = res.message,
                                )
                            }
                        }
                    }

                    // These server and gateway failures share the ApiErrorResponse shape and keep
                    // their real status, so a 503 is thrown with code 503.
                    500, 501, 502, 503, 504 -> {
                        val buffer = res.body?.source()
                        if (buffer != null) {
                            val errorResponse = moshi.adapter(ApiErrorResponse::class.java).fromJson(buffer)
                            // A null parse result skips the throw and falls through to the normal
                            // return.
                            errorResponse?.let {
                                throw InternalServerException(
                                    code = res.code,
                                    message = errorResponse.errorMessage.findLocalizedValue(corePreference.getLocale()),
                                    desc = errorResponse.internalCode,
                                    updateTime = errorResponse.updateTime,
                                )
                            }
                        }
                    }

                    else -> {
                        // Other codes get the generic error.
                        throw InternalServerException(
                            code = res.code,
                            message = genericErrorMessage,
                            desc = res.message,
                        )
                    }
                }
            } catch (e: JsonDataException) {
                // Unreadable error body
                throw InternalServerException(
                    code = res.code,
                    message = genericErrorMessage,
                    desc = res.message,
                )
            }
        }

        // Reached for 2xx responses, and for mapped codes whose body was missing or parsed to
        // null.
        return res
    }
}

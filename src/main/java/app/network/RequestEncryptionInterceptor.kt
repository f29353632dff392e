package app.network

import app.common.GsonHelper
import app.error2.ApiException
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import okio.Buffer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.nio.charset.StandardCharsets

/**
 * OkHttp Interceptor that includes idToken in request body.
 *
 * Request:  {rawData} + idToken → {rawData, idToken}
 */
class RequestEncryptionInterceptor(
    val corePreference: CorePreferenceContract,
    val sessionPreference: SessionPreferenceContract,
    val genericErrorMessage: String,
) : Interceptor {

    @Throws(ApiException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        val reqBuilder = req.newBuilder()

        // Only adds idToken to the request body.
        encryptBody(req, reqBuilder)

        val newReq = reqBuilder.build()

        return chain.proceed(newReq)
    }

    /**
     * Keeps original body structure and only adds idToken.
     *
     * {rawData} + idToken → {rawData, idToken}
     */
    @Throws(ApiException::class)
    private fun encryptBody(original: Request, builder: Request.Builder): Request.Builder {
        // Requests without a body, such as GET, pass through unchanged and get no idToken.
        val body = original.body ?: return builder

        // Read original body as text
        val buffer = Buffer()
        // The body is written into a local buffer so it can be read as text and parsed.
        body.writeTo(buffer)
        val mediaType = body.contentType()
        // Falls back to UTF-8 when there is no content type or it names no charset.
        val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val rawBodyStr = buffer.readString(charset)
        buffer.clear()
        buffer.close()

        // Parse JSON map
        val rawDataMap = GsonHelper.fromJsonMap(rawBodyStr)
            ?: throw ApiException(
                message = genericErrorMessage,
                desc = genericErrorMessage,
            )

        // Build final JSON body: rawData + idToken
        val method = original.method
        // This point is reached only when fromJsonMap returned a map; a null result has already
        // thrown ApiException.
        val finalJsonMap = buildMap {
            putAll(rawDataMap)
            // Put after putAll, so any idToken already in the body is overwritten with the session
            // value.
            put(ID_TOKEN_KEY, sessionPreference.getToken().accessToken)
        }
        // The rebuilt body keeps the original media type, so the content type header stays as
        // sent.
        val newBody = GsonHelper.mapToJson(finalJsonMap).toRequestBody(mediaType)

        // Re-applies the original method with the new body, which replaces the old body on the
        // builder.
        return builder.method(method, newBody)
            ?: throw ApiException(
                message = genericErrorMessage,
                desc = genericErrorMessage,
            )
    }

    companion object {
        const val ID_TOKEN_KEY = "idToken"
    }
}

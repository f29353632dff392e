package app.network

import app.error2.ApiException
import app.error2.InternalServerException
import app.error2.UnauthorizedException
import app.prefs.FakeCorePreference
import com.prinonia.businessapp.core.domain.entities.Locale
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The status code inside a successful answer's body, through an OkHttp client on a local server. */
class ResponseStatusInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val preference = FakeCorePreference(Locale.ENGLISH)
    private val client = OkHttpClient.Builder()
        .addInterceptor(ResponseStatusInterceptor(preference, Moshi.Builder().build(), GENERIC))
        .build()

    @After
    fun stop() = server.shutdown()

    private fun call(body: String, code: Int = 200) = server.run {
        enqueue(MockResponse().setResponseCode(code).setBody(body))
        client.newCall(Request.Builder().url(url("/api")).build()).execute()
    }

    @Test
    fun successCodePassesWithTheWholeBody() {
        val body = """{"statusCode":"0000","data":{"balance":"1200.50"}}"""
        // The interceptor reads the status code but passes the whole body on unchanged.
        call(body).use { assertEquals(body, it.body!!.string()) }
    }

    @Test
    fun sessionExpiredCodeIsUnauthorized() {
        val e = assertThrows(UnauthorizedException::class.java) {
            // Status "2023" is an UnauthorizedException even under HTTP 200.
            call("""{"statusCode":"2023","statusDesc":"Session expired","statusDescEn":"Please log in again","statusDescBn":"আবার লগইন করুন"}""")
        }
        // The code is set to 401, and desc joins the status code to statusDesc.
        assertEquals(401, e.code)
        assertEquals("Please log in again", e.message)
        assertEquals("2023: Session expired", e.desc)
    }

    @Test
    fun otherCodesAreInternalErrorsInThePreferenceLanguage() {
        val body = """{"statusCode":"1001","statusDesc":"Limit","statusDescEn":"Limit exceeded","statusDescBn":"সীমা অতিক্রম"}"""
        val english = assertThrows(InternalServerException::class.java) { call(body) }
        // Errors taken from the body have code 0, not the HTTP 200.
        assertEquals(0, english.code)
        assertEquals("Limit exceeded", english.message)
        assertEquals("1001: Limit", english.desc)

        preference.setLocale(Locale.BANGLA)
        assertEquals("সীমা অতিক্রম", assertThrows(InternalServerException::class.java) { call(body) }.message)
        // A blank Bangla text gives the generic message; unlike the error interceptor, there is no
        // fallback to English.
        val noBangla = """{"statusCode":"1001","statusDescEn":"Limit exceeded","statusDescBn":""}"""
        assertEquals(GENERIC, assertThrows(InternalServerException::class.java) { call(noBangla) }.message)
        preference.setLocale(Locale.ENGLISH)
        // A status code with no description fields gives the generic message.
        assertEquals(GENERIC, assertThrows(InternalServerException::class.java) { call("""{"statusCode":"1001"}""") }.message)
    }

    @Test
    fun aBodyWithoutStatusCodeFails() {
        // A body without statusCode is an error, not a success.
        val e = assertThrows(InternalServerException::class.java) { call("""{"statusDescEn":"Session"}""") }
        assertEquals(0, e.code)
    }

    @Test
    fun aBodyThatIsNoJsonObjectIsAnApiError() {
        // Neither a non-JSON body nor a JSON array is an object, and both give a plain
        // ApiException, never a subclass.
        for (body in listOf("<html>gateway</html>", """[{"statusCode":"0000"}]""")) {
            val e = assertThrows(ApiException::class.java) { call(body) }
            assertEquals(ApiException::class.java, e.javaClass)
        }
    }

    @Test
    fun failedAnswersAreLeftToTheErrorInterceptor() {
        // Non-2xx answers pass through untouched, even with an unreadable body.
        call("not json", 500).use {
            assertEquals(500, it.code)
            assertEquals("not json", it.body!!.string())
        }
        // A 401 is not turned into an exception here, even when it carries status "2023".
        call("""{"statusCode":"2023"}""", 401).use { assertEquals(401, it.code) }
    }

    private companion object {
        const val GENERIC = "Something went wrong"
    }
}

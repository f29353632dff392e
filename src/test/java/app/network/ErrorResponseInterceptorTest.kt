package app.network

import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.UnauthorizedException
import app.error2.WrongPinException
import app.model.Token
import app.prefs.FakeCorePreference
import app.screen.tracking.ScreenTracker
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

/** How a failed HTTP answer becomes the app's exception, through an OkHttp client on a local server. */
class ErrorResponseInterceptorTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Starting in Bangla means messages are taken from the "bn" entries until the locale changes.
     */
    private val preference = FakeCorePreference(Locale.BANGLA)
    /**
     * GENERIC is the message used when the body gives nothing usable.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(ErrorResponseInterceptor(preference, NoScreens, Moshi.Builder().build(), GENERIC))
        .build()

    @After
    fun stop() = server.shutdown()

    private fun call(code: Int, body: String, reason: String? = null) = server.run {
        // A custom reason phrase becomes the exception's desc whenever the body has no
        // internalCode or the code is not mapped.
        enqueue(MockResponse().setResponseCode(code).setBody(body).also { if (reason != null) it.status = "HTTP/1.1 $code $reason" })
        // The interceptor throws from inside execute(), so assertThrows catches the exception
        // directly.
        client.newCall(Request.Builder().url(url("/api")).build()).execute()
    }

    /**
     * Both languages are present so each test can tell which one the locale picked.
     */
    private fun errorBody(internalCode: String) =
        """{"updateTime":"2026-12-13 10:00:00","errorMessage":[{"language":"en","value":"Wrong"},{"language":"bn","value":"ভুল"}],"internalCode":"$internalCode"}"""

    @Test
    fun badRequestIsAWrongPinOnlyForItsInternalCode() {
        // Only a 400 with internalCode "wrong_pin" is a WrongPinException; desc carries the
        // internal code, and updateTime is copied through.
        val wrongPin = assertThrows(WrongPinException::class.java) { call(400, errorBody("wrong_pin")) }
        assertEquals(400, wrongPin.code)
        assertEquals("ভুল", wrongPin.message)
        assertEquals("wrong_pin", wrongPin.desc)
        assertEquals("2026-12-13 10:00:00", wrongPin.updateTime)

        // Any other internal code on a 400 is an InternalServerException that keeps code 400.
        val other = assertThrows(InternalServerException::class.java) { call(400, errorBody("limit_exceeded")) }
        assertEquals(400, other.code)
        assertEquals("limit_exceeded", other.desc)
        assertEquals("ভুল", other.message)

        preference.setLocale(Locale.ENGLISH)
        assertEquals("Wrong", assertThrows(InternalServerException::class.java) { call(400, errorBody("x")) }.message)
        // With the preferred language missing, the Bangla text is used rather than the generic
        // message.
        val onlyBangla = """{"updateTime":"t","errorMessage":[{"language":"bn","value":"ভুল"}],"internalCode":"x"}"""
        assertEquals("ভুল", assertThrows(InternalServerException::class.java) { call(400, onlyBangla) }.message)
    }

    @Test
    fun unauthorizedAndForbiddenKeepTheirOwnTypes() {
        val unauthorized = assertThrows(UnauthorizedException::class.java) { call(401, errorBody("session_expired")) }
        assertEquals(401, unauthorized.code)
        assertEquals("session_expired", unauthorized.desc)

        // This body has no internalCode, so desc comes from the reason phrase.
        val waf = """{"errorMessage":[{"language":"bn","value":"নিষিদ্ধ"}]}"""
        val forbidden = assertThrows(ForbiddenException::class.java) { call(403, waf, "Request Blocked") }
        assertEquals(403, forbidden.code)
        assertEquals("নিষিদ্ধ", forbidden.message)
        assertEquals("Request Blocked", forbidden.desc)
    }

    @Test
    fun serverErrorsAndOtherCodesBecomeInternalServerErrors() {
        // These 5xx codes keep the body's message and internal code.
        for (code in listOf(500, 502, 503, 504)) {
            val e = assertThrows(InternalServerException::class.java) { call(code, errorBody("down")) }
            assertEquals(code, e.code)
            assertEquals("ভুল", e.message)
            assertEquals("down", e.desc)
        }
        // 404 and 505 lie outside the mapped codes, so the body is ignored and the reason phrase
        // becomes desc.
        for (code in listOf(404, 505)) {
            val e = assertThrows(InternalServerException::class.java) { call(code, errorBody("x"), "Reason $code") }
            assertEquals(code, e.code)
            assertEquals(GENERIC, e.message)
            assertEquals("Reason $code", e.desc)
        }
    }

    @Test
    fun anErrorBodyWithoutItsFieldsGivesTheGenericError() {
        val e = assertThrows(InternalServerException::class.java) {
            // An empty errorMessage with no internalCode falls back to the generic message.
            call(400, """{"updateTime":"t","errorMessage":[]}""", "Bad Request")
        }
        assertEquals(400, e.code)
        assertEquals(GENERIC, e.message)
        assertEquals("Bad Request", e.desc)
    }

    @Test
    fun successIsPassedOnWithItsBody() {
        // The body can still be read in full after the interceptor has passed it on.
        call(200, """{"statusCode":"0000"}""").use { assertEquals("""{"statusCode":"0000"}""", it.body!!.string()) }
    }

    /**
     * A screen tracker that records nothing.
     */
    private object NoScreens : ScreenTracker {
        override fun setScreenName(screenName: String) {}
        override fun emitToken(token: Token) {}
        override fun setObserver(observer: (Token) -> Unit) {}
        override fun clear() {}
        override val screenName: String = ""
        override fun generateId(): String = "id"
    }

    private companion object {
        const val GENERIC = "Something went wrong"
    }
}

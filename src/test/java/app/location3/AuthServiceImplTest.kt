package app.location3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import api.session.TokenApi
import app.error2.ConnectivityException
import app.error2.InternalServerException
import app.model.Token
import app.model.UserSession
import app.result.Result
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Date

/** What each request checks first: the ID token's expiry (refreshed from Firebase) and the network. */
@RunWith(RobolectricTestRunner::class)
class AuthServiceImplTest {
    private val firebaseAuth = FirebaseAuth.getInstance()
    private val saved = mutableListOf<Token>()
    /**
     * The default store answers with no token at all.
     */
    private var stored: Result<Token?> = Result.Success(null)
    private val tokens = object : TokenApi {
        override suspend fun fetchToken(): Result<Token?> = stored
        override suspend fun fetchSession(): Result<UserSession> = Result.Failure(InternalServerException(message = "", desc = ""))
        override suspend fun saveToken(token: Token) { saved += token }
    }
    private val service = AuthServiceImpl(tokens, firebaseAuth)

    /**
     * FirebaseAuth.getInstance() is shared, so a sign-in would otherwise carry into the next test.
     */
    @After
    fun signOut() = firebaseAuth.signOut()

    private fun jwt(subject: String, expiresInSeconds: Long): String {
        // JWT segments are base64url without padding or line breaks.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // exp is in seconds since the epoch, so a negative offset gives a token that has already
        // expired.
        val exp = System.currentTimeMillis() / 1000 + expiresInSeconds
        // The signature is never checked, since a token built like this with a future exp reads as
        // unexpired.
        return part("""{"alg":"none"}""") + "." + part("""{"sub":"$subject","exp":$exp}""") + ".sig"
    }

    private fun storeToken(accessToken: String) {
        // Both dates are now; the assertions show that expiry is read from the token string, not
        // from these dates.
        stored = Result.Success(Token(accessToken, Date(), Date()))
    }

    @Test
    fun onlyAnExpiredOrUnreadableTokenCountsForRefresh() {
        assertTrue(JwtValidator.isAccessTokenExpired(jwt("01712345678", -3600)))
        // A token that cannot be read is treated as expired.
        assertTrue(JwtValidator.isAccessTokenExpired("not a jwt"))
        assertFalse(JwtValidator.isAccessTokenExpired(jwt("01712345678", 3600)))
        // Five seconds past exp still counts as valid, so the check allows some leeway.
        assertFalse(JwtValidator.isAccessTokenExpired(jwt("01712345678", -5)))
    }

    @Test
    fun anExpiredTokenIsReplacedByAFreshIdToken() = runBlocking {
        firebaseAuth.signInWithCustomToken(jwt("01712345678", 3600))
        storeToken(jwt("01712345678", -3600))
        service.validateToken()

        // The expired token is replaced by exactly one saved token.
        assertEquals(1, saved.size)
        val fresh = saved.single()
        assertFalse(JwtValidator.isAccessTokenExpired(fresh.accessToken))
        assertTrue(fresh.expiryDate.after(Date()))
    }

    @Test
    fun nothingIsSavedWithoutReasonOrMeans() = runBlocking {
        firebaseAuth.signInWithCustomToken(jwt("01712345678", 3600))
        storeToken(jwt("01712345678", 3600))
        // Case one: the stored token is still valid.
        service.validateToken()

        stored = Result.Failure(InternalServerException(message = "no token", desc = ""))
        // Case two: the stored token cannot be fetched.
        service.validateToken()

        firebaseAuth.signOut()
        storeToken(jwt("01712345678", -3600))
        // Case three: the token is expired but no user is signed in to refresh it.
        service.validateToken()

        assertEquals(emptyList<Token>(), saved)
    }

    @Test
    fun requestsNeedWifiCellularOrEthernet() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val checker = NetworkCheckerImpl(context)
        // Robolectric starts with an active network, whose capabilities each case replaces.
        val network = manager.activeNetwork!!

        fun transport(vararg types: Int) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            // The capabilities hold only the transports given, so each case tests one transport
            // alone.
            types.forEach { shadowOf(capabilities).addTransportType(it) }
            shadowOf(manager).setNetworkCapabilities(network, capabilities)
        }

        for (type in listOf(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transport(type)
            checker.ensureConnected()
            assertTrue(checker.isConnected())
        }
        // A VPN transport alone does not count as connected.
        transport(NetworkCapabilities.TRANSPORT_VPN)
        assertThrows(ConnectivityException::class.java) { checker.ensureConnected() }

        // With no active network, the check throws as well.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertThrows(ConnectivityException::class.java) { checker.ensureConnected() }
    }
}

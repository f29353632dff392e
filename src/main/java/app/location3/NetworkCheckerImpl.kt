/*
 * Asks the Android ConnectivityManager whether a usable network is active. ensureConnected turns a
 * false result into ConnectivityException.
 */
package app.location3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.error2.ConnectivityException

class NetworkCheckerImpl(val context: Context) : NetworkChecker {
    override fun isConnected(): Boolean {
        var result = false
        // If the connectivity service is missing, the result is false.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        // On Q and later, only Wi-Fi, cellular or Ethernet transports count, so a network with
        // none of these gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Older versions rely on the connected flag of NetworkInfo.
            val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
            result = activeNetwork.isConnected
        }
        return result
    }

    @Throws(ConnectivityException::class)
    override fun ensureConnected() {
        if (!isConnected()) {
            throw ConnectivityException()
        }
    }
}

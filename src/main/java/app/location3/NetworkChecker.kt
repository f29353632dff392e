/*
 * Contract for testing connectivity, or for throwing ConnectivityException when the device is
 * offline.
 */
package app.location3

import app.error2.ConnectivityException

interface NetworkChecker {
    fun isConnected(): Boolean

    @Throws(ConnectivityException::class)
    fun ensureConnected()
}

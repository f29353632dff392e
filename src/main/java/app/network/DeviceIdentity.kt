/*
 * Abstract base holding a wallet, fingerprint id and SIM serial.
 */
package app.network

abstract class DeviceIdentity(
    open val wallet: String,
    open val fingerPrintId: String,
    open val simSerial: String
)

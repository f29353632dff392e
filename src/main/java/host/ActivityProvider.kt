package host

/**
 * What a screen that hosts an embedded Flutter view offers its Flutter side (PayBillActivity): the
 * activity itself, starting the Flutter engine on it, and asking the user to turn Bluetooth on.
 */
interface ActivityProvider<T> {
    fun getActivity(): T
    fun startFlutterEngine()
    fun requestEnableBluetooth()
}

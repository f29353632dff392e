package app.card

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Parcelable

class UsbEventReceiver(private val listener: UsbDeviceListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when {
            // A null action matches none of these branches, so the intent is ignored.
            action.equals("com.android.usb.USB_PERMISSION") -> {
                // Each branch holds this receiver's lock, so listener calls from one instance
                // never overlap.
                synchronized(this) {
                    // The cast throws if the intent carries no device extra.
                    val usbDevice = intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        //user choose YES for your previously popup window asking for grant permission
                        // to access to the USB device
                        listener.onDeviceSelected(usbDevice)

                    } else {
                        // A denied permission is reported to the listener as onDetached, not as a
                        // separate event.
                        listener.onDetached()
                        //user choose NO for your previously popup window asking for grant permission
                        // to access to the USB device
                    }
                }
            }

            action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED") -> {
                synchronized(this) {
                    // Detach is reported as onCancel, and no device is passed.
                    listener.onCancel()
                }
            }

            action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED") -> {
                synchronized(this) {
                    listener.onAttached()
                }
            }
        }
    }

    companion object {
        const val NO_EVENT = 0
    }

}

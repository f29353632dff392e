/*
 * Receives USB attach and detach events, the chosen UsbDevice, or a cancellation.
 */
package app.card;

import android.hardware.usb.UsbDevice;

import org.jetbrains.annotations.NotNull;

public interface UsbDeviceListener {
    void onAttached();

    void onDetached();

    void onDeviceSelected(@NotNull UsbDevice device);

    void onCancel();
}

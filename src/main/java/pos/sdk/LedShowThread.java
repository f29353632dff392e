/*
 * Plays a sound, then steps the LEDs of the device config's msrHandler through off, blue, yellow,
 * green and red. Each of the first four steps waits 50 ms, and red is held for 850 ms. The
 * sequence stops early when BasePosDevice.cancelTrade is set, the thread is interrupted or config
 * becomes null. On every exit the LEDs are switched off and the device's ledThread reference is
 * cleared.
 */
package pos.sdk;

import android.util.Log;

public final class LedShowThread extends Thread
{
    public final BasePosDevice uart;

    public LedShowThread(BasePosDevice basePosDevice) {
        this.uart = basePosDevice;
    }

    @Override
    public final void run() {
        try {
            if (this.uart.config == null) {
                Log.e("POS_SDK", "show led no listener");
                return;
            }

            this.uart.config.playSound(150);
            int sleepMillis = 50;
            int i=0;

            while (true) {
                // Thread.interrupted() also clears the interrupt flag, so an interrupt seen here
                // ends the loop without reaching the catch block.
                if (i < 5 && !BasePosDevice.cancelTrade && !Thread.interrupted()) {
                    if (this.uart.config == null) {
                        break;
                    }

                    if (i == 1) {
                        this.uart.config.msrHandler.turnOnBlue();
                    } else if (i == 2) {
                        this.uart.config.msrHandler.turnOnYellow();
                    } else if (i == 3) {
                        this.uart.config.msrHandler.turnOnGreen();
                    } else if (i == 4) {
                        this.uart.config.msrHandler.turnOnRed();
                        // Only step 4, the last one, gets the longer pause, so red stays lit
                        // longest before the finally block turns everything off.
                        sleepMillis = 850;
                    } else {
                        this.uart.config.msrHandler.turnOffLeds();
                    }

                    Thread.sleep((long)sleepMillis);
                    ++i;
                }
                else {
                    break;
                }
            }

            return;
        }
        catch (InterruptedException ex) {
            Log.e("POS_SDK", "show led thread interrupted.");
        } finally {
            if (this.uart.config != null) {
                this.uart.config.msrHandler.turnOffLeds();
            }

            // Runs on every exit path, including the early return when config is null, so the
            // device stops holding this thread once it finishes.
            this.uart.ledThread = null;
        }
    }
}

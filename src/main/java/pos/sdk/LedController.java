/*
 * Switches four LED colours on known devices only. On the "D50" model it sets flags in ledState
 * and sends broadcast intents that carry a boolean extra. On other known models it calls
 * ledSwitch. Neither ledState nor ledSwitch is assigned in this class, so the one used by the
 * device's branch must be set before any turn-on call. Unknown devices are ignored.
 */
package pos.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import led.LedSwitch;
import pos.sdk2.DeviceChecker;

public final class LedController {

    public final Context context;
    /**
     * Used on known devices other than the "D50" model.
     */
    public LedSwitch ledSwitch;
    /**
     * On "D50" this records which colours are on and supplies the Context used to send broadcasts;
     * that Context is separate from the context field.
     */
    public ContextState ledState;
    public static LedController instance;

    public LedController(Context context) {
        this.context = context;
    }

    /**
     * Each turn-on method lights one colour and leaves the others as they are. On "D50" it sets
     * that colour's flag, so turnOffLeds later knows off broadcasts are needed.
     */
    public void turnOnRed() {

        if (DeviceChecker.isKnownDevice()) {
            if ("D50".equals(Build.MODEL)) {

                ledState.redOn = true;
                // Each colour has its own action and extra name; turnOffLeds sends the same pair
                // with false.
                Intent i = new Intent("sim.com.ACTION_SHOW_RED");
                i.putExtra("showRed", true);
                ledState.context.sendBroadcast(i);
            } else {
                ledSwitch.setRed(true);
            }
        }
    }

    public void turnOnGreen() {

        if (DeviceChecker.isKnownDevice()) {
            if ("D50".equals(Build.MODEL)) {
                ledState.greenOn = true;
                Intent i = new Intent("sim.com.ACTION_SHOW_GREEN");
                i.putExtra("showGreen", true);
                ledState.context.sendBroadcast(i);
            } else {
                ledSwitch.setGreen(true);
            }
        }
    }

    public void turnOnBlue() {

        if (DeviceChecker.isKnownDevice()) {
            if ("D50".equals(Build.MODEL)) {
                ledState.blueOn = true;
                Intent i = new Intent("sim.com.ACTION_SHOW_BLUE");
                i.putExtra("showBlue", true);
                ledState.context.sendBroadcast(i);
            } else {
                ledSwitch.setBlue(true);
            }
        }
    }

    public void turnOnYellow() {

        if (DeviceChecker.isKnownDevice()) {
            if ("D50".equals(Build.MODEL)) {
                ledState.yellowOn = true;
                Intent i = new Intent("sim.com.ACTION_SHOW_YELLOW");
                i.putExtra("showYellow", true);
                ledState.context.sendBroadcast(i);
            } else {
                ledSwitch.setYellow(true);
            }
        }
    }

    public void turnOffLeds() {

        // Turns all four colours off, by broadcast on "D50" or through the switch on other known
        // models.
        if (DeviceChecker.isKnownDevice()) {
            if ("D50".equals(Build.MODEL)) {
                // without a broadcast state the LED switch below is used instead
                if (ledState != null) {
                    // Off broadcasts go out when any of the four flags is set. Otherwise nothing is
                    // sent and the flags are left unchanged.
                    if (ledState.blueOn || ledState.yellowOn || ledState.greenOn || ledState.redOn) {
                        // All four off broadcasts are sent even when only one colour was on. For
                        // example, with only redOn set, the blue, yellow, green and red off
                        // intents all go out.
                        ledState.blueOn = false;
                        Intent blue = new Intent("sim.com.ACTION_SHOW_BLUE");
                        blue.putExtra("showBlue", false);
                        ledState.context.sendBroadcast(blue);
                        ledState.yellowOn = false;
                        Intent yellow = new Intent("sim.com.ACTION_SHOW_YELLOW");
                        yellow.putExtra("showYellow", false);
                        ledState.context.sendBroadcast(yellow);
                        ledState.greenOn = false;
                        Intent green = new Intent("sim.com.ACTION_SHOW_GREEN");
                        green.putExtra("showGreen", false);
                        ledState.context.sendBroadcast(green);
                        ledState.redOn = false;
                        Intent red = new Intent("sim.com.ACTION_SHOW_RED");
                        red.putExtra("showRed", false);
                        ledState.context.sendBroadcast(red);
                    }
                    // Returning here means the switch calls below never run on "D50" when a state
                    // object exists.
                    return;
                }
            }
            // A null switch makes this part do nothing.
            if (ledSwitch != null) {
                ledSwitch.setBlue(false);
                ledSwitch.setYellow(false);
                ledSwitch.setGreen(false);
                ledSwitch.setRed(false);
            }
        }
    }
}

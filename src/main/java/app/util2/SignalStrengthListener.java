/*
 * Writes the reported GSM signal strength into AppPreferences each time the system reports a
 * change.
 */
package app.util2;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import io.AppPreferences;

public class SignalStrengthListener extends PhoneStateListener {
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // The super call keeps the base class handling of the event.
        super.onSignalStrengthsChanged(signalStrength);
        int strtLvl = signalStrength.getGsmSignalStrength();
        AppPreferences.getInstance().setSignalStrengths(strtLvl);
    }
}

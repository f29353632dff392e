package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import io.AppPreferences;

/**
 * Stores the battery charge, in percent, from each battery-changed broadcast
 * (DeviceUtils.registerBatteryReceiver).
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras read as -1 and are skipped; scale > 0 also rules out a division by zero.
        if (level >= 0 && scale > 0) {
            // Integer percent, e.g. level 45 on scale 50 stores "90".
            AppPreferences.getInstance().setBatteryLevel(String.valueOf(level * 100 / scale));
        }
    }
}

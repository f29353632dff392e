/*
 * Constructing one creates an android.text.format.Time object and stores no fields.
 */
package pos.sdk;

import android.text.format.Time;

public final class TimeHolder
{
    public TimeHolder(PosDevice owner) {
        new Time();
    }
}

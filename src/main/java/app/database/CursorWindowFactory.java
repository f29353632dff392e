/*
 * Creates an Android CursorWindow with the given name and size limit in bytes.
 */
package app.database;

import android.database.CursorWindow;

public abstract class CursorWindowFactory {
    public static CursorWindow createCursorWindow(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }
}

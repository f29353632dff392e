package db;

import app.model3.AppLifecycleStatus;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The one stored settings row of the in-memory Realm (io.RealmStore.saveConfig): whether the app is
 * active and whether the setting is enabled.
 */
public class ConfigRecord extends RealmObject {

    /** Always 0, so a save replaces the stored row. */
    @PrimaryKey
    private int id;
    /**
     * Read back as the userAuthenticated part of the lifecycle status.
     */
    private boolean enabled;
    private boolean active;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** appRunning is the active flag, userAuthenticated the enabled flag. */
    public AppLifecycleStatus getLifecycleStatus() {
        // Argument order matters: active goes first, then enabled.
        return new AppLifecycleStatus(active, enabled);
    }
}

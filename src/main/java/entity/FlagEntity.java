package entity;

import io.realm.RealmObject;

/** One stored feature flag: its code and whether it is on. */
public class FlagEntity extends RealmObject {
    private int code;
    private boolean enabled;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

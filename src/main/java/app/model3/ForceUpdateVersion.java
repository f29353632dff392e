package app.model3;

import cf0.a_2;
import cf0.c_2;

/**
 * Unset ints read as 0, so a missing major, minor or patch looks the same as 0.0.0. Absence can't
 * be told apart from zero.
 */
public class ForceUpdateVersion {
    @a_2
    @c_2(value = "forceUpdate")
    private boolean forceUpdate;
    @a_2
    @c_2(value = "major")
    private int major;
    @a_2
    @c_2(value = "minor")
    private int minor;
    @a_2
    @c_2(value = "patch")
    private int patch;

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getPatch() {
        return this.patch;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }
}

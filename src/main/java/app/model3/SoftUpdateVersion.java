package app.model3;

import cf0.a_2;
import cf0.c_2;

/**
 * Same shape as ForceUpdateVersion. Unset major, minor and patch read as 0, so a missing triple
 * looks like 0.0.0.
 */
public class SoftUpdateVersion {
    @a_2
    @c_2(value = "softUpdate")
    private boolean softUpdate;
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

    public boolean isSoftUpdate() {
        return this.softUpdate;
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

    public void setSoftUpdate(boolean softUpdate) {
        this.softUpdate = softUpdate;
    }
}

/*
 * Gson-mapped description of a forced update: a flag plus major, minor and patch numbers, each
 * field bound to its JSON name through Expose and SerializedName.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdateVersion {
    /**
     * A JSON object that omits a key leaves that field at its Java default, false for the flag and
     * 0 for the numbers.
     */
    @Expose
    @SerializedName(value = "forceUpdate")
    private boolean forceUpdate;
    @Expose
    @SerializedName(value = "major")
    private int major;
    @Expose
    @SerializedName(value = "minor")
    private int minor;
    @Expose
    @SerializedName(value = "patch")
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

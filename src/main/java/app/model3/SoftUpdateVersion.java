/*
 * Gson-mapped soft update record that mirrors ForceUpdateVersion, with a softUpdate flag in place
 * of forceUpdate plus major, minor and patch numbers.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoftUpdateVersion {
    /**
     * JSON that omits a key leaves the flag false and the numbers 0.
     */
    @Expose
    @SerializedName(value = "softUpdate")
    private boolean softUpdate;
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

/*
 * Mutable holder for app version settings: an enabled flag, a list of LocalizedUrl links and
 * separate ForceUpdateVersion and SoftUpdateVersion entries. Until set, enabled is false and the
 * other three are null.
 */
package app.model3;

import java.util.List;

public class AppVersionConfig {
    private boolean enabled;

    /**
     * The list is stored and returned by reference, with no copy, so the caller and this object
     * share it.
     */
    private List<LocalizedUrl> links;

    private ForceUpdateVersion forceUpdate;
    private SoftUpdateVersion softUpdate;

    public ForceUpdateVersion getForceUpdate() {
        return forceUpdate;
    }

    public SoftUpdateVersion getSoftUpdate() {
        return softUpdate;
    }

    public List<LocalizedUrl> getLinks() {
        return links;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForceUpdate(ForceUpdateVersion forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSoftUpdate(SoftUpdateVersion softUpdate) {
        this.softUpdate = softUpdate;
    }

    public void setLinks(List<LocalizedUrl> links) {
        this.links = links;
    }
}

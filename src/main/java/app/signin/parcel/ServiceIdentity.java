/*
 * Immutable holder for a package name, a nullable attribution tag and an enabled flag. The
 * constructor sets them once, and package-private getters read them.
 */
package app.signin.parcel;

import androidx.annotation.Nullable;

public final class ServiceIdentity
{
    public ServiceIdentity(String packageName, @Nullable String attributionTag, boolean hidden, int flags, boolean enabled)
    {
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.enabled = enabled;
    }

    final String getPackageName()
    {
        return packageName;
    }

    @Nullable
    final String getAttributionTag()
    {
        return attributionTag;
    }

    final boolean isEnabled()
    {
        return enabled;
    }

    private final String packageName;

    /**
     * Null when the constructor got no tag, so callers of getAttributionTag must handle null.
     */
    @Nullable
    private final String attributionTag;

    private final boolean enabled;
}

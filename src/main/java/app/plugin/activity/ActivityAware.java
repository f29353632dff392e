package app.plugin.activity;

import androidx.annotation.NonNull;

/** Interface for listening to Activity-level events. */
public interface ActivityAware {

    /**
     * This {@code ActivityAware} plugin is now associated with an {@code Activity}.
     */
    void onAttachedToActivity(@NonNull PluginActivityBinding binding);

    /**
     * This {@code ActivityAware} plugin has been detached from an {@code Activity}.
     */
    void onDetachedFromActivity();

    /**
     * The {@code Activity} that was attached to this {@code ActivityAware} {@code Object} has been
     * destroyed for a configuration change.
     */
    void onDetachedFromActivityForConfigChanges();

    /**
     * The {@code Activity} that was attached to this {@code ActivityAware} {@code Object} has been
     * recreated after a configuration change.
     */
    void onReattachedToActivityForConfigChanges(@NonNull PluginActivityBinding binding);
}

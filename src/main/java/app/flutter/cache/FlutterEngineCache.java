package app.flutter.cache;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maintains a collection of {@link FlutterEngine}s, each identified by a {@code String} ID.
 */
public class FlutterEngineCache {
    // Singleton.
    private static FlutterEngineCache instance;

    // Maps cached engine IDs to the engine instances.
    private final Map<String, FlutterEngine> engines;

    /**
     * Constructs a new {@code FlutterEngineCache} instance.
     */
    @VisibleForTesting
    FlutterEngineCache() {
        // Entries are added only through putEngine, which never stores null, so a null from
        // getEngine always means no entry.
        engines = new HashMap<>();
    }

    /**
     * Returns the singleton instance of {@code FlutterEngineCache}.
     */
    @NonNull
    public static FlutterEngineCache getInstance() {
        // Created on the first call and kept in the static field; every later call returns that
        // same cache.
        if (instance == null) {
            instance = new FlutterEngineCache();
        }
        return instance;
    }

    /**
     * Removes all cached engines from the cache.
     *
     * <p>Note: This does not {@code destroy()} any of the previously cached engines.
     */
    public void clear() {
        // Only the map is emptied; callers keep ownership of each engine and must destroy it
        // themselves.
        engines.clear();
    }

    /**
     * Returns {@code true} if the given {@code engineId} is associated with a cached
     * {@link FlutterEngine} within this {@code FlutterEngineCache}, or {@code false} otherwise.
     */
    public boolean hasEngine(@NonNull String engineId) {
        // This agrees with getEngine being non-null because null values are never stored.
        return engines.containsKey(engineId);
    }

    /**
     * Returns a {@link FlutterEngine} that was previously cached under the given {@code engineId}, or
     * {@code null} if no such {@link FlutterEngine} exists.
     */
    @Nullable
    public FlutterEngine getEngine(@NonNull String engineId) {
        return engines.get(engineId);
    }

    /**
     * Caches the given {@link FlutterEngine} under the given {@code engineId}, or removes the
     * cached entry if {@code engine} is {@code null}.
     */
    public void putEngine(@NonNull String engineId, @Nullable FlutterEngine engine) {
        // A null engine means removal, so no key ever maps to null.
        if (engine != null) {
            // Replaces any engine already under this ID without destroying the old one.
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    /**
     * Removes any {@link FlutterEngine} that is currently cached under the given {@code engineId}.
     *
     * <p>Note: The removed engine is not destroyed by this method.
     */
    public void removeEngine(@NonNull String engineId) {
        //noinspection ConstantConditions
        putEngine(engineId, null);
    }
}

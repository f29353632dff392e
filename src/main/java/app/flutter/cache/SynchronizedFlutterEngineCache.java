package app.flutter.cache;

import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maintains a collection of {@link FlutterEngineGroup}s, each identified by a {@code String} ID.
 */
public class SynchronizedFlutterEngineCache {
    /**
     * Volatile so a thread on the lockless path sees the instance fully constructed after it is
     * published inside the lock.
     */
    private static volatile SynchronizedFlutterEngineCache instance;

    private final Map<String, FlutterEngineGroup> engines;

    /**
     * Constructs a new {@code SynchronizedFlutterEngineCache} instance.
     */
    @VisibleForTesting
    SynchronizedFlutterEngineCache() {
        engines = new HashMap<>();
    }

    /**
     * Returns the singleton instance of {@code SynchronizedFlutterEngineCache}.
     */
    @NonNull
    public static SynchronizedFlutterEngineCache getInstance() {
        // Perform a lockless check for the instance, and if it doesn't exist, synchronize
        // and check again.
        if (instance == null) {
            // Two threads can both pass the first null check, so the second check under the class
            // lock keeps them from creating two caches.
            synchronized (SynchronizedFlutterEngineCache.class) {
                if (instance == null) {
                    instance = new SynchronizedFlutterEngineCache();
                }
            }
        }
        return instance;
    }

    /**
     * Removes all cached engine groups from the cache.
     */
    public void clear() {
        // Only the map is emptied; the cached groups are not otherwise touched.
        engines.clear();
    }

    /**
     * Returns {@code true} if the given {@code engineId} is associated with a cached
     * {@link FlutterEngineGroup}, or {@code false} otherwise.
     */
    public boolean hasEngine(@NonNull String engineId) {
        // This agrees with getEngine being non-null because null values are never stored.
        return engines.containsKey(engineId);
    }


    /**
     * Returns a {@link FlutterEngineGroup} that was previously cached under the given {@code engineId}, or
     * {@code null} if no such {@link FlutterEngineGroup} exists.
     */
    @Nullable
    public FlutterEngineGroup getEngine(@NonNull String engineId) {
        return engines.get(engineId);
    }

    /**
     * Caches the given {@link FlutterEngineGroup} under the given {@code engineId}, or removes the
     * cached entry if {@code engine} is {@code null}.
     */
    public void putEngine(@NonNull String engineId, @Nullable FlutterEngineGroup engine) {
        // A null group means removal, so no key ever maps to null.
        if (engine != null) {
            // Replaces any group already under this ID; the old one is only dropped from the map.
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    /**
     * Removes any {@link FlutterEngineGroup} that is currently cached under the given {@code engineId}.
     */
    public void removeEngine(@NonNull String engineId) {
        //noinspection ConstantConditions
        putEngine(engineId, null);
    }
}

package store

/**
 * How a cached file stands against its expiry: missing, older than the expiry, or still fresh.
 */
enum class CacheEntry {
    FRESH,
    STALE,
    MISSING,
}

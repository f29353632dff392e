package app.common

/**
 * Marks a composable or class that only previews or tests use.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromKoverReport

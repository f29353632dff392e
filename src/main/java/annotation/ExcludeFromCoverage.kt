package annotation

/**
 * Marks a composable or class that only previews or tests use.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromCoverage

package annotations

/**
 * Marks a composable or class that only previews or tests use.
 */
@Retention(AnnotationRetention.BINARY)
annotation class PreviewAnnotation

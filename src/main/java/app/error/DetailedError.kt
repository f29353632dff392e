package app.error

/**
 * An error that carries its own code, message and details, reported as those three entries by
 * Throwable.describe().
 */
class DetailedError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()

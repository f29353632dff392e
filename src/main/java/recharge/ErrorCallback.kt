package recharge

/** Told why the inserted card can't be used. */
fun interface ErrorCallback {
    /**
     * As a fun interface it takes a Kotlin lambda, as RadarCardReader passes one.
     */
    fun onError(message: String)
}

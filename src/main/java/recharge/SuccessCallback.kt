package recharge

/** Told when the inserted card is verified and ready. */
fun interface SuccessCallback {
    /**
     * As a fun interface it takes a Kotlin lambda, as RadarCardReader passes one.
     */
    fun onSuccess()
}

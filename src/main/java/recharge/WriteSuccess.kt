package recharge

/** Outcome of a card write whose readback matched. */
data class WriteSuccess(val message: String)

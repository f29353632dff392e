package recharge

/** Outcome of a card write that was refused or whose readback differed. */
data class WriteFailure(val message: String)

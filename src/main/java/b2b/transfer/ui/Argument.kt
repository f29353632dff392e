package b2b.transfer.ui

/** The route arguments of the B2B transfer graph, under the names its routes declare (ZenneBexRoute). */
enum class Argument {
    /**
     * A route argument added to the graph needs an entry here under the same name.
     */
    USER, BALANCE, INPUT_AMOUNT, GEO_FENCE, PIN_NONCE, ENCRYPTED_PIN, B2B_TRANSFER_RESULT
}

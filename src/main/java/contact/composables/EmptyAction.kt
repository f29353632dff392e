package contact.composables

// Callback that does nothing when invoked.
internal object EmptyAction : () -> Unit {
    /**
     * As an object, every reference is one instance, so equality checks hold.
     */
    override fun invoke() = noOp()

    fun noOp() {
    }
}

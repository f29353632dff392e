/*
 * Compile-time constants naming the microfinance flow and its arguments, plus two timeout values;
 * const lets each one be inlined where it is used.
 */
package microfinance.shared

object FlowArgs {
    const val version = 0
    const val microfinanceFlow = "microfinance"
    const val callPreInit = "callPreInit"
    const val preInitTimeoutMs = 500
    const val processTimeoutMs = 700
    const val partnerArg = "partner"
    const val productArg = "product"
    const val partialPaymentAllowedArg = "isPartialPaymentAllowed"
    const val mandatoryArg = "isMandatory"
}

/*
 * Turns up to five transaction text fields into one reference string with one field per line. The
 * builder's setters return the builder so calls chain, and build() passes the values to the
 * private constructor and returns the joined text, not an object.
 */
package inbox.transaction

class TransactionalNotificationReference private constructor(
    private val thirdPartyName: String,
    private val otherParty: String,
    private val reference: String,
    private val accountNo: String,
    private val reqId: String
) {

    override fun toString(): String {
        // The field order is fixed and blank fields are dropped. With only reference "INV1" and
        // reqId "R9" set, the result is "INV1\nR9". With every field blank, it is an empty string.
        return listOf(thirdPartyName, otherParty, reference, accountNo, reqId)
            .filter { it.isNotBlank() }
            .joinToString("\n")
    }

    data class Builder(
        var thirdPartyName: String = "",
        var otherParty: String = "",
        var reference: String = "",
        var accountNo: String = "",
        var reqId: String = ""
    ) {
        fun withThirdPartyName(thirdPartyName: String) = apply {
            this.thirdPartyName = thirdPartyName
        }

        fun withOtherParty(otherParty: String) = apply {
            this.otherParty = otherParty
        }

        fun withReference(reference: String) = apply {
            this.reference = reference
        }

        fun withAccountNo(accountNo: String) = apply {
            this.accountNo = accountNo
        }

        fun withReqId(uniqueId: String) = apply {
            this.reqId = uniqueId
        }

        fun build(): String {
            return TransactionalNotificationReference(
                thirdPartyName, otherParty, reference, accountNo, reqId
            ).toString()
        }
    }
}

/*
 * Records a remittance's update time and transaction reference id, both held as plain strings.
 */
package remit.model

data class Remittance(
    val updateTime: String,
    val transactionReferenceId: String
)

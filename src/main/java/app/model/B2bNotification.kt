/*
 * Records one B2B transaction; acknowledgement and rating may be null, and id defaults to zero
 * when not given.
 */
package app.model

data class B2bNotification(
    val featureId: Int,
    val agentNo: String,
    val dsoNo: String,
    val transactionAmount: Double,
    val transactionType: String,
    val transactionId: String,
    val transactionDatetime: String,
    val acknowledgement: Boolean?,
    val rating: Int?,
    val id: Int = 0
)

/*
 * Lists notifications, each pairing an integer featureId with a transaction, plus a nextPivot
 * string.
 */
package eq

data class TransactionalNotificationHistory(
    val notifications: List<Notification>,
    val nextPivot: String
) {
    data class Notification(
        val featureId: Int,
        val transaction: Transaction
    )
}

/*
 * Immutable record tied to an account number. Only accountNumber, allegationType and reason must
 * be passed; the other transaction, holder and photo ID details default to null.
 */
package app.jalnenor.model

import java.util.Calendar
import java.util.Date

data class JalneNor(
    val accountNumber: String,
    val transactionDate: Date = Calendar.getInstance().time,
    val allegationType: AllegationType?,
    val accountHolderName: String? = null,
    val transactionType: TransactionType? = null,
    val amount: Double? = null,
    val dateOfBirth: Date? = null,
    val accountHolderAddress: String? = null,
    val accountHolderImagePath: String? = null,
    val photoIdType: PhotoIdType? = null,
    val photoId: String? = null,
    val reason: String
)

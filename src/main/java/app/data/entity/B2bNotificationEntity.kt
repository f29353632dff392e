/*
 * Defines a Room row for the b2b_notification table that is also Parcelable, so one row can travel
 * whole between Android components.
 */
package app.data.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * id defaults to 0 so Room generates it on insert.
 */
@Entity(tableName = "b2b_notification")
@Parcelize
data class B2bNotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val featureId: Int,
    val agentNo: String,
    val dsoNo: String,
    val transactionAmount: Double,
    val transactionType: String,
    val transactionId: String,
    val transactionDatetime: String,
    val acknowledgement: Boolean?,
    val rating: Int?
) : Parcelable

/*
 * Room row in the events table that is also Parcelable. The default id of 0 lets Room generate the
 * key on insert.
 */
package app.events2

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "data") val data: String,
    @ColumnInfo(name = "header") val header: String,
) : Parcelable

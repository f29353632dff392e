/*
 * Room row for the users table keyed by number, so each number holds one name and image URL;
 * Parcelable lets rows pass between components.
 */
package app.data.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "users")
@Parcelize
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "number") val number: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "imageUrl") val imageUrl: String,
) : Parcelable

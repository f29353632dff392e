/*
 * Moves one transaction's id, date and amount across Android Parcel boundaries. It writes the
 * three fields in a fixed order, and CREATOR reads them back in that same order.
 */
package app.jalnenor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import parcelize.ClassRetainedAnnotation

@ClassRetainedAnnotation
class TransactionRecord(val id: String, val date: Date, val amount: Double) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The Date goes through Java serialization, and the Creator casts it back to Date.
        out.writeSerializable(date)
        out.writeDouble(amount)
    }

    // Reads the fields back in the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<TransactionRecord> {
        override fun createFromParcel(parcel: Parcel): TransactionRecord =
            TransactionRecord(parcel.readString()!!, parcel.readSerializable() as Date, parcel.readDouble())

        override fun newArray(size: Int): Array<TransactionRecord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionRecord> = Creator()
    }
}

package service

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.contact.model.Contact
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The phone's contacts, read from the contacts provider: each contact's id, display name and phone
 * numbers, in name order. Absent from the tree; ContactsRepositoryImpl hands its flow on to the
 * contact search (ContactManagerImpl) of the cash-in screen.
 */
class ContactService @Inject constructor(@ApplicationContext private val context: Context) {

    fun contacts(): Flow<List<Contact>> = flow {
        // Insertion order is kept, and the cursor's name order is the order each contact is first
        // seen.
        val byId = LinkedHashMap<String, Contact>()
        // A null cursor gives an empty list.
        context.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER),
            null,
            null,
            Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a contact id or a number are skipped.
                val id = cursor.getString(0) ?: continue
                val number = cursor.getString(2) ?: continue
                val known = byId[id]
                // The provider returns one row per number. The rows are merged into one contact,
                // whose name comes from its first row.
                byId[id] = known?.copy(phones = known.phones + number)
                    ?: Contact(id = id, name = cursor.getString(1).orEmpty(), phones = listOf(number))
            }
        }
        // Emits once with the full list; later changes to the contacts are not observed.
        emit(byId.values.toList())
    }.flowOn(Dispatchers.IO)
}

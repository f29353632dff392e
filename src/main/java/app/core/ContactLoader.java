/*
 * Reads phone-bearing rows from the device contacts provider and builds two results in one pass: a
 * list of contacts, each holding its distinct accepted numbers, and an index from formatted number
 * to display name. Each public method runs the full query again and refills the shared fields,
 * discarding earlier results. Without READ_CONTACTS, or when the query returns no cursor, both
 * results are empty.
 */
package app.core;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import app.model3.Contact;
import app.util2.PhoneNumberFormatter;
import app.util2.Tuple;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactLoader {

    private List<Contact> contacts;
    /**
     * Keyed by the formatOrOriginal form of each accepted number. Because put overwrites, a number
     * shared by two contacts ends up under the name that sorts later.
     */
    private HashMap<String, String> phoneIndex;

    private Tuple<List<Contact>, HashMap<String, String>> loadContacts(Context context){
        phoneIndex = new HashMap<>();
        contacts = new ArrayList<>();
        Tuple<List<Contact>, HashMap<String, String>> tuple = new Tuple<>(contacts, phoneIndex);

        if (!hasContactsPermission(context)) return tuple;

        final ContentResolver cr = context.getContentResolver();
        final String[] contactFields = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        // Sorting by display name matters: the merge below compares each row only with the last
        // contact added.
        Cursor cursor = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                contactFields,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = '1'",
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");

        if (cursor == null) return tuple;

        while (cursor.moveToNext()) {
            final String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            final String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            //if name exists, add number to the end of the list.
            if(contacts.size() > 0 && displayName != null && contacts.get(contacts.size() - 1).getContactName() != null
                    && displayName.equalsIgnoreCase(contacts.get(contacts.size() - 1).getContactName())){
                // Thanks to the sort, rows of one person arrive one after another, so a
                // case-insensitive match with the previous contact's name means the same person.
                // For example, rows "Ann"/A and "ann"/B give one contact "Ann" with numbers A and
                // B. A null name always starts a new contact.
                final Contact contact = contacts.get(contacts.size() - 1);
                final List<String> numberList = contact.getContactNumbers();
                addNumber(numberList, number, displayName);
            } else {
                final List<String> numberList = new ArrayList<>();
                addNumber(numberList, number, displayName);

                // A row whose only number addNumber rejects creates no contact.
                if(numberList.size() > 0) {
                    final Contact contact = new Contact();
                    contact.setContactName(displayName);
                    contact.setContactNumbers(numberList);
                    contacts.add(contact);
                }
            }
        }

        cursor.close();
        return new Tuple<>(contacts, phoneIndex);
    }

    private Boolean hasContactsPermission(Context context){
        return ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean containsNumber(List<String> list, String number) {
        Set<String> set = new HashSet<String>(list);
        return set.contains(number);
    }

    /**
     * Accepts a number only when the formatter's flag is true and the formatted form is not
     * already in this contact's list. The list gets the formatBlockSpaced form, while the index
     * key is that form passed through formatOrOriginal.
     */
    private void addNumber(List<String> list, String number, String name) {
        final PhoneNumberFormatter formatter = new PhoneNumberFormatter();
        final Tuple<String, Boolean> tuple = formatter.formatBlockSpaced(number);
        if (tuple.second && !containsNumber(list, tuple.first)) {
            final String set = formatter.formatOrOriginal(tuple.first);
            phoneIndex.put(set, name);
            list.add(tuple.first);
        }
    }

    public Single<List<Contact>> getContacts(Context context){
        return Single.just(loadContacts(context).first);
    }

    public Single<HashMap<String, String>> getPhoneIndex(Context context) {
        return Single.just(loadContacts(context).second);
    }
}

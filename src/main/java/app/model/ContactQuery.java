package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.SparseArray;

import app.contacts3.ContactDataType;
import contactentries.ContactEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs ContentResolver queries against the Contacts provider with parameters fixed at
 * construction.
 */
public final class ContactQuery {

    public final Context context;
    public final ContentResolver resolver;

    public final String selection;
    public final String sortOrder;
    public final String[] selectionArgs;

    public static final String[] RAW_CONTACT_PROJECTION = new String[]
            {
                    ContactsContract.RawContacts._ID,
                    ContactsContract.RawContacts.ACCOUNT_TYPE,
                    ContactsContract.RawContacts.ACCOUNT_NAME,
            };

    public static final String[] CONTACT_PROJECTION = new String[]
            {
                    ContactsContract.Data._ID,
                    ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
                    ContactsContract.Data.PHOTO_URI,
                    ContactsContract.Data.LOOKUP_KEY,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.STARRED,
            };

    /**
     * Columns read by mapData. The Phone column names alias the generic DATA1 to DATA3
     * data columns, so rows of other kinds can be read through them.
     */
    public static final String[] DATA_PROJECTION = new String[]
            {
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.LABEL,
            };

    public final List<ContactDataType> fields;

    /**
     * Initialize default query parameters
     *
     * @param context      The application context.
     * @param fields       The contact data types to read.
     * @param selection    The where clause for the query.
     * @param selectionArgs The arguments of the where clause.
     * @param sortOrder    The sort column and order.
     */
    public ContactQuery(Context context,
                        List<ContactDataType> fields,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {

        this.context = context;
        // The resolver is fetched once here and reused for every query.
        this.resolver = context.getContentResolver();
        this.fields = fields;
        this.selectionArgs = selectionArgs;
        this.selection = selection;
        this.sortOrder = sortOrder;
    }

    /**
     * Consumes a cursor of data entries and
     * passes them to a ContactMapper
     *
     * @param cursor The cursor of data rows to map; it is closed afterwards
     * @param mapper The mapper that creates an entry from each row
     * @return A map of all the cursor data entries. The key is the contact ID
     * and the value is the list of entries of that contact
     */
    public static <T extends ContactEntry> SparseArray<List<T>> mapData(Cursor cursor, ContactMapper<T> mapper) {
        final SparseArray dataMap = new SparseArray<>();
        // A null cursor yields an empty map instead of an error.
        if (cursor == null) {
            return dataMap;
        }

        while (cursor.moveToNext()) {

            // Each of these four columns must be in the cursor's projection; getColumnIndex
            // returns -1 for a missing column.
            final int contactId = cursor.getInt(
                    cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    ));

            final String value = cursor.getString(
                    cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                    ));

            final int typeColumn = cursor.getInt(
                    cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.TYPE
                    ));

            final String label = cursor.getString(
                    cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.LABEL
                    ));

            ContactEntry contact = mapper.createContact(value, label, typeColumn);

            // Entries keep cursor order within each contact, e.g. rows for ids 5, 7, 5 give {5:
            // [first, third], 7: [second]}.
            List entries = (List) dataMap.get(contactId);
            if (entries == null) {
                entries = new ArrayList<>();
                entries.add(contact);
                dataMap.put(contactId, entries);
            } else {
                entries.add(contact);
            }
        }

        // The caller's cursor is closed here and must not be used afterwards.
        cursor.close();
        return dataMap;
    }

    /** Returns contact data queried by mime-type */
    public final Cursor queryData(String mimeType, String[] projection) {

        // The mime type is bound as a selection argument rather than concatenated. A null sort
        // order leaves ordering to the provider.
        final String selectionClause = ContactsContract.Data.MIMETYPE + " = ?";
        final String[] selectionArgs = new String[] { mimeType };

        return resolver.query(ContactsContract.Data.CONTENT_URI, projection,
                selectionClause, selectionArgs, null);
    }

    /**
     * Maps the first data column of the rows with the given mime type to their contact ids
     *
     * @param mimeType The contacts mime type
     * @return A map associating the non-null data values with contact ids
     */
    public final SparseArray<String> queryStringData(String mimeType) {
        final SparseArray dataMap = new SparseArray<>();
        final String[] projection = new String[]
                {
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.Data.DATA1,
                };

        final Cursor cursor = queryData(mimeType, projection);
        if (cursor == null) {
            return dataMap;
        }
        while (cursor.moveToNext()) {
            final int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
            final String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1));
            // Rows with null DATA1 are skipped, so they never overwrite an earlier value. When a
            // contact has several non-null rows, the last one read wins.
            if (displayName != null) {
                dataMap.put(id, displayName);
            }
        }
        cursor.close();
        return dataMap;
    }
}

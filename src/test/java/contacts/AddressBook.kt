/*
 * Fakes the phone's contacts provider for Robolectric tests. A test first calls install, which
 * stores the people in the companion's shared list and registers the provider under the contacts
 * authority. After that, each query from the app builds its rows from that list at call time and
 * returns them in a MatrixCursor. Inserts, updates and deletes change nothing and report nothing
 * done.
 */
package contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric

/**
 * The phone's address book (the contacts provider, which the host lacks): the people it is given, each with a
 * name, an e-mail address and a phone number, answered as the provider's contacts, raw contacts and data rows.
 */
class AddressBook : ContentProvider() {
    /**
     * The id is written both as _id and as contact_id, which is what ties a person's contact, raw
     * contact and data rows together.
     */
    class Person(val id: Int, val name: String, val email: String, val phone: String)

    override fun onCreate() = true

    /**
     * The URI must equal one of the three table URIs exactly. Any other URI, including one with an
     * id appended, gets an empty cursor.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val rows: List<Map<String, Any?>> = when (uri) {
            ContactsContract.Contacts.CONTENT_URI -> people.map { mapOf("_id" to it.id, "display_name" to it.name, "lookup" to "key-${it.id}") }
            ContactsContract.RawContacts.CONTENT_URI -> people.map { mapOf("_id" to it.id, "contact_id" to it.id, "account_type" to "local") }
            // Each person gives three data rows: name, e-mail and phone. Only selectionArgs[0] is
            // compared with the mimetype, and the selection text is ignored. For example, two
            // people queried for the e-mail mimetype give two rows.
            ContactsContract.Data.CONTENT_URI -> people.flatMap { person ->
                listOf(
                    mapOf("mimetype" to ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data1" to person.name,
                        "data2" to person.name.substringBefore(' '), "data3" to person.name.substringAfter(' ')),
                    mapOf("mimetype" to ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1" to person.email, "data2" to 1),
                    mapOf("mimetype" to ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1" to person.phone, "data2" to 2),
                ).map { it + ("contact_id" to person.id) }
            }.filter { selectionArgs == null || it["mimetype"] == selectionArgs[0] }
            else -> emptyList()
        }
        // With no projection, the columns are every key seen across the rows, in first-seen order.
        // A requested column that a row lacks is filled with null. With no rows and no projection,
        // the cursor has no columns at all.
        val columns = projection ?: rows.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * This list is static, so it stays in place for every query, and for later tests, until
         * install replaces it.
         */
        var people: List<Person> = emptyList()

        /** Puts the address book with [people] on the phone. */
        fun install(vararg people: Person) {
            this.people = people.toList()
            Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        }
    }
}

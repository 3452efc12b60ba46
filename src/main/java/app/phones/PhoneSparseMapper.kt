package app.phones

import android.provider.ContactsContract
import app.model.ContactMapper
import app.model.ContactQuery
import contactentries.ContactEntry

/** A phone number of a device contact with its type label ("Mobile", "Work" or a custom label). */
class PhoneNumber(val number: String?, label: String) : ContactEntry(number, label)

/**
 * Maps a phone data row to a [PhoneNumber]. A row without a custom label is labelled from its type
 * constant through the provider's own labels, read with the query's context.
 */
class PhoneSparseMapper(private val query: ContactQuery) : ContactMapper<PhoneNumber> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): PhoneNumber =
        PhoneNumber(
            data,
            label ?: ContactsContract.CommonDataKinds.Phone.getTypeLabel(query.context.resources, typeColumn, "").toString()
        )
}

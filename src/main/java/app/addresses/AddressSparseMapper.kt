package app.addresses

import android.provider.ContactsContract
import app.model.ContactMapper
import app.model.ContactQuery
import contactentries.ContactEntry

/** A postal address of a device contact (the formatted address) with its type label. */
class PostalAddress(val formattedAddress: String?, label: String) : ContactEntry(formattedAddress, label)

/**
 * Maps a postal-address data row to a [PostalAddress]. A row without a custom label is labelled
 * from its type constant through the provider's own labels, read with the query's context.
 */
class AddressSparseMapper(private val query: ContactQuery) : ContactMapper<PostalAddress> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): PostalAddress =
        PostalAddress(
            data,
            label ?: ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(query.context.resources, typeColumn, "").toString()
        )
}

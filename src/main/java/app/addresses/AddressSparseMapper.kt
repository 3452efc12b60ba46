package app.addresses

import android.provider.ContactsContract
import app.model.ContactQuery
import app.model.TypeLabelledMapper
import contactentries.ContactEntry

/** A postal address of a device contact (the formatted address) with its type label. */
class PostalAddress(val formattedAddress: String?, label: String) : ContactEntry(formattedAddress, label)

/** Maps a postal-address data row to a [PostalAddress], labelled by the provider's StructuredPostal type labels when it has no custom label. */
class AddressSparseMapper(query: ContactQuery) :
    TypeLabelledMapper<PostalAddress>(query, ContactsContract.CommonDataKinds.StructuredPostal::getTypeLabel, ::PostalAddress)

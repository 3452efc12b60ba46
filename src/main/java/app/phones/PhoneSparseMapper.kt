package app.phones

import android.provider.ContactsContract
import app.model.ContactQuery
import app.model.TypeLabelledMapper
import contactentries.ContactEntry

/** A phone number of a device contact with its type label ("Mobile", "Work" or a custom label). */
class PhoneNumber(val number: String?, label: String) : ContactEntry(number, label)

/** Maps a phone data row to a [PhoneNumber], labelled by the provider's Phone type labels when it has no custom label. */
class PhoneSparseMapper(query: ContactQuery) :
    TypeLabelledMapper<PhoneNumber>(query, ContactsContract.CommonDataKinds.Phone::getTypeLabel, ::PhoneNumber)

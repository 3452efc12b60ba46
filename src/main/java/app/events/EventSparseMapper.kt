package app.events

import android.provider.ContactsContract
import app.model.ContactQuery
import app.model.TypeLabelledMapper
import contactentries.ContactEntry

/** A special date of a device contact (its start date as stored) with its type label ("Birthday", ...). */
class SpecialDate(val startDate: String?, label: String) : ContactEntry(startDate, label)

/** Maps an event data row to a [SpecialDate], labelled by the provider's Event type labels when it has no custom label. */
class EventSparseMapper(query: ContactQuery) :
    TypeLabelledMapper<SpecialDate>(query, ContactsContract.CommonDataKinds.Event::getTypeLabel, ::SpecialDate)

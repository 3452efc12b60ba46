package app.events

import android.provider.ContactsContract
import app.model.ContactMapper
import app.model.ContactQuery
import contactentries.ContactEntry

/** A special date of a device contact (its start date as stored) with its type label ("Birthday", ...). */
class SpecialDate(val startDate: String?, label: String) : ContactEntry(startDate, label)

/**
 * Maps an event data row to a [SpecialDate]. A row without a custom label is labelled from its type
 * constant through the provider's own labels, read with the query's context.
 */
class EventSparseMapper(private val query: ContactQuery) : ContactMapper<SpecialDate> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): SpecialDate =
        SpecialDate(
            data,
            label ?: ContactsContract.CommonDataKinds.Event.getTypeLabel(query.context.resources, typeColumn, "").toString()
        )
}

package app.relations

import android.provider.ContactsContract
import app.model.ContactMapper
import app.model.ContactQuery
import contactentries.ContactEntry

/** A relation of a device contact (the related person's name) with its type label ("Spouse", ...). */
class Relation(val name: String?, label: String) : ContactEntry(name, label)

/**
 * Maps a relation data row to a [Relation]. A row without a custom label is labelled from its type
 * constant through the provider's own labels, read with the query's context.
 */
class RelationSparseMapper(private val query: ContactQuery) : ContactMapper<Relation> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): Relation =
        Relation(
            data,
            label ?: ContactsContract.CommonDataKinds.Relation.getTypeLabel(query.context.resources, typeColumn, "").toString()
        )
}

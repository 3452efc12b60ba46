package app.relations

import android.provider.ContactsContract
import app.model.ContactQuery
import app.model.TypeLabelledMapper
import contactentries.ContactEntry

/** A relation of a device contact (the related person's name) with its type label ("Spouse", ...). */
class Relation(val name: String?, label: String) : ContactEntry(name, label)

/** Maps a relation data row to a [Relation], labelled by the provider's Relation type labels when it has no custom label. */
class RelationSparseMapper(query: ContactQuery) :
    TypeLabelledMapper<Relation>(query, ContactsContract.CommonDataKinds.Relation::getTypeLabel, ::Relation)

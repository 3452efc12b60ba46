package app.model

import android.content.res.Resources
import contactentries.ContactEntry

/**
 * Maps a data row of one contact kind to its entry ([create] with the row's data and label). A row
 * without a custom label is labelled from its type constant through the provider's own labels for
 * that kind ([typeLabel], e.g. `Phone::getTypeLabel`), read with the query's context.
 */
open class TypeLabelledMapper<T : ContactEntry>(
    private val query: ContactQuery,
    private val typeLabel: (Resources, Int, CharSequence) -> CharSequence,
    private val create: (String?, String) -> T,
) : ContactMapper<T> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): T =
        create(data, label ?: typeLabel(query.context.resources, typeColumn, "").toString())
}

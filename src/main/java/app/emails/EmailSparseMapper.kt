package app.emails

import address.EmailAddress
import android.provider.ContactsContract
import app.model.ContactMapper
import app.model.ContactQuery

/**
 * Maps an e-mail data row to an [EmailAddress]. A row without a custom label is labelled from its
 * type constant through the provider's own labels, read with the query's context.
 */
class EmailSparseMapper(private val query: ContactQuery) : ContactMapper<EmailAddress> {
    override fun createContact(data: String?, label: String?, typeColumn: Int): EmailAddress =
        EmailAddress(
            data,
            label ?: ContactsContract.CommonDataKinds.Email.getTypeLabel(query.context.resources, typeColumn, "").toString()
        )
}

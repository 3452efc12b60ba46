package app.emails

import address.EmailAddress
import android.provider.ContactsContract
import app.model.ContactQuery
import app.model.TypeLabelledMapper

/** Maps an e-mail data row to an [EmailAddress], labelled by the provider's Email type labels when it has no custom label. */
class EmailSparseMapper(query: ContactQuery) :
    TypeLabelledMapper<EmailAddress>(query, ContactsContract.CommonDataKinds.Email::getTypeLabel, ::EmailAddress)

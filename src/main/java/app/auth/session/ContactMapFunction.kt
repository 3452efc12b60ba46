/*
 * A single function class whose behaviour is chosen by the index given at construction. Each index
 * casts its untyped argument to one expected model and then extracts a field, tests a filter
 * condition, converts it to another model or formats a name. The companion holds one shared
 * instance per index, so callers can pass these ready-made functions to list operations.
 */
package app.auth.session

import app.data.ContactEntity
import nz.co.dravonia.app.infrastructure.models.CompanyContact
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.SuggestedContact
import nz.co.dravonia.app.infrastructure.models.SuggestedType
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

// Shared mapping and filtering functions for contact lists, selected by index
class ContactMapFunction(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 with as, so an argument of the wrong model type throws instead of
        // returning null.
        return when (index) {
            0 -> (p1 as Participant).userId
            1 -> (p1 as SuggestedContact).type != SuggestedType.RANDOM
            // Returns true only when neither side has blocked the other, so a filter using it
            // drops blocked contacts in both directions.
            2 -> (p1 as Contact).let { !it.blockedByMe() && !it.blockedMe() }
            3, 6 -> {
                val contact = p1 as Contact
                // Only index 6 reaches this inner else, so it yields the full name with title.
                when (index) {
                    3 -> PersonNameFormatter.formatFullName(contact)
                    else -> PersonNameFormatter.formatFullNameWithTitle(contact)
                }
            }
            4 -> (p1 as CompanyContact).toContact()
            5 -> (p1 as ContactEntity).toDomainModel()
            else -> PersonNameFormatter.formatFullNameWithTitle(p1 as Contact)
        }
    }

    companion object {
        val PARTICIPANT_ID_MAPPER = ContactMapFunction(0)
        val SUGGESTED_FILTER = ContactMapFunction(1)
        val BLOCKED_FILTER = ContactMapFunction(2)
        val CONTACT_NAME_MAPPER = ContactMapFunction(3)
        val COMPANY_TO_CONTACT = ContactMapFunction(4)
        val DOMAIN_MAPPER = ContactMapFunction(5)
        val CONTACT_DISPLAY_NAME = ContactMapFunction(6)
    }
}

/*
 * Maps a list item to its display name, with the branch fixed by the kind given at construction;
 * the companion holds one shared mapper per kind. Each branch casts its input, so an input of the
 * wrong type throws ClassCastException.
 */
package app.auth2

import nz.co.dravonia.app.infrastructure.models.CompanyContact
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

class ContactMapper(val kind: Int) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? = when (kind) {

        1 -> {
            val contact = (input as ContactItem).contact

            PersonNameFormatter.formatFullName(contact)
        }

        2 -> {
            val contact = (input as WorkspaceContact).contact

            PersonNameFormatter.formatFullName(contact)
        }

        0 -> {
            val (name, _) = input as Pair<String, *>
            name
        }

        3 -> {
            val contact = input as CompanyContact

            PersonNameFormatter.formatFullName(contact)
        }

        else -> {
            // Any kind other than 0 to 3, such as nameItem's 4, lands here; a null team name
            // yields an empty string.
            val team = (input as TeamContact2).team

            team.name.orEmpty()
        }
    }

    companion object {
        val pairName = ContactMapper(0)
        val contactItem = ContactMapper(1)
        val contactEntry = ContactMapper(2)
        val companyItem = ContactMapper(3)
        val nameItem = ContactMapper(4)
    }
}

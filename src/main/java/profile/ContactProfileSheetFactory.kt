package profile

import androidx.core.os.bundleOf
import app.either.Either
import app.either.Left
import app.either.Right
import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * The profile card of a contact (the R8-merged AppHelpers held this factory). A Right carries the
 * whole Contact, kept in the sheet's shared field; a Left carries only the user id (null for the
 * signed-in user's own card), passed as the "user_id" argument, and clears that field. A null
 * either sets neither.
 */
fun ContactProfileSheet.Companion.newContactFragment(either: Either?): ContactProfileSheet {
    val sheet = ContactProfileSheet()
    if (either is Right) {
        ContactProfileSheet.contact = either.value as Contact
    } else if (either is Left) {
        ContactProfileSheet.contact = null
        sheet.arguments = bundleOf("user_id" to either.value)
    }
    return sheet
}

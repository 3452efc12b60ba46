/*
 * Carries the list of ContactData entries to invite as colleagues.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class InviteColleaguesRequest (
    val contacts: List<ContactData>
)

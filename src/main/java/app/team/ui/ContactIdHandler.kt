/*
 * Passes each contact id it is invoked with straight to onSelected.
 */
package app.team.ui

class ContactIdHandler(
    private val onSelected: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(contactId: String) {
        onSelected(contactId)
    }
}

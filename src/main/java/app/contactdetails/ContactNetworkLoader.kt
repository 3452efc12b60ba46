/*
 * Works out whether a contact is in the user's network from the workspaces and publishes it as the
 * details state, always unblocked.
 */
package app.contactdetails

import nz.co.dravonia.app.infrastructure.models.Contact

class ContactNetworkLoader(
  private val viewModel: ConversationViewModel2,
) {
  suspend fun load(contact: Contact) {

    val workspaces = viewModel.workspaceRepo.getWorkspaces(false)

    val isInMyNetwork = contact.isInMyNetwork(workspaces)

    viewModel.setState(
      ContactDetailsViewState(
        contact,
        false,
        isInMyNetwork,
      ),
    )
  }
}

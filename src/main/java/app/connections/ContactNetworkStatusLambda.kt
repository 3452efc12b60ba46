package app.connections

import app.ui.adapters.NetworkContactItem
import nz.co.dravonia.app.infrastructure.models.Contact

/** Builds the list item for a domain contact, marking whether it is in the user's network. */
internal class ContactNetworkStatusLambda(
    private val contact: Contact,
    private val viewModel: NetworkViewModel
) {

    suspend operator fun invoke(): NetworkContactItem {
        // Connections are fetched again for each call, once per contact.
        val networks = viewModel.workspaceInteractor.repository.getWorkspaces(false)
        val isInMyNetwork = contact.isInMyNetwork(networks)
        return NetworkContactItem(contact, isInMyNetwork)
    }
}

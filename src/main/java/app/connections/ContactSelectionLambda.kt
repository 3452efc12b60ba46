package app.connections

import app.data.ContactEntity
import app.ui.adapters.NetworkContactItem
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

/**
 * Maps a contact to its list item, blocking until the network status is known.
 * Mode 0 takes a stored contact, any other mode a domain [Contact].
 */
internal class ContactSelectionLambda(
    private val viewModel: NetworkViewModel,
    private val mode: Int
) : (Any?) -> NetworkContactItem {

    /**
     * Throws if item is null or not the type the mode expects.
     */
    override operator fun invoke(item: Any?): NetworkContactItem =
        when (mode) {
            0 -> {
                val contact = (item as ContactEntity).toDomainModel()
                // runBlocking holds the calling thread until the network status lookup completes.
                runBlocking { ContactNetworkStatusFromDtoLambda(contact, viewModel)() }
            }
            else -> {
                val contact = item as Contact
                runBlocking { ContactNetworkStatusLambda(contact, viewModel)() }
            }
        }
}

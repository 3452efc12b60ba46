package app.contactdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WorkspaceConversationLoader(
    private val viewModel: ConversationViewModel2,
    private val userId: String
) {
  suspend fun load() {

    // Collection starts before the refresh below so the refreshed contact reaches the view state.
    // It runs until viewModelScope is cancelled.
    viewModel.contactRepository
        .observeContact(userId)
        // A contact not stored yet is emitted as null; only stored contacts are shown.
        .filterNotNull()
        .onEach { contact -> ContactNetworkLoader(viewModel).load(contact) }
        .launchIn(viewModel.viewModelScope)

    viewModel.contactRepository.refreshContact(userId)
  }
}

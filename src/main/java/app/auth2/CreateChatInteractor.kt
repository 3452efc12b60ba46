package app.auth2

import app.repository2.PrivacyRepository
import kotlinx.coroutines.flow.Flow

/**
 * The new-chat screen's interactor: whether the user is discoverable decides what the picker
 * offers. CreateChatViewModel reads the repository of [CreateChatInteractorImpl].
 */
interface CreateChatInteractor {
    fun observeDiscoverability(): Flow<Boolean>
}

class CreateChatInteractorImpl(val repository: PrivacyRepository) : CreateChatInteractor {
    override fun observeDiscoverability(): Flow<Boolean> = repository.observePrivacyControls()
}

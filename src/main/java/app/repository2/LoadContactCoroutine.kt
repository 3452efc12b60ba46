package app.repository2

import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

class LoadContactCoroutine(
    private val repository: ContactRepositoryImpl,
    private val contactId: String,
) {

    suspend operator fun invoke(): Contact {
        // Nothing is caught here, so getContact errors reach the caller.
        return repository.restAdapter.getUser(contactId).toDomainModel()
    }
}

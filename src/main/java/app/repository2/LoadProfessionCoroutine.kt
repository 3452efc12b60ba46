package app.repository2

import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse

class LoadProfessionCoroutine(
    private val repository: UserStatusRepository,
    private val professionId: String?,
) {

    suspend operator fun invoke(): UserStatusResponse {
        // Any failure is thrown to the caller, which wraps the request.
        return repository.restAdapter.getUserPresence(professionId)
    }
}

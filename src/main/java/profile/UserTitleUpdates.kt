package profile

import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

/**
 * Sets the signed-in user's title (Dr, Mr, ...) on the server: one JSON Patch add operation on the
 * account's /title, the same request as UpdateTitleLambda sends; a null title clears it. The user's
 * info is then fetched and stored again, so the profile (which observes the stored info) shows it.
 */
suspend fun UserInfoRepository.updateTitle(title: String?) {
    (this as UserInfoRepositoryImpl).restAdapter.patchAccount(
        JsonPatchRequest.Builder()
            .plusAddOperation(value = title, path = "/title")
            .build()
    )
    refreshUserInfo(false)
}

/** The title as picked from the profile's title list (SetTitleAction), stored as given. */
suspend fun UserInfoRepository.updateProfileTitle(title: String) = updateTitle(title)

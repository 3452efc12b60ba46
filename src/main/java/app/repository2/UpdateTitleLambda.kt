/*
 * Patches the account with a JSON Patch request that holds one add operation, setting /title to
 * the given value. The call's return value is discarded, so invoke returns Unit.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

class UpdateTitleLambda(
    val repository: UserInfoRepositoryImpl,
    val title: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.restAdapter.patchAccount(
            JsonPatchRequest.Builder()
                .plusAddOperation(
                    value = title,
                    path = "/title"
                )
                .build()
        )
    }
}

/*
 * Patches the account with a JSON Patch request that holds one add operation, setting /firstName
 * to the given value. The call's return value is discarded, so invoke returns Unit.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

class UpdateFirstNameLambda(
    val repository: UserInfoRepositoryImpl,
    val firstName: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.restAdapter.patchAccount(
            JsonPatchRequest.Builder()
                .plusAddOperation(
                    value = firstName,
                    path = "/firstName"
                )
                .build()
        )
    }
}

/*
 * Sends patchTeam a JSON Patch for id with two replace operations, one setting /name and one
 * setting /description, and returns patchTeam's result.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

class UpdateNameAndDescriptionCoroutine( private val service: TeamRepositoryImpl,private val id: String,
                                         private val name: String,   private val description: String) {
    suspend operator fun invoke()=service.restAdapter.patchTeam(
                id,
                JsonPatchRequest.Builder()
                    .plusReplaceOperation(name,"/name")
                    .plusReplaceOperation(description,"/description")
                    .build()
            )
}

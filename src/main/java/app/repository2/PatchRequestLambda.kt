/*
 * Builds the JSON patch only when invoked and sends it through patchWorkplace for the stored
 * resource id.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

private class PatchRequestLambda(
  private val repository: UserInfoRepositoryImpl,
  private val resourceId: String,
  private val patchBuilder: JsonPatchRequest.Builder,
) {

  suspend operator fun invoke() = repository.restAdapter.patchWorkplace(
    resourceId,
    patchBuilder.build(),
  )
}

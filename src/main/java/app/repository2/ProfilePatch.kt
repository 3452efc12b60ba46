package app.repository2

import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest

/**
 * Sets the on-call flag of the signed-in user's profile on the server: one JSON Patch add
 * operation on /isOnCall, sent through the account PATCH endpoint (the same form as the
 * /firstName and /title updates). Failures reach the caller, which schedules
 * UpdateUserProfileWorker to send the whole profile later.
 */
suspend fun CeloApiService.patchProfile(isOnCall: Boolean) {
    patchAccount(
        JsonPatchRequest.Builder()
            .plusAddOperation(value = isOnCall, path = "/isOnCall")
            .build()
    )
}

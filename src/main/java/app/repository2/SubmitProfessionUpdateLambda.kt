/*
 * Suspending function that sends the stored profession request to updateProfession for resourceKey
 * and returns the API's result.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

class SubmitProfessionUpdateLambda(
    val repository: ProfessionRepository,
    val resourceKey: String,
    val request: ProfessionRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.updateProfession(resourceKey, request)
    }
}

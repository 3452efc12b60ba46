/*
 * Suspending function that sends the stored profession request to the API's createProfession and
 * returns its result.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

class SubmitProfessionLambda(
    val repository: ProfessionRepository,
    val request: ProfessionRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.createProfession(request)
    }

}

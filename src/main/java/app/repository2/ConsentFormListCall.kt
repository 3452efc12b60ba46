/*
 * Requests consent forms from the remote source's API, turning the request object into query
 * parameters with getQueryMap on each call.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest

class ConsentFormListCall(
    private val consentRepository: ConsentFormRemoteSource,
    private val request: ConsentFormListRequest
) {
    suspend fun call() =
        consentRepository.getApi().getConsentForms(request.getQueryMap())
}

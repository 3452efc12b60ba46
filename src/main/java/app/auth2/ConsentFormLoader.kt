/*
 * Fetches consent form lists from the remote source, replacing the contents of one of two held
 * lists on each call: forms created by the current user go to formList, which is also returned,
 * and forms created by others go to a private list.
 */
package app.auth2

import app.repository2.ConsentFormRemoteSource
import app.repository2.ConsentFormRepository
import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest

class ConsentFormLoader(
    val remoteSource: ConsentFormRepository
) : ConversationSyncRepository {
    @JvmField val formList = ArrayList<Any?>()
    private val otherForms = ArrayList<Any?>()

    override suspend fun fetchConsentForms(): ArrayList<Any?> {
        val request = ConsentFormListRequest(
            uid = null,
            createdBy = ConsentFormListRequest.ME
        )

        // Precondition: remoteSource must be a ConsentFormRemoteSource, or this cast throws.
        val list = (this.remoteSource as ConsentFormRemoteSource).getConsentFormsByRequest(request)
        this.formList.clear()
        this.formList.addAll(list)

        return this.formList
    }

    override suspend fun fetchOtherConsentForms() {
        val request = ConsentFormListRequest(
            uid = null,
            createdBy = "Other"
        )

        val list = (this.remoteSource as ConsentFormRemoteSource).getConsentFormsByRequest(request)
        this.otherForms.clear()
        this.otherForms.addAll(list)
    }
}

package app.auth2

import app.repository2.ConsentFormRemoteSource
import app.repository2.ContactsLoaded
import app.ui2.PatientScreens
import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest

class ConsentFormLoader(
    private val consentFormRemoteSource: ContactsLoaded
) : ContactActionListener {
    /**
     * The loader keeps these lists between calls.
     */
    private val formList = ArrayList<Any?>()
    private val otherForms = ArrayList<Any?>()

    suspend fun fetchConsentForms(): ArrayList<Any?> {
        val request = ConsentFormListRequest(
            patientId = null,
            userId = ConsentFormListRequest.ME
        )

        // The source must be a ConsentFormRemoteSource, otherwise the cast throws.
        val list = (this.consentFormRemoteSource as ConsentFormRemoteSource).getConsentFormsByRequest(request)
        PatientScreens.replaceContents(this.formList, list)

        // Returns the loader's own list instance, not a copy.
        return this.formList
    }

    /**
     * The result is only kept in otherForms and nothing is returned.
     */
    suspend fun fetchOtherConsentForms() {
        val request = ConsentFormListRequest(
            patientId = null,
            userId = "Other"
        )

        val list = (this.consentFormRemoteSource as ConsentFormRemoteSource).getConsentFormsByRequest(request)
        PatientScreens.replaceContents(this.otherForms, list)
    }
}

package app.util4

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity

/**
 * The media details' consent action: opens the consent form picker (PickConsentFormActivity) on a
 * patient's forms and gives the form picked there, or null when the picker was left. The intent
 * carries the patient's details and the workspace under the arguments the picker's list
 * (ConsentFormListFragment) reads, as the R8-merged SwitchLambda2 kind 8 builds it; the result is
 * read as CallbackAdapter kind 20 reads it.
 */
class ViewConsentContract : ActivityResultContract<Pair<PatientData, String?>, ConsentForm?>() {
    override fun createIntent(context: Context, input: Pair<PatientData, String?>): Intent =
        Intent(context, PickConsentFormActivity::class.java)
            .putExtra("arg-patient-data", input.first)
            .putExtra("arg-company-id", input.second)

    override fun parseResult(resultCode: Int, intent: Intent?): ConsentForm? =
        if (resultCode != Activity.RESULT_OK || intent == null) null
        else IntentCompat.getParcelableExtra(intent, PickConsentFormActivity.consentNameExtraKey, ConsentForm::class.java)
}

/*
 * Serves two roles, chosen by id. With id 0 it is the consent callback: it returns the patient
 * data and workspace id to the caller as an OK result, then closes the activity. Any other id
 * makes it the screen content, which builds that id-0 callback and a close callback and hands both
 * to the consent form. The content path therefore creates the instance that the form later calls
 * back.
 */
package app.consent4

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens.ConsentScreens
import nz.co.dravonia.app.clean.presentation.consent.NewConsentFormActivity
import nz.co.dravonia.app.infrastructure.models.PatientData

class ConsentFormCallback(
    private val activity: NewConsentFormActivity,
    private val id: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                // p1 must be PatientData and p2 the workspace id String, or these casts throw
                // ClassCastException.
                val patientData = p1 as PatientData
                val workspaceId = p2 as String
                val resultIntent = Intent()
                resultIntent.putExtra("extra.result", NewConsentOutputData(workspaceId, patientData))
                // setResult has to come before finish, because a result set after finishing is not
                // delivered to the calling activity.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            else -> {
                val c = p1 as Composer
                // The flags masked with 0xB decide skipping. For example, 2 or 6 both give 2, so a
                // skipping composer keeps its last output, while 3 gives 3 and the form
                // recomposes.
                if ((p2 as Number).toInt() and 0xB == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                val modifier: Modifier = Modifier.fillMaxSize()
                c.startReplaceableGroup(885597091)
                val activityChanged = c.changed(activity)
                var onConsent = c.rememberedValue()
                // A new callback is made only on first composition or when the activity instance
                // changes. This gives the form the same lambda across recompositions.
                if (activityChanged || onConsent == Composer.Empty) {
                    onConsent = ConsentFormCallback(activity, 0)
                    c.updateRememberedValue(onConsent)
                }
                c.endReplaceableGroup()
                c.startReplaceableGroup(885597599)
                val activityChangedForClose = c.changed(activity)
                var onClose = c.rememberedValue()
                if (activityChangedForClose || onClose == Composer.Empty) {
                    onClose = { activity.finish() }
                    c.updateRememberedValue(onClose)
                }
                c.endReplaceableGroup()
                ConsentScreens.newConsentForm(
                    modifier,
                    null,
                    onConsent as Function2<Any?, Any?, Unit>,
                    onClose as Function0<Unit>,
                    c,
                    6,
                    2
                )
            }
        }
    }
}

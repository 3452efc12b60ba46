/*
 * Handles one value passed back to the details activity, and kind picks the action: kind 0 stores
 * it as the activity's patient data, and any other kind opens the consent editor for it.
 */
package app.media.details

import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity

internal class MediaDetailsCallback(
    private val activity: MediaDetailsActivity,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // A kind 0 callback must receive PatientData, or this cast throws.
                val d = p1 as PatientData
                activity.patientData = d
            }
            else -> { val cd = p1 as ConsentForm; (activity.navigator as IntentNavigator).openConsentEditor(activity, cd, null, false) }
        }
    }
}

/*
 * Restart callback for the patient screen composable: it stores every argument of one
 * PatientScreen call and replays them whenever Compose invokes it with a composer.
 */
package app.consent4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.patient.PatientScreen
import app.ui.conversation.BottomSheetUIO
import nz.co.dravonia.app.infrastructure.models.PatientData

/** Recomposition callback that calls [PatientScreen] again with the captured arguments. */
class PatientScreenContent(val state: y0.p_2, val patientData: PatientData, val items: List<Any?>, val modifier: BottomSheetUIO, val onChange: Function1<Any?, Unit>, val onSelect: Function1<Any?, Unit>, val enabled: Boolean, val onBack: Function0<Unit>, val onSave: Function0<Unit>, val defaultFlags: Int, val defaultParams: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed in is ignored; the captured defaultFlags, with its low bit set
        // and run through updateChangedFlags, and defaultParams are forwarded instead.
        PatientScreen(
            state,
            patientData,
            items,
            modifier,
            onChange,
            onSelect,
            enabled,
            onBack,
            onSave,
            composer,
            updateChangedFlags(defaultFlags or 1),
            defaultParams
        )
    }
}

/*
 * Content of the modal bottom sheet layout: a Scaffold with a top bar and a form body. The top bar
 * is TopBarContent built from the keyboard controller, the back and next callbacks and validState.
 * The body is ConsentFormScreen, built from the loading flag, workspace, patient data, change
 * callback, scope and sheet state. Each of the two is passed through j_2.n with its own fixed key
 * before reaching Scaffold.
 */
package app.consent4

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.sync.WorkspaceOption
import app.topbar.TopBarContent
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.PatientData

class ConsentScaffoldContent(
    private val modifier: Modifier,
    private val keyboardController: SoftwareKeyboardController?,
    private val onBack: Function0<Unit>,
    private val onNext: Function0<Unit>,
    private val validState: MutableState<Boolean>,
    private val loading: Boolean,
    private val workspace: WorkspaceOption,
    private val patientData: PatientData,
    private val onPatientDataChange: Function1<PatientData, Unit>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function2<Composer, Int, Unit> {
        override fun invoke(p9: Composer, p10: Int) {
            // The flags are masked with 0xB. For example, 2 on a skipping composer skips the whole
            // scaffold, while 3 rebuilds it.
            if (p10 and 0xB == 2 && p9.skipping) {
                p9.skipToGroupEnd()
            } else {
                val content = kotlin.jvm.internal.j_2.n(
                    p9,
                    1554987431,
                    TopBarContent(keyboardController, onBack, onNext, validState, 2)
                )
                // ConsentFormScreen gets the same sheetState and scope, so its workspace field can
                // open the sheet that encloses this scaffold.
                val loadedPatientData = kotlin.jvm.internal.j_2.n(
                    p9,
                    -1793238898,
                    ConsentFormScreen(loading, workspace, patientData, onPatientDataChange, validState, scope, sheetState)
                )
                Scaffold(modifier, null, content, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, loadedPatientData, p9, 384, 12582912, 131066)
            }
        }
    }

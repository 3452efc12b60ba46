/*
 * Composes the consent screen inside a modal bottom sheet layout. The sheet is
 * WorkspaceSheetContent, built from clinics and onClinicSelected. The main content is
 * ConsentScaffoldContent, which receives the remaining fields. One sheetState goes to the layout,
 * to the sheet content and to the scaffold. That shared state lets the workspace field deep inside
 * the form open the sheet this layout owns. The sheet's shape and colours come from dimension and
 * colour resources.
 */
package app.consent4

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.colors.ColorResources
import app.dimens.DimensionResources
import app.sheet.WorkspaceSheetContent
import app.sync.WorkspaceOption
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.PatientData

class ConsentTabsContent(
    private val sheetState: ModalBottomSheetState,
    private val clinics: List<*>,
    private val onClinicSelected: Function1<Any?, Unit>,
    private val modifier: Modifier,
    private val keyboardController: SoftwareKeyboardController?,
    private val onBack: Function0<Unit>,
    private val onNext: Function0<Unit>,
    private val validState: MutableState<Boolean>,
    private val loading: Boolean,
    private val workspace: WorkspaceOption,
    private val patientData: PatientData,
    private val onPatientDataChange: Function1<PatientData, Unit>,
    private val scope: CoroutineScope
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags are masked with 0xB. For example, 2 on a skipping composer leaves the previous
        // layout, while 3 composes it again.
        if (p2 and 0xB == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val sheetModifier = androidx.compose.foundation.layout.d_2.b(Modifier, 1.0f)
        // Only the top two corners are rounded, both with the same dimension resource. The bottom
        // corners keep the zero default.
        val sheetShape = RoundedCornerShape(
            topStart = DimensionResources.dimension(2131165271, p1),
            topEnd = DimensionResources.dimension(2131165271, p1)
        )
        // scrimColor dims the content behind an open sheet, and sheetColor is passed as the
        // sheet's background.
        val scrimColor = ColorResources.color(2131099699, p1)
        val sheetColor = ColorResources.color(2131100595, p1)
        // The sheet content gets the same sheetState that controls this layout.
        val sheetContent = kotlin.jvm.internal.j_2.n(
            p1,
            -94748187,
            WorkspaceSheetContent(1, sheetState, clinics, onClinicSelected)
        )
        ModalBottomSheetLayout(
            sheetContent,
            sheetModifier,
            sheetState,
            false,
            sheetShape,
            0.0f,
            sheetColor,
            0L,
            scrimColor,
            kotlin.jvm.internal.j_2.n(
                p1,
                281683212,
                ConsentScaffoldContent(
                    modifier,
                    keyboardController,
                    onBack,
                    onNext,
                    validState,
                    loading,
                    workspace,
                    patientData,
                    onPatientDataChange,
                    scope,
                    sheetState
                )
            ),
            p1,
            805306934,
            168
        )
    }
}

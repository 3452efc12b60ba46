/*
 * Opens the given bottom sheet; invoking it suspends until show completes, so it needs a
 * coroutine.
 */
package app.chat2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class SheetShower(private val sheet: ModalBottomSheetState) {

    suspend operator fun invoke() {
        sheet.show()
    }
}

/*
 * Opens a bottom-sheet dialog fully expanded by setting the behavior of its design_bottom_sheet
 * container to expanded once the dialog shows.
 */
package app.ui.profile

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws for a null dialog or one that is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val frameLayout =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

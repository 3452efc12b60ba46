/*
 * Routes clicks on the phone verification screen by the index given at construction. Index 0 opens
 * a bottom-sheet country picker built from the presenter's country list. Any other index launches
 * SendVerificationCodeAction in the fragment's lifecycle scope, so it is cancelled along with that
 * scope.
 */
package phoneverification

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import app.dialog.BottomSheetDialog2
import app.dialog.BottomSheetItem

internal class PhoneVerificationClickListener(
        private val fragment: PhoneVerificationFragment2,
        private val index: Int,
):View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {

                val presenter = fragment.presenter
                // Entries that are not BottomSheetItem are dropped, and if none remain, no picker
                // is shown.
                val items = presenter.countryList.filterIsInstance<BottomSheetItem>()
                if (items.isNotEmpty()) {
                    val view = presenter.view
                    val bottomSheetItems = items.toTypedArray()
                    // The sheet is hosted by the presenter's view, so that view's child fragment
                    // manager owns the dialog.
                    val dialogHost = view as PhoneVerificationFragment2
                    if (bottomSheetItems.isNotEmpty()) {
                        BottomSheetDialog2.newInstance(
                                dialogHost.getString(R.string.country),
                                *bottomSheetItems
                        ).show(dialogHost.childFragmentManager, "dialog-countries-tag")
                    }
                }

            }

            else -> fragment.lifecycleScope.launch {
                SendVerificationCodeAction(
                    fragment
                ).invoke()
            }


        }

    }

}

/*
 * Routes each click on the lock dialog's buttons to its presenter by the action code fixed at
 * construction; any code other than login or backspace falls through to showing credential
 * options.
 */
package app.lock

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.lock.LockDialogActivity
import nz.co.dravonia.app.ui.widgets.PINButton

internal class PinButtonClickListener(
    private val activity: LockDialogActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_LOGIN -> {
                activity.binding.subtitleText.setText(R.string.dialog_lock_subtitle)

                // The view must be a PINButton or the cast throws; a blank digit is ignored, and
                // otherwise only its first character is sent.
                if ((view as PINButton).digit.isBlank().not()) {
                    activity.lifecycleScope.launch {
                        activity.presenter.onDigitEntered((view as PINButton).digit[0])
                    }
                }
            }

            ACTION_BACKSPACE -> {
                activity.presenter.removeLastDigit()
            }

            else -> {
                activity.presenter.showCredentialOptions()
            }
        }
    }

    companion object {
        private const val ACTION_LOGIN = 0
        private const val ACTION_BACKSPACE = 1
    }
}

/*
 * Handles a keypad click by the id given at construction: 0 updates the subtitle and passes the
 * clicked PINButton's digit to the presenter in the fragment's lifecycle scope, 1 deletes a digit,
 * 2 opens credential options, and any other id launches the fingerprint prompt.
 */
package app.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.widgets.PINButton

internal class PinKeypadClickListener(
    private val pinFragment: PinFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                pinFragment.binding.subtitleText.setText(R.string.lock_set_new_subtitle)

                val digit = (view as PINButton).digit

                // Blank digit text sends nothing; otherwise only its first character is passed on.
                if (digit.isNotBlank()) {
                    pinFragment.lifecycleScope.launch {
                        pinFragment.presenter.onDigitEntered(digit.first())
                    }
                }
            }

            1 -> pinFragment.presenter.removeLastDigit()
            2 -> pinFragment.presenter.showCredentialOptions()
            else -> pinFragment.lifecycleScope.launch {
                pinFragment.presenter.showFingerprintPrompt()
            }
        }
    }
}

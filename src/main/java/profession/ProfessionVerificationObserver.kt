/*
 * Drives the profession verification form from two LiveData streams, told apart by position. While
 * loading, UI states hide the submit and verify-later buttons behind a progress indicator; once
 * the form is ready, they fill in the title and whether submit is enabled. The "au" country code
 * switches the form to a reduced single-field layout. One-shot form events open the paused screen,
 * finish the activity after a save made without specify, or show a network error and bring the
 * buttons back.
 */
package profession

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationFragment

/**
 * Position 0 renders VerificationUiState values. Other positions consume one-shot
 * FormState values.
 */
class ProfessionVerificationObserver(
    private val fragment: ProfessionVerificationFragment,
    private val position: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (position) {
            0 -> {
                it as VerificationUiState
                when (it) {
                    is LoadingEvent -> {
                        fragment.binding.submitButton.visibility = View.INVISIBLE
                        fragment.binding.verifyLaterButton.visibility = View.INVISIBLE
                        fragment.binding.submitButtonProgress.visibility = View.VISIBLE
                    }
                    is FormSuccess -> {
                        (fragment.binding.actionRow as TextView).text = it.name
                        fragment.binding.submitButton.isEnabled = it.submitEnabled
                        // Only the exact lowercase "au" code hides the registration name, or-text
                        // and link fields and relabels the remaining input, while other codes keep
                        // the default layout.
                        if (it.countryCode == "au") {
                            fragment.binding.footerText.text = fragment.getString(R.string.country_verification_global)
                            fragment.binding.registerNameInputLayout.visibility = View.GONE
                            fragment.binding.orText.visibility = View.GONE
                            fragment.binding.registerLinkInputLayout.visibility = View.GONE
                            (fragment.binding.container as TextInputLayout).hint = fragment.getString(R.string.profession_name)
                            (fragment.binding.container as TextInputLayout).placeholderText = fragment.getString(R.string.professional_title)
                        }
                        return
                    }
                }
            }
            else -> {
                // A null from take() falls into the empty else branch.
                when(val event = (it as OneShotValue<*>).take() as FormState?) {
                    is ProfessionVerificationPausedEvent -> {
                        fragment.findNavController().navigate(R.id.action_global_verificationPaused, Bundle())
                    }
                    is LoadingState -> {
                        fragment.requireActivity().finish()
                    }
                    is IdleState -> {
                        // Posted when the add or edit call fails, so the buttons hidden during
                        // loading are restored for another attempt.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_general), Toast.LENGTH_LONG).show()
                        fragment.binding.submitButton.visibility = View.VISIBLE
                        fragment.binding.verifyLaterButton.visibility = View.VISIBLE
                        fragment.binding.submitButtonProgress.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }
}

/*
 * Base screen for entering a confirmation code sent by email. Subclasses supply the arguments, the
 * verification status and the back navigation, and initArguments must set email before the view is
 * built. Typed code text goes to the view model as events. uiState drives the visibility of the
 * buttons and progress bars, and one-shot events become snackbars, resend dialogs or navigation
 * back. The resend link and both dialogs' resend actions send a ResendCodeEvent carrying the
 * current email.
 */
package app.profile.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import navigation.Navigator2
import reactivecircus.flowbinding.android.widget.textChanges
import app.ui.binding.FormBindingBase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar

abstract class ConfirmEmailFragment : EmailFragmentHiltBase() {

    override val layoutResId: Int = R.layout.fragment_confirm_email

    abstract fun initArguments()

    abstract val isVerified: Boolean

    abstract fun navigateBack()

    val viewModel: EmailConfirmationViewModel by viewModels()

    /**
     * Both are lateinit, so reading one before it is assigned throws: email must be set by
     * initArguments before onCreateView reads it, and pendingEmail is only assigned when a resend
     * succeeds.
     */
    lateinit var email: String
    lateinit var pendingEmail: String
    lateinit var binding: FormBindingBase
    lateinit var helper: Navigator2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs first because the subtext and every resend event read email.
        initArguments()

        binding = FormBindingBase.inflate(
            layoutInflater, container, false
        )

        val email2 = this.email
        val text = getString(R.string.confirm_your_email_subtext, email2)
        binding.secondaryText.setText(text)

        // Observe state
        viewModel.uiState.observe(viewLifecycleOwner, { state ->
            binding.submitButton.isEnabled = state.codeValid
            // INVISIBLE rather than GONE keeps the submit button's space while confirming, so the
            // layout does not shift; the loading indicator shows exactly while the button is
            // hidden.
            binding.submitButton.visibility = if (state.confirmLoading) View.INVISIBLE else View.VISIBLE
            binding.secondaryProgress.visibility = if (state.resendLoading) View.VISIBLE else View.GONE
            // The resend link and its progress bar swap places, so only one of them is visible at
            // a time, depending on resendLoading.
            binding.helperText.visibility = if (!state.resendLoading) View.VISIBLE else View.GONE
            binding.loadingIndicator.visibility = if (!state.confirmLoading) View.GONE else View.VISIBLE
        })

        // Handle events
        viewModel.events.observe(viewLifecycleOwner, { event ->
            event.take()?.let { e ->
                when (e) {
                    is ExpiredState -> {
                        val expiredMsg = getString(R.string.verification_failed_expired_code)
                        showSnackbar(0, this, expiredMsg)
                    }
                    is VerifiedState -> {
                        val successMsg = getString(R.string.email_verification_successful)
                        showSnackbar(0, this, successMsg)
                    }
                    is ResendSuccessState -> {
                        val resendMsg = this.getString(R.string.verification_email_resent, email)
                        showSnackbar(0, this, resendMsg)
                        // Stores the verification id from the resend result; the email shown in
                        // messages stays unchanged.
                        this.pendingEmail = e.verificationId
                    }
                    is ErrorState -> {
                        // A null message falls back to the incorrect-code text.
                        val errorMsg = e.message
                        ?: this.getString(R.string.authentication_incorrect_code)
                        showSnackbar(0, this, errorMsg)
                    }
                    is CodeSentState -> {
                        // This event leaves the screen through the subclass's navigateBack instead
                        // of showing a message.
                        this.navigateBack()
                    }
                    is ResendingState -> {
                        // The dialog body is the resending text and the not-completed note,
                        // separated by a blank line.
                        val todoMsg = this.getString(R.string.resending_confirmation_code) +
                            "\n\n" +
                            this.getString(R.string.code_not_completed)
                        // Resend now emits a ResendCodeEvent with email; cancel is a NoOpAction,
                        // which does nothing when invoked.
                        showAlertDialog(
                            this.requireContext(),
                            this.getString(R.string.resending_confirmation_code_dialog_title),
                            todoMsg,
                            ActionItem(
                                this.getString(R.string.resend_now),
                                { viewModel.onEvent(ResendCodeEvent(email)) }
                            ),
                            ActionItem(
                                this.getString(R.string.cancel),
                                NoOpAction.NO_OP
                            ),
                            null, null, false, 224
                        )
                    }
                    is SendingState -> {
                        // Same dialog shape as the resending case, but with the not-resent title
                        // and message and the alternate no-op cancel action.
                        val todoMsg = this@ConfirmEmailFragment.getString(R.string.code_not_resent_dialog_message)
                        showAlertDialog(
                            this.requireContext(),
                            this.getString(R.string.code_not_resent_dialog_title),
                            todoMsg,
                            ActionItem(
                                this.getString(R.string.resend_now),
                                { viewModel.onEvent(ResendCodeEvent(email)) }
                            ),
                            ActionItem(
                                this.getString(R.string.cancel),
                                NoOpAction.NO_OP_ALT
                            ),
                            null, null, false, 224
                        )
                    }
                    is CodeTimeout -> {
                        // secondsRemaining both picks the plural form and fills in the count; in
                        // English, for example, 1 selects the singular wording.
                        val seconds = e.secondsRemaining
                        val plurals = this.resources.getQuantityString(
                            R.plurals.verification_code_resent,
                            seconds,
                            seconds
                        )
                        showSnackbar(0, this, plurals)
                    }
                }
            }
        })

        // Collect form input
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection stops when the view is
            // destroyed; skipInitialValue means no event is sent for the text already present when
            // collection begins.
            binding.emailField.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .collect { result: String ->
                    viewModel.onEvent(CodeEnteredEvent(result))
                }
        }

        // Tapping the helper text requests a new code for the current email.
        binding.helperText.setOnClickListener {
            viewModel.onEvent(ResendCodeEvent(email))
        }

        binding.submitButton.setOnClickListener(ConfirmEmailClickListener(this, 1))

        return binding.root
    }
}

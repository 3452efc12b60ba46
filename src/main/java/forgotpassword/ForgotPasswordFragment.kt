package forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.consent.state.ErrorEvent
import app.consent.state.ForgotPasswordEvent
import app.consent.state.ViewEventSuccess
import app.consent.state.ViewState
import app.ui.binding.ButtonFormBinding
import app.ui.binding.ButtonFormBindingImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * The forgot-password form, the only content of [nz.co.dravonia.app.ui.welcome.forgotPassword.ForgotPasswordActivity]:
 * the e-mail is checked on every change ([EmailValidationAction]), the continue button sends the
 * reset request ([sendResetRequest]); success shows a dialog whose dismissal closes the screen, a
 * failure a snackbar. Its decompiled lambdas are [EmailTextCollector], [ViewStateRenderer] and
 * [UiEventHandler].
 */
class ForgotPasswordFragment : HiltFragmentBase<Any>() {

    @JvmField
    val viewModelLazy: Lazy<ForgotPasswordViewModel> = viewModels<ForgotPasswordViewModel>()

    val viewModel: ForgotPasswordViewModel
        get() = viewModelLazy.value

    /** Set in onCreateView. */
    @JvmField
    var binding: ButtonFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonFormBindingImpl(inflater.inflate(R.layout.fragment_forgot_password, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        val owner = viewLifecycleOwner
        viewModel.stateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .onEach { render(it) }
            .launchIn(owner.lifecycleScope)
        viewModel.eventFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleEvent(it) }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * Each change of the e-mail field validates what the field holds at that moment (the emitted
     * text itself is not used). The first emission is the field's current text.
     */
    private fun setupListeners() {
        val binding = requireNotNull(binding) { "binding" }
        binding.inputField.textChanges()
            .onEach {
                val viewModel = viewModel
                viewModel.launchWithState(EmailValidationAction(viewModel, binding.inputField.text.toString(), null), null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Applies a form state; other states leave the views as they are. The e-mail can't be edited
     * while the request runs, and the button and the progress bar are never visible together.
     */
    private fun render(state: ViewState) {
        if (state !is ForgotPasswordViewState) return
        val binding = binding ?: return
        binding.inputLayout.error = if (state.validEmail) null else getString(R.string.email_invalid)
        binding.inputField.isEnabled = !state.loading
        binding.submitButton.isEnabled = state.validEmail
        binding.submitButton.setOnClickListener {
            val viewModel = viewModel
            // The view model's own field named viewModelScope is its dispatcher, hence the cast.
            (viewModel as ViewModel).viewModelScope.launch { viewModel.sendResetRequest() }
        }
        ViewUtils2.setVisible(binding.submitButton, !state.loading)
        ViewUtils2.setVisible(binding.loadingBar, state.loading)
    }

    /**
     * Success: a dialog (title, message, OK) that closes the screen when it goes away. Error: a
     * snackbar with the error's text (no connection has its own text; nothing is shown for an
     * error without a message).
     */
    private fun handleEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ViewEventSuccess -> showAlertDialog(
                context = requireContext(),
                title = getString(R.string.reset_password_sent_title),
                message = getString(R.string.reset_password_sent_message),
                positiveButton = ActionItem(getString(R.string.ok)) { closeScreen() },
                onDismissCallback = { closeScreen() }
            )
            is ErrorEvent -> {
                val error = event.error
                val message = if (error is NoInternetException) getString(R.string.no_internet_connection) else error?.message
                if (message != null) showSnackbar(0, this, message)
            }
        }
    }

    /** The reset e-mail is on its way: the form has done its job. */
    private fun closeScreen() {
        activity?.finish()
    }
}

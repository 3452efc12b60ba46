/*
 * Runs a PIN keypad screen that either creates or enters a PIN, then signs in with it. Key presses
 * go to pinSpec, whose listener moves the dot indicator, schedules title changes and, on
 * confirmation, disables the keys, arms a delayed loading spinner and calls
 * profileInteractor.signIn in the view model's scope. The view model reports back through
 * stateFlow, which is collected only while the fragment is resumed. Success either launches the
 * fingerprint contract or finishes the activity; error and idle states re-enable the keys and show
 * a dialog or snackbar. Title changes and the spinner both wait delayMillis, so a result that
 * arrives within that delay never shows the spinner.
 */
package pin.ui

import kotlinx.coroutines.delay
import nz.co.dravonia.app.ui.widgets.PINButton
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import contracts.PinResultContract
import app.ui.binding.PinScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.auth2.refreshAll
import app.auth2.SignInHandler
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PINSpec
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity
import app.consent.state.ViewStateIdle

internal class PinEntryFragment : PinBaseFragment() {

    override val layoutResId: Int
        get() = R.layout.pin_screen

    val viewModel: PinViewModel by viewModels()
    /**
     * Assigned in onCreateView; the pinSpec listener set in onCreate reads it only when a callback
     * fires, which needs the view to exist by then.
     */
    private lateinit var binding: PinScreenBinding

    /**
     * Chooses between creating a new PIN and entering an existing one; it is captured per sign-in
     * and passed to onSignInResult.
     */
    private var isCreatingPin: Boolean = true

    /**
     * Must be assigned from outside before onCreate runs, because onCreate sets its listener and
     * would throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var pinSpec: PINSpec

    /**
     * The platform's medium animation time in milliseconds, shared by the spinner delay, the title
     * delay and the delayed finish.
     */
    private val delayMillis by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    private val handler: Handler by lazy { Handler() }
    /**
     * Holds the most recent scheduled title update so it can be cancelled or run early.
     */
    private var pendingHideTask: Runnable? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. A FingerPrintEnabled result turns on fingerprint login
     * before the activity finishes with that result.
     */
    private val pinLauncher =
        registerForActivityResult(PinResultContract()) { result ->
            if (result == FingerPrintState.FingerPrintEnabled) viewModel.deviceSettingsProvider.setFingerprintLoginEnabled(true)
            (activity as? SetPINActivity)?.finishWithFingerprintStatus(result)
        }

    /**
     * The ten digit keys, filled in onCreateView and used to toggle them together.
     */
    private lateinit var pinButtons: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create mode is the default when there are no arguments or the key is absent.
        isCreatingPin = arguments?.getBoolean("extra.is.create.pin") ?: true

        // Collection starts in onCreate but only runs while the fragment is at least RESUMED, so
        // states are not handled against a hidden screen.
        viewModel.stateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { state ->
                when (state) {
                    is SuccessState -> {
                        hideLoading()
                        // With a cancel or skip button visible and the fragment still attached,
                        // the fingerprint contract takes over and its result finishes the
                        // activity.
                        if (state.isCancelOrSkipButtonVisible && context != null) {
                            pinLauncher.launch(Unit)
                        } else {
                            // The delayed finish runs in its own coroutine, so
                            // finishWithFingerprintStatus below is called at once without waiting
                            // for it.
                            lifecycleScope.launch {
                                awaitDelay()
                            }
                            (activity as? SetPINActivity)?.finishWithFingerprintStatus(FingerPrintState.FingerPrintNotAvailable)
                        }
                    }

                    is ErrorState -> {
                        hideLoading()
                        scheduleTitleUpdate(R.string.pin_entry_title)
                        showMessage(state.errorMessage)
                    }

                    is ViewStateIdle -> {
                        hideLoading()
                        scheduleTitleUpdate(R.string.pin_entry_title)
                        showSnackbar(
                            0,
                            this@PinEntryFragment,
                            getString(R.string.alert_failed_operation)
                        )
                    }

                    else -> Unit
                }
            }.launchIn(lifecycleScope)


        pinSpec.listener = object : PINSpec.OnPinChangedListener {

            override fun onValueUpdate(changedValue: Char) {

                // A space character moves the indicator back one dot; any other character moves it
                // forward.
                if (changedValue == ' ') {
                    binding.pinIndicator.previous()
                } else {
                    // A pending title update is cancelled and run at once so the title is current
                    // before the next dot appears.
                    pendingHideTask?.let {
                        handler.removeCallbacks(it)
                        it.run()
                    }

                    binding.pinIndicator.next()
                }
            }

            override fun onMismatch() {
                scheduleTitleUpdate(R.string.pin_entry_title)
                showMessage(getString(R.string.pin_entry_mismatch))
            }

            override fun onPINEntered() {
                scheduleTitleUpdate(R.string.pin_entry_enter_hint)
            }

            override fun onPINConfirmed(pin: String) {
                // The spinner only appears if no result has called hideLoading within delayMillis,
                // since hideLoading removes this callback.
                binding.progressBar.postDelayed(showLoadingTask, delayMillis)
                setButtonsEnabled(false)

                lifecycleScope.launch {
                    // The mode is read on the main thread before the sign-in work leaves it.
                    val resolvedIsCreateMode = isCreatingPin
                    // Sign-in runs in the view model's scope, so it is not cancelled with the
                    // fragment's lifecycle; the result is handed back on the main thread.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        val result = viewModel.profileInteractor.signIn(pin)
                        withContext(Dispatchers.Main) {
                            viewModel.onSignInResult(result, resolvedIsCreateMode)
                        }
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PinScreenBinding.inflate(inflater, container)

        pinButtons = listOf(
            binding.keyButton0, binding.keyButton1, binding.keyButton2,
            binding.keyButton3, binding.keyButton4, binding.keyButton5,
            binding.keyButton6, binding.keyButton7, binding.keyButton8,
            binding.keyButton9
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if signInInteractor is not a SignInHandler.
        viewModel.viewModelScope.launch {
            (viewModel.signInInteractor as SignInHandler).refreshAll()
        }

        // The text view is optional in this layout and is hidden only when present.
        val pinTextView = view.findViewById<View>(R.id.pinTextView)
        if (pinTextView != null) {
            pinTextView.visibility = View.GONE
        }

        ViewUtils2.setVisible(binding.bottomDivisor, true)
        ViewUtils2.setVisible(binding.cancelButton, true)

        binding.cancelButton.apply {

            setText(R.string.button_cancel)
        }

        if (isCreatingPin) {
            // The keypad types the new PIN and its confirmation.
            binding.keypadLayout.visibility = View.VISIBLE
        } else {
            // Entry mode shows the keypad as well, so both modes type on the same keys.
            binding.keypadLayout.visibility = View.VISIBLE
        }

        val digitClickListener = View.OnClickListener {
            // The key's digit goes to the PIN spec, which fills the PIN or, once the PIN is
            // entered, its confirmation.
            pinSpec.appendDigit((it as PINButton).digit[0])
        }

        pinButtons.forEach { button ->
            button.setOnClickListener(digitClickListener)
        }

        binding.backspaceImgButton.apply {
            setOnClickListener(
                View.OnClickListener {
                    pinSpec.deleteDigit()
                }
            )
        }

        // Cancel closes the screen after the animation delay rather than immediately.
        binding.cancelButton.setOnClickListener(
            View.OnClickListener { _ ->
                lifecycleScope.launch {
                    awaitDelay()
                }
            }
        )
    }

    /** Waits the usual animation delay, then closes the PIN screen. */
    private suspend fun awaitDelay() {
        delay(delayMillis)
        activity?.finish()
    }

    fun showMessage(msg: String) {

        // True only when the fragment is attached to an activity that is not finishing; a null
        // activity gives false, so no dialog is shown.
        val isActivityAlive = activity?.isFinishing == false

        if (isActivityAlive) {

            val context = requireContext()

            showAlertDialog(context, message = msg)

        }
    }

    // Updates the screen title after the usual delay, replacing any pending update
    private fun scheduleTitleUpdate(textRes: Int) {
        // Cancelling first means only the latest request lands; for example, a mismatch followed
        // quickly by onPINEntered shows only the enter hint.
        pendingHideTask?.let { handler.removeCallbacks(it) }
        pendingHideTask = Runnable { activity?.setTitle(textRes) }
        handler.postDelayed(pendingHideTask!!, delayMillis)
    }

    /**
     * Turns on the spinner and hides the controls that could act during sign-in; posted with a
     * delay from onPINConfirmed.
     */
    private val showLoadingTask = Runnable {
        ViewUtils2.setVisible(binding.progressBar, true)
        ViewUtils2.setVisible(binding.backspaceImgButton, false)
        ViewUtils2.setVisible(binding.cancelButton, false)
        ViewUtils2.setVisible(binding.bottomDivisor, false)
    }

    /**
     * Also removes a still-pending showLoadingTask, so a fast result never flashes the spinner,
     * and restores the keys that onPINConfirmed disabled.
     */
    fun hideLoading() {
        ViewUtils2.setVisible(binding.progressBar, false)
        binding.progressBar.removeCallbacks(showLoadingTask)
        setButtonsEnabled(true)
        ViewUtils2.setVisible(binding.backspaceImgButton, true)
        ViewUtils2.setVisible(binding.cancelButton, true)
        ViewUtils2.setVisible(binding.bottomDivisor, true)
    }

    /**
     * Covers the digit keys, cancel and backspace, so no input reaches pinSpec while sign-in is in
     * progress.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        pinButtons.forEach { it.isEnabled = enabled }

        binding.cancelButton.isEnabled = enabled
        binding.backspaceImgButton.isEnabled = enabled
    }
}

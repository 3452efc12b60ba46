/*
 * Runs a PIN keypad screen that forwards each user action to PinLoginPresenter and shows whatever
 * the presenter asks for through its view methods. The presenter's view is set in onCreate, and
 * the binding and button list are filled in onCreateView, so both must happen before onViewCreated
 * wires the listeners and starts the first coroutine. Digit taps, the fingerprint button and
 * resume all launch suspend work in lifecycleScope, so it stops when the fragment's lifecycle
 * ends. Fingerprint handling goes through biometricUtil cast to FingerprintAuth, which gets the
 * presenter as its listener in onPresenterReady. Authentication ends either by finishing the
 * activity with a result or by clearing the session and reopening authentication.
 */
package app.login

import app.notifications2.EmptyPinState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import auth.AuthEvent
import auth.BiometricUtil
import auth.FingerprintAuth
import reporting.CrashReporter
import app.ui.binding.PinScreenBinding
import app.dialog.BottomSheetDialog2
import app.dialog.BottomSheetItem
import app.dialog.StringResultListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.widgets.PINButton
import app.security.SecurityHub
import app.welcome.AuthMode

class PinFragment :
        InjectingFragment(),
        PaymentView,
        StringResultListener {

    override val layoutResId: Int? = R.layout.pin_screen

    /**
     * Lazy because resources can only be read once the fragment is attached; the platform's medium
     * animation time is how long loading must last before the progress bar appears.
     */
    val loadingDelay = lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    /**
     * The platform's long animation time is how long a status message in showStatus stays before
     * the default subtitle comes back.
     */
    val errorDelay = lazy { resources.getInteger(android.R.integer.config_longAnimTime).toLong() }

    // Posted with a delay so the progress bar only appears for slow operations
    private val showProgressRunnable = Runnable { binding.progressBar.setVisible(true) }

    /**
     * Set in onCreateView; reading it or buttons earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PinScreenBinding
    /**
     * Keypad buttons in the order 1 to 9, then 0; setButtonsEnabled and the digit listener act on
     * all of them.
     */
    lateinit var buttons: List<PINButton>

    @Inject lateinit var presenter: PinLoginPresenter
    @Inject lateinit var biometricUtil: BiometricUtil
    @Inject lateinit var securityHub: SecurityHub
    @Inject lateinit var crashReport: CrashReporter
    @Inject lateinit var navigator: Navigator2

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        (this.crashReport as CrashlyticsLogger).log2("Init PINFragment")
        // The presenter calls back into this fragment through this field, so it must be set before
        // any coroutine reaches the presenter.
        this.presenter.view = this
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = PinScreenBinding.inflate(inflater, container)
        buttons = listOf(
                binding.keyButton1,
                binding.keyButton2,
                binding.keyButton3,
                binding.keyButton4,
                binding.keyButton5,
                binding.keyButton6,
                binding.keyButton7,
                binding.keyButton8,
                binding.keyButton9,
                binding.keyButton0
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing authStarted and the icon reference lets a recreated view start authentication
        // again, and the helper keeps no reference to the destroyed view.
        this.presenter.authStarted = false
        (this.biometricUtil as FingerprintAuth).views.iconView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the fingerprint prompt is offered again after returning to the
        // screen.
        lifecycleScope.launch(block = ToggleCoroutine(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One shared listener; DigitCoroutine casts the clicked view to PINButton, so it must only
        // be set on keypad buttons.
        val digitListener = View.OnClickListener { clicked ->
            lifecycleScope.launch(block = DigitCoroutine(clicked, this))
        }
        buttons.forEach { btn -> btn.setOnClickListener(digitListener) }
        binding.backspaceImgButton.setOnClickListener {
            this.presenter.removeLastDigit()
        }
        // Default subtitle; showStatus puts this same text back after its delay.
        this.binding.subtitleText.setText(R.string.enter_pin_desc)
        this.binding.logout.visibility = View.VISIBLE
        this.binding.logout.setOnClickListener {
            finishAuth()
        }
        this.binding.fingerPrint.setOnClickListener {
            lifecycleScope.launch { presenter.showFingerprintPrompt() }
        }
        // Launched last, after all listeners are attached.
        lifecycleScope.launch(block = LoadingCoroutine(this))
    }

    override fun resetPin(text: String?) {
        binding.titleText.setText(text)
    }

    /**
     * The fingerprint button is left out, so it stays usable while loading.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        buttons.forEach { btn -> btn.isEnabled = enabled }
        binding.logout.isEnabled = enabled
        binding.backspaceImgButton.isEnabled = enabled
    }

    fun showNetworkError(@StringRes errorMessage: Int) {
        val resources = getString(errorMessage)
        showSnackbar(0, this, resources)
    }

    override fun performBiometricOperation(operation: AuthEvent) {
        (this.biometricUtil as FingerprintAuth).handleOperation(operation)
    }

    /**
     * Only the indicator is reset here; no lock state is read.
     */
    override fun checkLockStatus() {
        this.binding.pinIndicator.reset()
    }

    override fun loadSecurityState() {
        // Steps the indicator back one position, as after a removed digit.
        this.binding.pinIndicator.previous()
    }

    override fun refreshPinState() {
        // Steps the indicator forward one position.
        this.binding.pinIndicator.next()
    }

    fun showMessageRes(@StringRes message: Int) {
        showStatus(getString(message))
    }

    /**
     * Buttons are disabled at once, but the bar shows only after loadingDelay; for example, if the
     * delay is 400 ms and hideLoading comes 200 ms later, the bar never appears.
     */
    override fun showLoading() {
        binding.progressBar.postDelayed(showProgressRunnable, loadingDelay.value)
        this.setButtonsEnabled(false)
    }

    override fun hideLoading() {
        // Cancels a pending show first, so a late runnable cannot make the bar reappear after
        // hiding.
        binding.progressBar.removeCallbacks(showProgressRunnable)
        binding.progressBar.setVisible(false)
        this.setButtonsEnabled(true)
        binding.backspaceImgButton.setVisible(true)
    }

    /**
     * Cancels the biometric operation and clears the title before trying local authentication
     * again.
     */
    fun onCancelAuth() {
        this.performBiometricOperation(AuthEvent.CANCEL_AUTH)
        this.resetPin(null)
        // Local authentication is tried again without a PIN; it is a suspend call, so it runs in
        // lifecycleScope.
        lifecycleScope.launch { presenter.authenticateLocally(EmptyPinState.INSTANCE) }
    }

    override fun showOptionsDialog(tags: Array<BottomSheetItem>) {
        // The tag check stops repeated calls from stacking several option dialogs.
        if (childFragmentManager.findFragmentByTag("dialog-tag") == null) {
                val dialog = BottomSheetDialog2.newInstance(null, *tags)
                dialog.show(childFragmentManager, "dialog-tag")
        }
    }

    override fun onResult(result: String?) {
        val presenter = this.presenter
        // Only the show-credentials item is handled; any other result throws
        // IllegalArgumentException.
        if (result != "tag-show-credentials") {
            throw IllegalArgumentException()
        }
        finishAuth()
    }

    fun finishAuth() {
        // Does nothing when detached from an activity; otherwise the session is cleared before
        // authentication is reopened and this activity finishes.
        this.getActivity()?.let {
            this.securityHub.clearSession()
            this.navigator.openAuthentication(this.requireContext(), null, null, null, null, null, AuthMode.NOT_SPECIFIED)
            it.finish()
        }
    }

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    fun showMessage(message: String) {
        // Not cancelable, and the OK action runs no code of its own.
        showAlertDialog(
                this.requireContext(),
                message = message,
                positiveButton = ActionItem(getString(R.string.ok)) {
                },
                cancelable = false
        )
    }

    fun showLockedMessage() {
        showMessage(getString(R.string.too_many_failed_auth_attempts))
    }

    fun showGenericError() {
        // Returns quietly when detached, whereas showMessage uses requireContext and throws
        // IllegalStateException in that state.
        val context = this.context ?: return
        showMessage(context.getString(R.string.generic_error))
    }

    fun showAlert(msg: String?) {
        // A null message is shown as an empty string.
        showAlertDialog(this.requireContext(), message = msg.orEmpty())
    }

    /**
     * The presenter becomes the fingerprint listener before the cipher is prepared with the
     * screen's views.
     */
    override fun onPresenterReady(presenter: PinLoginPresenter) {
        (biometricUtil as FingerprintAuth).listener = presenter
        (this.biometricUtil as FingerprintAuth).prepareCipher(
                this.binding.root,
                this.binding.fingerPrint,
                this.binding.logo
        )
    }

    /**
     * INVISIBLE keeps the icon's layout space; nothing happens once onDestroyView has cleared
     * iconView.
     */
    fun hideFingerprint() {
        (this.biometricUtil as FingerprintAuth).views.iconView?.visibility = View.INVISIBLE
    }

    fun showStatus(message: String) {
        this.binding.subtitleText.setText(message)
        val sDelay = this.errorDelay.value
        // Each call posts its own reset, so a reset from an earlier message can cut a later
        // message short.
        this.binding.subtitleText.postDelayed({ binding.subtitleText.setText(R.string.enter_pin_desc) }, sDelay)
    }

    /** Local authentication goes straight on; a PIN login first offers fingerprint sign-in. */
    override fun onAuthenticated(isPincodeBiometric: Boolean) {
        navigateToMain(isPincodeBiometric)
    }

    override fun showPinMismatch() {
        showMessage(getString(R.string.pin_is_incorrect))
    }

    override fun showBiometricError() {
        showMessage(getString(R.string.authentication_error_unknown))
    }

    fun navigateToMain(showSuccess: Boolean) {
        AppLogger.log("PROJ-2208: Navigating to main screen")
        // The result is -1 (Activity.RESULT_OK) on every path; the fingerprint-enable dialog
        // appears only when showSuccess is true and hardware is available, so true with no
        // hardware finishes at once.
        if (!showSuccess || !(this.biometricUtil as FingerprintAuth).isHardwareAvailable()) {
            val activity = this.requireActivity()
            activity.setResult(-1)
            activity.finish()
            return
        }
        showAlertDialog(
                this.requireContext(),
                message = this.getString(R.string.login_success),
                title = this.getString(2132017581),
                positiveButton = ActionItem(this.getString(R.string.enable)) {
                    // Stores the biometric flag, then finishes with the same result; the suspend call needs a coroutine.
                    lifecycleScope.launch {
                        // The flag is stored before the activity finishes, so finishing waits for
                        // this suspend call.
                        presenter.setBiometricEnabled(true)
                        val activity = requireActivity()
                        activity.setResult(-1)
                        activity.finish()
                    }
                },
                negativeButton = ActionItem(this.getString(R.string.not_now)) {
                    // Declining finishes with the same result and leaves the biometric flag
                    // unchanged.
                    val activity = requireActivity()
                    activity.setResult(-1)
                    activity.finish()
                },
                cancelable = false
        )
    }
}

package app.login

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
import timber.log.Timber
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

    override val layoutId: Int = R.layout.pin_screen

    /**
     * Lazy because resources need an attached fragment; both values are read on first use, in
     * milliseconds.
     */
    val loadingDelay = lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    val errorDelay = lazy { resources.getInteger(android.R.integer.config_longAnimTime).toLong() }

    // Posted with a delay so the progress bar only appears for slow operations
    private val showProgressRunnable = Runnable { binding.progressBar.setVisible(true) }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PinScreenBinding
    /**
     * Order does not decide the digit, since DigitCoroutine reads it from each button.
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
        // Set before any view or coroutine exists, because the presenter calls back through view.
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
        // Reset so a recreated view can start auth again, and drop the fingerprint view so the
        // destroyed view isn't kept.
        this.presenter.authStarted = false
        (this.biometricUtil as FingerprintAuth).views.iconView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and lifecycleScope cancels it if the fragment is destroyed.
        lifecycleScope.launch(block = ToggleCoroutine(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One shared listener; each tap launches its own coroutine for that button's digit.
        val digitListener = View.OnClickListener { clicked ->
            lifecycleScope.launch(block = DigitCoroutine(clicked, this))
        }
        buttons.forEach { btn -> btn.setOnClickListener(digitListener) }
        binding.backspaceImgButton.setOnClickListener {
            this.presenter.onBackspacePressed()
        }
        this.binding.subtitleText.setText(R.string.enter_pin_desc)
        this.binding.logout.visibility = View.VISIBLE
        this.binding.logout.setOnClickListener {
            this.presenter.view.finishAuth()
        }
        this.binding.fingerPrint.setOnClickListener {
            this.presenter.showFingerprintPrompt()
        }
        // Launched after all listeners are set, so presenter callbacks find a ready view.
        lifecycleScope.launch(block = LoadingCoroutine(this))
    }

    override fun setTitle(title: String?) {
        binding.titleText.setText(title)
    }

    fun setButtonsEnabled(enabled: Boolean) {
        buttons.forEach { btn -> btn.isEnabled = enabled }
        binding.logout.isEnabled = enabled
        binding.backspaceImgButton.isEnabled = enabled
    }

    override fun showNetworkError(@StringRes errorMessage: Int) {
        val resources = getString(errorMessage)
        showSnackbar(0, this, resources)
    }

    override fun performOperation(operation: AuthEvent) {
        (this.biometricUtil as FingerprintAuth).handleOperation(operation)
    }

    override fun resetFingerAnimation() {
        this.binding.pinIndicator.reset()
    }

    override fun stopFingerAnimation() {
        this.binding.pinIndicator.stop()
    }

    override fun startFingerAnimation() {
        this.binding.pinIndicator.start()
    }

    override fun showMessageRes(@StringRes message: Int) {
        showStatus(getString(message))
    }

    override fun showLoading() {
        // The bar appears only if hideLoading doesn't run within loadingDelay, but input is
        // blocked at once.
        binding.progressBar.postDelayed(showProgressRunnable, loadingDelay.value)
        this.setButtonsEnabled(false)
    }

    override fun hideLoading() {
        // Drop the pending runnable first, or it could show the bar after it was hidden.
        binding.progressBar.removeCallbacks(showProgressRunnable)
        binding.progressBar.setVisible(false)
        this.setButtonsEnabled(true)
        binding.backspaceImgButton.setVisible(true)
    }

    override fun onCancelAuth() {
        this.performOperation(AuthEvent.CANCEL_AUTH)
        this.setTitle(null)
        // onAuthCancelled is a suspend call, so it runs in lifecycleScope.
        lifecycleScope.launch { presenter.onAuthCancelled() }
    }

    override fun showTags(tags: Array<BottomSheetItem>) {
        // The tag check keeps repeated calls from stacking a second sheet.
        if (childFragmentManager.findFragmentByTag("dialog-tag") == null) {
                val dialog = BottomSheetDialog2.newInstance(null, *tags)
                dialog.show(childFragmentManager, "dialog-tag")
        }
    }

    override fun onResult(result: String?) {
        val presenter = this.presenter
        // Only this result is expected; any other value, including null, throws.
        if (result != "tag-show-credentials") {
            throw IllegalArgumentException()
        }
        presenter.view.finishAuth()
    }

    override fun finishAuth() {
        // Does nothing when detached. The session is cleared before the welcome screen opens.
        this.getActivity()?.let {
            this.securityHub.clearSession()
            this.navigator.openWelcome(this.requireContext(), AuthMode.NOT_SPECIFIED)
            it.finish()
        }
    }

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    fun showMessage(message: String) {
        showAlertDialog(
                this.requireContext(),
                message = message,
                buttonActionItem = ActionItem(getString(R.string.ok)) {
                },
                cancelable = false
        )
    }

    override fun showLockedMessage() {
        showMessage(getString(R.string.too_many_failed_auth_attempts))
    }

    override fun showGenericError() {
        // Returns quietly when detached, where requireContext would throw.
        val context = this.context ?: return
        showMessage(context.getString(R.string.generic_error))
    }

    override fun showAlert(msg: String?) {
        showAlertDialog(this.requireContext(), message = msg)
    }

    override fun initBiometrics(presenter: PinLoginPresenter) {
        (biometricUtil as FingerprintAuth).listener = presenter
        (this.biometricUtil as FingerprintAuth).prepareCipher(
                this.binding.root,
                this.binding.fingerPrint,
                this.binding.logo
        )
    }

    override fun hideFingerprint() {
        (this.biometricUtil as FingerprintAuth).views.iconView?.visibility = View.INVISIBLE
    }

    override fun showStatus(message: String) {
        this.binding.subtitleText.setText(message)
        val sDelay = this.errorDelay.value
        // Puts the default prompt back after errorDelay.
        this.binding.subtitleText.postDelayed({ binding.subtitleText.setText(R.string.enter_pin_desc) }, sDelay)
    }

    override fun navigateToMain(showSuccess: Boolean) {
        Timber.d("PROJ-2208: Navigating to main screen")
        // Finishes at once with -1 (Activity.RESULT_OK) unless success should be shown and
        // fingerprint hardware exists.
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
                buttonActionItem = ActionItem(this.getString(R.string.enable)) {
                    // Only stores the biometric flag; the suspend call needs a coroutine.
                    lifecycleScope.launch { presenter.setBiometricEnabled(true) }
                },
                secondaryButtonActionItem = ActionItem(this.getString(R.string.not_now)) {
                    val activity = requireActivity()
                    // Same result as the direct finish path above.
                    activity.setResult(-1)
                    activity.finish()
                },
                cancelable = false
        )
    }
}

/*
 * Shows a PIN lock screen in a dialog-sized window and returns RESULT_OK to its caller once the
 * user is authenticated. onCreate makes this activity the view of the injected PinLoginPresenter
 * and attaches PinButtonClickListener instances to the digit, backspace and logout keys. The
 * presenter then calls back through the PaymentView methods. Most of those callbacks launch a
 * small action object on lifecycleScope, so each one runs only while the activity is alive.
 * Biometric work goes through biometricUtil: it is cancelled in onPause and when authentication is
 * cancelled, and its listener is cleared in onDestroy.
 */
package nz.co.dravonia.app.ui.lock

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.videocall.support.GeneratedActivityBase
import auth.AuthEvent
import auth.BiometricUtil
import auth.FingerprintAuth
import app.profile.email.EnabledBackPressCallback
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.PinScreenBinding
import app.dialog.BottomSheetDialog2
import app.dialog.BottomSheetItem
import app.dialog.StringResultListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications2.LocalAuthenticationManager
import app.lock.BackspaceJob
import app.lock.LockDialogBiometricSetup
import app.lock.LockDialogCloseAction
import app.lock.LockDialogHideAction
import app.lock.LockDialogSetText
import app.lock.LockDialogShowAction
import app.lock.PinButtonClickListener
import app.lock.ShowLockJob
import timber.log.Timber
import app.login.PaymentView
import app.login.PinLoginPresenter
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.welcome.SplashActivity
import nz.co.dravonia.app.ui.widgets.PINButton
import app.security.SecurityHub

/**
 * Also receives bottom sheet results through StringResultListener.onResult.
 */
class LockDialogActivity : GeneratedActivityBase(2), PaymentView, StringResultListener {

    @Inject
    lateinit var presenter: PinLoginPresenter

    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var securityHub: SecurityHub

    @Inject
    lateinit var localAuthenticationManager: LocalAuthenticationManager

    @Inject
    lateinit var navigator: Navigator2

    lateinit var binding: PinScreenBinding

    lateinit var buttons: List<PINButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // On API 26 (O) the default orientation is kept; on every other version the window follows
        // the orientation of the activity underneath.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        // This must run before super.onCreate and setContentView, because window features cannot
        // be requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = PinScreenBinding.inflate(layoutInflater, null)

        // Digit keys, one to nine, then zero
        buttons = listOf(binding.keyButton1, binding.keyButton2, binding.keyButton3,
                binding.keyButton4, binding.keyButton5, binding.keyButton6,
                binding.keyButton7, binding.keyButton8, binding.keyButton9,
                binding.keyButton0)

        setContentView(binding.scrollView)

        securityHub.timeoutManager.resetAutoSignInteraction()
        // This is set before the click listeners are attached, so presenter callbacks caused by a
        // key press always reach this activity.
        presenter.view = this

        binding.backspaceImgButton.setOnClickListener(
                PinButtonClickListener(this, 1)
        )

        // All ten digit keys share one listener with mode 0. The backspace key uses mode 1 and the
        // logout key (forgot PIN / different user) uses mode 2.
        val digitListener = PinButtonClickListener(this, 0)
        buttons.forEach { button ->
            button.setOnClickListener(digitListener)
        }

        binding.subtitleText.text = getString(R.string.forgot_pin)
        binding.logout.isVisible = true
        binding.logout.setOnClickListener(
                PinButtonClickListener(this, 2)
        )
        // Registered with this activity as lifecycle owner, so back presses are routed to
        // EnabledBackPressCallback while the activity is started.
        onBackPressedDispatcher.addCallback(this, EnabledBackPressCallback(true))

        // Shrink the window so the activity is shown as a dialog
        val params = window.attributes
        // The size is the full display in pixels minus the two dimension resources. For a 1080 x
        // 2340 display where d_20dp resolves to 60 px and d_60dp to 180 px, the window becomes
        // 1020 x 2160.
        params.width = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.d_20dp)
        params.height = resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.d_60dp)
        window.attributes = params
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white_background))
    }

    override fun showOptionsDialog(items: Array<BottomSheetItem>) {
        // The tag check keeps a second bottom sheet from stacking on top of one that is already
        // showing.
        if (supportFragmentManager.findFragmentByTag("dialog-tag") == null) {
            val frag = BottomSheetDialog2.newInstance(null, *items)
            frag.show(supportFragmentManager, "dialog-tag")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (biometricUtil as FingerprintAuth).listener = null
        presenter.authStarted = false
    }

    override fun onPause() {
        super.onPause()
        // Any biometric operation in progress is cancelled whenever the activity leaves the
        // foreground.
        performBiometricOperation(AuthEvent.CANCEL_AUTH)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { BackspaceJob(this@LockDialogActivity)() }
    }

    fun showSnackbar(msg: String) {
        Snackbar.make(binding.scrollView, msg, Snackbar.LENGTH_LONG).show()
    }

    fun showSnackbarRes(id: Int) {
        showSnackbar(getString(id))
    }

    override fun showErrorMessage(msg: String) {
        showErrorDialog(msg)
    }

    fun goToSplash() {
        // The session is cleared before SplashActivity starts, and finish removes this dialog from
        // the back stack.
        securityHub.clearSession()
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    fun showErrorDialog(error: String) {
        // The dialog is not cancelable, so only its OK button (added by showAlertDialog) dismisses
        // it.
        showAlertDialog(this, message = error, cancelable = false)
    }

    override fun onAuthenticated(isPincodeBiometric: Boolean) {
        // The result must be set before finish for the caller to receive RESULT_OK.
        // handleAuthentication always gets false here, because isPincodeBiometric is not read.
        setResult(RESULT_OK)
        localAuthenticationManager.handleAuthentication(false)
        finish()
    }

    fun onDismiss() {
        // ignore
    }

    override fun showPinMismatch() {
        val error = getString(R.string.pin_is_incorrect)
        showErrorDialog(error)
    }

    override fun checkLockStatus() {
        // The action object itself is the coroutine body. The cast to a suspend CoroutineScope
        // receiver lambda lets launch accept it, and it fails at runtime if the class does not
        // implement that function type.
        lifecycleScope.launch(block = LockDialogCloseAction(this@LockDialogActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun showBiometricError() {
        val error = getString(R.string.authentication_error_unknown)
        showErrorDialog(error)
    }

    fun onPinLengthChanged(length: Int) {
    }

    override fun performBiometricOperation(operation: AuthEvent) {
        biometricUtil.handleOperation(operation)
    }

    /**
     * Only the "tag-show-credentials" result is expected; any other value, including null, throws
     * IllegalArgumentException.
     */
    override fun onResult(result: String?) {
        when (result) {
            "tag-show-credentials" -> goToSplash()
            else -> throw IllegalArgumentException()
        }
    }

    override fun onPresenterReady(presenter: PinLoginPresenter) {
        lifecycleScope.launch(block = LockDialogBiometricSetup(this@LockDialogActivity, presenter, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onAuthCancelled() {
        // The biometric cancel runs at once. resetPin and ShowLockJob each launch a coroutine on
        // lifecycleScope, started in that order.
        performBiometricOperation(AuthEvent.CANCEL_AUTH)
        resetPin(null)
        lifecycleScope.launch { ShowLockJob(this@LockDialogActivity)() }
    }

    override fun refreshPinState() {
        lifecycleScope.launch(block = LockDialogShowAction(this@LockDialogActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showInfoMessage(message: String?) {
    }

    /**
     * A null text is passed on unchanged to LockDialogSetText, as onAuthCancelled does.
     */
    override fun resetPin(text: String?) {
        lifecycleScope.launch(block = LockDialogSetText(this@LockDialogActivity, text, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun loadSecurityState() {
        lifecycleScope.launch(block = LockDialogHideAction(this@LockDialogActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getContext(): Context = this

    /**
     * This screen has no loading indicator, so showLoading and hideLoading do nothing.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

package app.notifications

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import app.conversation6.ServiceRefHolder
import app.dialog.BottomSheetDialog2
import app.dialog.BottomSheetItem
import app.dialog.StringResultListener
import app.inject.AppScope
import app.profile.sync.SessionTimeoutManager
import app.security.SecurityHub
import navigation.AppNavigator
import navigation.Navigator2
import nz.co.dravonia.app.R
import preferences.DeviceSettingsProvider
import videocall.BaseFragment

/**
 * The security settings (SecuritySettingActivity): change password (ChangePasswordActivity, whose
 * success signs the user in again), change PIN (the PIN set-up), fingerprint login on or off, and
 * the auto-lock: after how many minutes without use the app asks for the PIN again (the session
 * timeout's inactivity period). Its callers (OpenPasswordAction,
 * ActivityResultHandler, DeviceSpecsLoader) read the members below.
 */
class ProfileSettingsFragment : BaseFragment(), StringResultListener {
    override val layoutResId = R.layout.fragment_security_settings

    lateinit var navigator: Navigator2
    lateinit var deviceSpecsRepo: ServiceRefHolder
    lateinit var deviceSettingsProvider: DeviceSettingsProvider
    lateinit var secureHub: SecurityHub
    lateinit var timeoutManager: SessionTimeoutManager

    /** Change password; its result (kind 1) signs the user out to sign in with the new password. */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /** The PIN set-up; its result (kind 0) confirms the new PIN. */
    val setPinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val graph = (generatedComponent() as AppScope).singletonComponent
        navigator = graph.navigatorProvider.get() as Navigator2
        deviceSpecsRepo = graph.serviceRefHolder.get() as ServiceRefHolder
        deviceSettingsProvider = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        secureHub = graph.securityHubProvider.get() as SecurityHub
        timeoutManager = graph.timeoutManagerProvider.get() as SessionTimeoutManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change password (OpenPasswordAction 0): ChangePasswordActivity, its result handled by launcher.
        view.requireViewById<View>(R.id.change_password).setOnClickListener { OpenPasswordAction(this, 0)() }
        // The PIN set-up, as OpenPasswordAction opens it (key 1).
        view.requireViewById<View>(R.id.change_pin).setOnClickListener {
            (navigator as AppNavigator).setPin(requireContext(), false, setPinLauncher)
        }
        val fingerprint = view.requireViewById<SwitchCompat>(R.id.fingerprint_switch)
        fingerprint.isChecked = deviceSettingsProvider.isFingerprintLoginEnabled
        fingerprint.setOnCheckedChangeListener { _, checked -> deviceSettingsProvider.setFingerprintLoginEnabled(checked) }
        view.requireViewById<View>(R.id.auto_lock).setOnClickListener { showAutoLockChoices() }
        showAutoLock()
    }

    private fun showAutoLock() {
        requireView().requireViewById<TextView>(R.id.auto_lock_value).text =
            getString(R.string.security_auto_lock_minutes, timeoutManager.inactivityPeriod)
    }

    private fun showAutoLockChoices() {
        if (childFragmentManager.findFragmentByTag(AUTO_LOCK_TAG) != null) return
        val items = AUTO_LOCK_MINUTES.map { BottomSheetItem(it.toString(), getString(R.string.security_auto_lock_minutes, it)) }
        BottomSheetDialog2.newInstance(getString(R.string.security_auto_lock), *items.toTypedArray())
            .show(childFragmentManager, AUTO_LOCK_TAG)
    }

    /** The chosen auto-lock period (the sheet's tag is its minutes). */
    override fun onResult(result: String?) {
        val minutes = result?.toLongOrNull() ?: return
        timeoutManager.setInactivityPeriod(minutes)
        (childFragmentManager.findFragmentByTag(AUTO_LOCK_TAG) as? BottomSheetDialog2)?.dismiss()
        showAutoLock()
    }

    companion object {
        const val AUTO_LOCK_TAG = "dialog-auto-lock-tag"
        val AUTO_LOCK_MINUTES = listOf(1L, 5L, 15L, 30L, 60L)
    }
}

/** Clears the signed-in session's data on the device (after a password change, before signing in again). */
internal fun SecurityHub.clear() = clearSession()

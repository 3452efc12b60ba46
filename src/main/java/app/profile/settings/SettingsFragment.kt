/*
 * Runs the profile settings screen: it binds a ProfileBinding and wires each row to a navigator
 * call or a SettingsClickListener. It renders three SettingsViewModel flows (user info,
 * verify-phone state, update availability) only while the view is resumed. Tag strings from the
 * log-out bottom sheet and the do-not-disturb options all reach onResult, which locks to sign-in,
 * signs out and restarts, or sets do-not-disturb behind a modal loading dialog. It also copies a
 * date-named log file from the cache directory into public Downloads, through MediaStore on
 * Android 11 and later, or on older versions after the storage permission is granted. The view
 * model is refreshed on every resume and whenever the repository's user changes.
 */
package app.profile.settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.ProfileBinding
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.StringResultListener
import navigation.Navigator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import app.dialog.OptionSheets as AppUtils
import nz.co.dravonia.app.infrastructure.utils.createEnglishDateFormat
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.infrastructure.utils.DialogUtils
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.ViewUtils
import app.permissions.PermissionsService
import app.security.SecurityHub
import videocall.BaseActivity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.welcome.AuthMode
import app.ui.profile2.ProfileDetails
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.ImageSize
import nz.co.dravonia.app.ui.welcome.SplashActivity
import nz.co.dravonia.app.ui.widgets.ProfileImageView

/**
 * As a StringResultListener it receives option tags in onResult, and showLogOutOption also passes
 * its own sheet result straight into onResult.
 */
class SettingsFragment : InjectableFragment(),
    StringResultListener {
    override val layoutResId = R.layout.fragment_settings

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appSettings: Marker

    @Inject lateinit var permissionsService: PermissionsService

    @Inject lateinit var securityHub: SecurityHub

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation.
     */
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Activity result launchers must be registered while the fragment is being created, which is
     * why this is a property initializer and not set up in a click handler.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Assigned in onViewCreated; every method that touches it, such as showDoNotDisturbUntil or
     * showDoNotDisturbTime, must run only after that.
     */
    lateinit var binding: ProfileBinding
    /**
     * Built on first use by showLoadingDialog and then reused, so only one loading dialog exists
     * per fragment.
     */
    var loadingDialog: AlertDialog? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileBinding.bind(view)
        // The version text is a fixed literal passed into the version_feedback format string.
        binding.tvVersion.text = getString(R.string.version_feedback, "3.1.6(35616)")

        // The developer options block starts hidden, and nothing in this screen makes it visible.
        ViewUtils.setVisible(binding.developerOptionsContent, false)



        binding.clLogOut.setOnClickListener { showLogOutOption() }
        binding.myInfo.setOnClickListener {
            navigator.goToEditProfile()
        }
        binding.clNotification.setOnClickListener {
            navigator.openNotification(requireContext())
        }
        binding.clDoNotDisturb.setOnClickListener { navigator.goToDNDList(showOppositeOption = false) }
        binding.exportLogToDownloads.setOnClickListener { exportLogToDownloads() }
        binding.clBlockList.setOnClickListener {
            navigator.goToBlockList()
        }
        binding.clContactUs.setOnClickListener {
            navigator.goToContactUsFeedback()
        }
        binding.clUpdateApp.setOnClickListener {
            navigator.goToUpdateApp(requireContext())
        }
        // The rows of the screens SettingsClickListener opens (its index picks the screen).
        binding.clGeneral.setOnClickListener(SettingsClickListener(this, 11))
        binding.clSecurity.setOnClickListener(SettingsClickListener(this, 13))
        binding.clShareProfile.setOnClickListener(SettingsClickListener(this, 0))
        binding.addColleagesLabel.setOnClickListener(SettingsClickListener(this, 17))
        binding.clVerifyPhoneNumber.setOnClickListener(SettingsClickListener(this, 7))
        binding.clTerms.setOnClickListener(SettingsClickListener(this, 15))
        binding.clPrivacyPolicy.setOnClickListener(SettingsClickListener(this, 16))
        binding.clNotificationLog.setOnClickListener(SettingsClickListener(this, 4))
        binding.clSignalrLog.setOnClickListener(SettingsClickListener(this, 5))

        // This runs in the view's scope, so user changes call refresh only while the view exists.
        viewModel.repository.observeUser()
            .onEach { viewModel.refresh() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each flow is gated by flowWithLifecycle at RESUMED, so collection is cancelled when the
        // view pauses and starts again when it resumes, and collectors never write to a stopped
        // view.
        with(viewModel) {
            // filterNotNull holds back rendering until the view model has user info.
            userInfo.filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { info ->
                    binding.tvYourPlace.text = info.mainPlaceName
                    binding.tvYourName.text = info.titleName
                    binding.imvProfile.setModelProfile(info)
                    // The do-not-disturb switch is on while the end time is still ahead.
                    binding.doNotDisturbSwitch.isChecked = info.doNotDisturbToUtc?.after(Date()) == true
                    showDoNotDisturbUntil(info.doNotDisturbToUtc)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            isVerifyPhoneAllowed
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    // The expiry text is parsed as HTML in legacy mode, so any markup inside
                    // expiredAtDateString is styled and not shown literally.
                    when (it) {
                        is AllowOptionalVerifyState.Allowed -> {
                            ViewUtils.setVisible(binding.clVerifyPhoneNumber, true)
                            binding.verifyPhoneStatus.text =
                                HtmlCompat.fromHtml(it.expiredAtDateString, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                        AllowOptionalVerifyState.NotAllowed -> ViewUtils.setVisible(binding.clVerifyPhoneNumber, false)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            checkVersion
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    // GONE removes the update row from the layout entirely instead of leaving an
                    // empty gap.
                    binding.clUpdateApp.visibility = if(it) View.VISIBLE else View.GONE
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }



    /**
     * The refresh runs in the fragment's lifecycleScope, so data reloads on every return to the
     * screen as well as on user changes.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            viewModel.refresh()
        }
    }

    /**
     * Lock calls onManualLogOut and then opens sign-in without clearing the session, while
     * switch-user and forget-me both do a full sign-out. A null or unknown tag falls through and
     * does nothing. The !! depends on getOptionFromTag recognising each of the five listed tags.
     */
    override fun onResult(result: String?) {
        when (result) {
            "tag-lock" -> {
                securityHub.onManualLogOut()
                navigator.goFromBaseToSign(requireContext(), resultLauncher)
            }
            "tag-switch-user" -> signOutAndRestart()
            "tag-log-out-forget-me" -> signOutAndRestart()
            DoNotDisturbValue.Hour1.tag,
            DoNotDisturbValue.Hour8.tag,
            DoNotDisturbValue.Hour48.tag,
            DoNotDisturbValue.Days7.tag,
            DoNotDisturbValue.UntilITurnItBackOn.tag -> setDnd(DoNotDisturbValue.getOptionFromTag(result)!!)
        }
    }

    /**
     * context?.let skips the sheet when the fragment is already detached. The chosen tag, or null
     * if nothing is picked, is awaited in the coroutine and then routed through onResult.
     */
    private fun showLogOutOption() {
        lifecycleScope.launch {
            context?.let { ctx ->
                val optionData =
                    AppUtils.getStaticBottomOptionDataLogOut(ctx)
                val result = AppUtils.showModalBottomSheet(requireContext(), optionData,)

                onResult(result)
            }
        }
    }

    /**
     * join waits for the logout job to finish before the session is cleared. The activity is then
     * finished after starting the splash screen, so Back cannot return to the signed-in settings.
     */
    fun signOutAndRestart() = lifecycleScope.launch {
        securityHub.logout().join()
        securityHub.clearSession()

        navigator.goToSplash(requireContext())
        requireActivity().finish()
    }

    /**
     * The dialog is shown before the coroutine starts, and the finally block dismisses it even if
     * setDoNotDisturb throws or the scope is cancelled.
     */
    private fun setDnd(time: DoNotDisturbValue) {
        showLoadingDialog(true)
        lifecycleScope.launch {
            try {
                viewModel.setDoNotDisturb(time)
            } finally {
                showLoadingDialog(false)
            }
        }
    }

    /**
     * Request code 1 is the one onRequestPermissionsResult listens for to retry the export.
     */
    private fun requestExportLogPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }

    /**
     * Below Android 11 without the write permission, it only asks for it and returns; a grant
     * brings control back here. The file name is the current day, month and year plus .log, so
     * every export on the same day reads the same cache file.
     */
    fun exportLogToDownloads() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!permissionsService.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestExportLogPermission()
                return
            }
        }

        val context = requireContext()
        val fileName = createEnglishDateFormat("dd-MM-yyyy").format(Date()) + ".log"
        val file = File(context.cacheDir.absolutePath, fileName)
        // Any failure during MediaStore insertion or writing shows an error dialog and returns
        // before the success toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ writes through MediaStore into the public Downloads collection
            try {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                // A null insert result ends the export silently, with no dialog and no toast.
                val uri = context.contentResolver
                    .insert(MediaStore.Files.getContentUri("external"), values) ?: return
                context.contentResolver.openOutputStream(uri)?.use {
                    // The whole cache file is read into memory in one go and written to the new
                    // Downloads entry.
                    it.write(file.readBytes())
                    it.close()
                }
            } catch (e: Exception) {
                DialogUtils.showDialogError(
                    context,
                    errorMess = "Copy log failed  from ${file.absolutePath} due to ${e.message}, contact to dev team"
                )
                return
            }
        } else {
            try {
                // The legacy path copies directly into the public Downloads folder, and
                // overwrite=true replaces an earlier copy from the same day.
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (downloadsDir != null && downloadsDir.exists()) {
                    val target = File(downloadsDir, file.name)
                    file.copyTo(target, true)
                    // The media scanner broadcast makes the copied file show up in apps that
                    // browse Downloads.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(target)
                    context.sendBroadcast(intent)
                } else {
                    DialogUtils.showDialogError(
                        context,
                        errorMess = "Downloads fold: $downloadsDir is not exists contact to dev team"
                    )
                    return
                }
            } catch (e: Exception) {
                DialogUtils.showDialogError(
                    context,
                    errorMess = "Copy log failed  from ${file.absolutePath} due to ${e.message}, contact to dev team"
                )
                return
            }
        }
        // Reached only when neither branch returned early, so the toast follows a completed copy.
        DialogUtils.showToast(this, R.string.in_app_copy_completed)
    }

    /**
     * The first call with true builds, shows and stores a non-cancelable dialog. Later calls show
     * or dismiss that same instance. A call with false before any dialog exists does nothing.
     */
    fun showLoadingDialog(isShow: Boolean = false) {
        val dialog = loadingDialog
        if (dialog == null && isShow) {
            val dialogView =
                layoutInflater.inflate(R.layout.dialog_loading, null)

            loadingDialog =
                AlertDialog.Builder(context)
                    .setTitle(null)
                    .setCancelable(false)
                    .setView(dialogView)
                    .show()
        } else {
            if (isShow) {
                dialog?.show()
            } else dialog?.dismiss()
        }
    }

    /**
     * The cases are checked in order: a null or past end hides the text, an end later today shows
     * only the time, and an end more than 604,800,000 ms (7 days) away hides the text. For
     * example, an end 3 days ahead shows as "dd MMM yyyy h:mm a", while one 8 days ahead is
     * hidden.
     */
    fun showDoNotDisturbUntil(dndUntil: Date?) {
        when {
            dndUntil == null -> hideDoNotDisturbText()
            dndUntil.time <= System.currentTimeMillis() -> hideDoNotDisturbText()
            DateUtils.isToday(dndUntil.time) -> showDoNotDisturbTime(dndUntil.formatDate("h:mm a", null))
            (dndUntil.time - System.currentTimeMillis()) > 7 * 24 * 60 * 60 * 1000 -> hideDoNotDisturbText()
            else -> showDoNotDisturbTime(dndUntil.formatDate("dd MMM yyyy h:mm a", null))
        }
    }

    fun hideDoNotDisturbText() {
        ViewUtils.setVisible(binding.doNotDisturbTo, false)
    }


    fun showDoNotDisturbTime(sTime: String) {
        ViewUtils.setVisible(binding.doNotDisturbTo, true)
        binding.doNotDisturbTo.text = getString(R.string.do_not_disturb_until, sTime)
    }

    /**
     * Only request code 1 is handled, and the export re-runs only when the first result is granted
     * and the host activity is a BaseActivity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> activity.let {
                if(it is BaseActivity && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportLogToDownloads()
                }
            }

        }
    }

    /** The avatar of the header: the user's picture (small) with their initials behind it. */
    private fun ProfileImageView.setModelProfile(info: UserInfo) {
        val picture = info.picture
        // A null picture gives a null URL, so the view is left with just the first and last name.
        setDetails(ProfileDetails(picture?.let { appSettings.resolveMediaUrl(it, ImageSize.Small) }, info.firstName, info.lastName))
    }

    // The rows' destinations, reached through the app's navigator with this screen's context.
    private fun Navigator.goToEditProfile() = openProfile(requireContext())

    /**
     * These helpers fire a SettingsClickListener with a fixed index as if its row had been tapped,
     * passing requireView(), so they work only while the fragment's view exists.
     */
    private fun Navigator.openNotification(context: Context) = SettingsClickListener(this@SettingsFragment, 14).onClick(requireView())

    private fun Navigator.goToDNDList(showOppositeOption: Boolean) = SettingsClickListener(this@SettingsFragment, 9).onClick(requireView())

    private fun Navigator.goToBlockList() = SettingsClickListener(this@SettingsFragment, 12).onClick(requireView())

    private fun Navigator.goToContactUsFeedback() = SettingsClickListener(this@SettingsFragment, 1).onClick(requireView())

    private fun Navigator.goToUpdateApp(context: Context) = SettingsClickListener(this@SettingsFragment, 8).onClick(requireView())

    /** The sign-in screen, which asks for the PIN of the signed-in user. */
    private fun Navigator.goFromBaseToSign(context: Context, launcher: ActivityResultLauncher<Intent>) =
        openAuthentication(context, null, null, null, null, null, AuthMode.SIGN_IN)

    /**
     * Starts SplashActivity with a plain intent, and signOutAndRestart then finishes the current
     * activity itself.
     */
    private fun Navigator.goToSplash(context: Context) =
        context.startActivity(Intent(context, SplashActivity::class.java))

    companion object {
        const val DEFAULT_CODE = 0
    }
}

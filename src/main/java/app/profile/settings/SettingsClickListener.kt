/*
 * Routes a click on a Settings row to its action, chosen by the integer given when the listener is
 * built rather than by the clicked view. Each branch reads the fragment's analytics, view model,
 * binding or fragment managers at click time, so the fragment must be attached, as requireContext
 * throws otherwise. Most branches start an activity or show a sheet. The sign-out and
 * do-not-disturb branches run in the fragment's lifecycleScope, so their work stops if that scope
 * is cancelled.
 */
package app.profile.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.dialog.BottomSheetItem
import app.welcome.AuthMode
import functions.StatementBinder
import kotlinx.coroutines.launch
import media.decoder.BottomSheetDialogFactory
import navigation.EntryPoint
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import nz.co.dravonia.app.ui.profile.ProfileActivity
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity
import nz.co.dravonia.app.ui.profile.settings.NotificationSettingsActivity
import nz.co.dravonia.app.ui.profile.settings.SecuritySettingActivity
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity
import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsActivity
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyActivity
import nz.co.dravonia.app.ui.verification.phone.createPhoneVerificationIntent
import nz.co.dravonia.app.infrastructure.utils.openPlayStoreListing
import profile.ContactProfileSheet
import share.ShareProfileArgs
import videocall.BaseActivity
import videocall.VideoCallBaseActivity

/**
 * Click listener for the various items in the Settings screen
 */
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val navigator: Int
) : View.OnClickListener {

    /**
     * Handles the click of the item selected by [navigator]
     */
    override fun onClick(view: View) {
        (fun(i: Int) {

            // The clicked view is ignored, and i is always the navigator value passed at
            // construction, so each row needs a listener built with its own number. Values with no
            // branch here, such as 3, fall to the else branch.
            when (i) {
                0 -> {
                    val tracker = fragment.analytics
                    val event = AnalyticsEvent.BUTTON_CLICK
                    val paramKey = AnalyticsParam.BUTTON_ID.id
                    // The button id recorded for this click is fixed text. The cast on the next
                    // line throws ClassCastException if analytics is not an AnalyticsTracker.
                    val bundle = bundleOf(paramKey to "open_share_profile_from_settings")

                    (tracker as AnalyticsTracker).logEvent(event, bundle)
                    // The sheet is built with a null argument. Its own toString() serves as its
                    // fragment-manager tag, so the tag differs per instance and does not stop a
                    // second sheet from showing.
                    val sheet = ContactProfileSheet.newInstance(ShareProfileArgs(null))
                    sheet.show(fragment.childFragmentManager, sheet.toString())
                }

                1 -> {
                    val viewModel = fragment.viewModel
                    // The configured text becomes the mailto recipient. When user info is loaded,
                    // the user's name and email go into the message body as separate lines after a
                    // leading newline.
                    val username = viewModel.configProvider.text
                    val userInfoFlow = viewModel.userInfoFlow
                    // With no user info loaded, both values fall back to empty text,
                    // giving "\n\n".
                    val fullName = userInfoFlow.value?.let { PersonNameFormatter.formatFullNameWithTitle(it) } ?: ""
                    val subject = "\n" + fullName + "\n" + (userInfoFlow.value?.email ?: "")
                    // SENDTO with a mailto URI limits the choice to email apps, and createChooser
                    // makes the user pick one each time.
                    val intent = Intent(
                        "android.intent.action.SENDTO",
                        Uri.fromParts("mailto", username, null)
                    )
                    intent
                        .putExtra("android.intent.extra.TEXT",
                            subject
                        )
                    fragment.startActivity(Intent.createChooser(intent, "Send email..."))
                }

                2 -> {
                        // This runs in a coroutine because refreshLocalStorage suspends. Local
                        // storage is refreshed before the sign-in screen opens, and the hosting
                        // activity closes only after that, and only if it is a BaseActivity.
                        fragment.lifecycleScope.launch {
                            fragment.securityHub.refreshLocalStorage()
                            StatementBinder.navigateToAuth(
                                fragment.navigator,
                                fragment.requireContext(),
                                AuthMode.SIGN_IN
                            )
                            (fragment.activity as? BaseActivity)?.closeActivity()
                        }
                }

                // Branches 4 to 8 each start a screen or hand off to a fragment or context helper,
                // with no result handled here.
                4 -> fragment.startActivity(Intent(fragment.requireContext(), NotificationLogActivity::class.java))

                5 -> fragment.startActivity(Intent(fragment.requireContext(), SignalRLogActivity::class.java))

                6 -> fragment.exportLogToDownloads()

                7 -> fragment.startActivity(
                    createPhoneVerificationIntent(
                        false,
                        EntryPoint.PROFILE,
                        fragment.requireContext()
                    )
                )

                8 -> fragment.requireContext().openPlayStoreListing()

                9 -> {
                    fragment.lifecycleScope.launch {
                        // The switch's current state picks the action. When it is checked, the tap
                        // sends Disabled to turn do-not-disturb off. When it is unchecked, the tap
                        // shows the duration picker instead.
                        if (fragment.binding.doNotDisturbSwitch.isChecked) {
                            DoNotDisturbValue.Disabled.let {
                                // The loading dialog is hidden on both the success path and the
                                // failure path of the request.
                                fragment.showLoadingDialog(true)
                                fragment.lifecycleScope.launch {
                                    fragment.viewModel.fetchDoNotDisturbUntil(it).onSuccess {
                                        fragment.showLoadingDialog(false)
                                        // On success, the returned end time, which may be null, is
                                        // passed to the fragment to display.
                                        fragment.showDoNotDisturbUntil(it)
                                    }.onFailure {
                                        fragment.showLoadingDialog(false)
                                        // A NoInternetException shows a snackbar, and any other
                                        // failure shows the generic error alert.
                                        when (it) {
                                            is NoInternetException -> {
                                                nz.co.dravonia.app.infrastructure.utils.showSnackbarRes(
                                                    fragment,
                                                    R.string.no_internet
                                                )
                                            }
                                            else -> {
                                                nz.co.dravonia.app.infrastructure.utils.showAlertDialog(
                                                    fragment.requireContext(),
                                                    message = fragment.getString(R.string.default_error_message)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Five durations are offered, from one hour up to until turned back
                            // on. Each item carries the value's tag as its key and its display
                            // string as its label.
                            val items = arrayOf(
                                BottomSheetItem(
                                    DoNotDisturbValue.Hour1.tag,
                                    fragment.getString(DoNotDisturbValue.Hour1.display)
                                ),
                                BottomSheetItem(
                                    DoNotDisturbValue.Hour8.tag,
                                    fragment.getString(DoNotDisturbValue.Hour8.display)
                                ),
                                BottomSheetItem(
                                    DoNotDisturbValue.Hour48.tag,
                                    fragment.getString(DoNotDisturbValue.Hour48.display)
                                ),
                                BottomSheetItem(
                                    DoNotDisturbValue.Days7.tag,
                                    fragment.getString(DoNotDisturbValue.Days7.display)
                                ),
                                BottomSheetItem(
                                    DoNotDisturbValue.UntilITurnItBackOn.tag,
                                    fragment.getString(DoNotDisturbValue.UntilITurnItBackOn.display)
                                )
                            )
                            // The picker is shown only when no fragment with this tag is found in
                            // the child manager, so a tap while one is already there opens no
                            // second picker.
                            if (fragment.childFragmentManager.findFragmentByTag("dialog-doNotDisturb-tag") == null) {
                                BottomSheetDialogFactory.newInstance(
                                    fragment.context?.getString(R.string.do_not_disturb),
                                    *items
                                ).show(fragment.childFragmentManager, "dialog-doNotDisturb-tag")
                            }
                        }
                    }
                }

                10 -> fragment.startActivity(Intent(fragment.requireContext(), ProfileActivity::class.java))

                // Branches 11 to 14 differ only in the settings activity they start through the
                // fragment's context.
                11 -> {
                        val context = fragment.requireContext()
                        context.startActivity(Intent(context, GeneralSettingsActivity::class.java))
                }

                12 -> {
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, PrivacyActivity::class.java))
                }

                13 -> {
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, SecuritySettingActivity::class.java))
                }

                14 -> {
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, NotificationSettingsActivity::class.java))
                }

                // Branches 15 and 16 open, in a Custom Tab, the URL text held in each string
                // resource. Uri.parse does not check that text.
                15 -> CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(fragment.getString(R.string.config_tag_exit_code)))

                16 -> CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(fragment.getString(R.string.master_tag_command)))

                else -> {
                    fragment.navigator
                    // This fallback handles every number without its own branch and opens the
                    // add-colleagues screen from the host activity. requireActivity throws if the
                    // fragment is detached.
                    val context = fragment.requireActivity()
                    context.startActivity(Intent(context, AddColleaguesActivity::class.java))
                }
            }
        }).invoke(navigator)
    }
}

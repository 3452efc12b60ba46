/*
 * Routes click handling for many screens through one listener: the action number given at
 * construction picks a branch in onClick, and that branch casts host to the dialog, fragment,
 * binding or activity it expects. Each branch then does that screen's click work, such as
 * dismissing or finishing, starting activities or result launchers, sending input to a view model,
 * or launching a coroutine. Branches share no state, and the only state is the two constructor
 * values, fixed at creation.
 */
package app.dialog

import accountcreate.PhoneNumberEntered
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.either.None
import app.either.ResourceText
import app.either.Some
import app.notifications.NotificationSettingsFragment
import app.repository2.LoggedIn
import ui.signup.profile.NextSelected
import app.welcome.AuthMode
import chat.ConversationFragments
import com.google.android.material.switchmaterial.SwitchMaterial
import contactdialogs.ConfirmActionDialog
import contactdialogs.ContactDetailsDialog
import conversation.ConversationInfoFragment
import conversations.ConversationListFragment
import jf.CreatePasswordFragment
import databinding.ConversationHeaderBinding
import forgotpassword.ForgotPasswordFragment
import fragments.FragmentNavigation
import ralnorel.RalnoRelCodeEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mediapicker.MediaPickerFragment
import newchat.NewChatIntents
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.emr.ClinicalRecordFragment
import nz.co.dravonia.app.ui.emr.ExportServiceFragment
import nz.co.dravonia.app.ui.library.media.picker.PickMediaActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity
import nz.co.dravonia.app.ui.profile.ProfileActivity
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity
import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationEndFragment
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationConfirmFragment
import nz.co.dravonia.app.ui.welcome.signup.CountryUnavailableFragment
import nz.co.dravonia.app.ui.welcome.signup.acountcreate.AccountCreateFragment
import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment
import nz.co.dravonia.app.ui.workspace.WorkspaceRemovedFragment
import patient.PatientDetailsFragment
import photos.PhotoUploadFragment
import preferences.SettingsActionFragment
import routing.NavigationExtensions
import screens.CloseScreenFragment
import teams.TeamsFragment
import workspace.WorkspaceOptionsFragment

/**
 * Holds one action and one host per instance, so each clicked view needs its own dispatcher. host
 * must match the type its action's branch casts to, or the click throws ClassCastException before
 * that branch does anything.
 */
class OnClickDispatcher(val action: Int, val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (host as InfoBottomSheet).dismiss()
            1 -> {
                val fragment = host as ClinicalRecordFragment
                fragment.activity?.onBackPressedDispatcher?.b()
            }
            2 -> {
                val fragment = host as ExportServiceFragment
                fragment.activity?.onBackPressed()
            }
            // The launcher's input is Unit, and its result goes to the callback the fragment
            // registered it with.
            3 -> (host as PatientDetailsFragment).createPatientDetailsLauncher.launch(Unit)
            4 -> {
                val fragment = host as PhotoUploadFragment
                // The gallery is launched from the presenter's attached view, not from host, so
                // that view must also be a PhotoUploadFragment.
                val photoFragment = fragment.presenter.attachedView as PhotoUploadFragment
                val context = photoFragment.requireContext()
                val intent = Intent(context, GalleryActivity::class.java)
                // Caps the gallery selection at 20 photos through the extra-max-num-photos key.
                intent.putExtra("extra-max-num-photos", 20)
                photoFragment.pickPhotosLauncher.launch(intent)
            }
            5 -> {
                val fragment = host as MediaPickerFragment
                val presenter = fragment.presenter
                val selected = presenter.selectedMedia
                // With nothing selected the click does nothing, and the activity stays open with
                // no result set.
                if (selected.size > 0) {
                    val list = selected.toList()
                    val listener = (presenter.attachedView as MediaPickerFragment).listener
                    // A null listener also drops the click, so no result is set and nothing is
                    // finished.
                    if (listener != null) {
                        val activity = listener as PickMediaActivity
                        val intent = Intent()
                        // Copies the extras this activity was started with into the result, so the
                        // caller gets back its own extras plus the selection.
                        intent.putExtras(activity.intent)
                        // The selection is copied into an ArrayList because
                        // putParcelableArrayListExtra accepts only that type.
                        intent.putParcelableArrayListExtra("extra-selected-media", ArrayList(list))
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            6 -> {
                val fragment = host as ConversationListFragment
                // Fails fast when the navigator was never injected.
                fragment.navigator
                val activity = fragment.requireActivity()
                activity.startActivity(NewChatIntents.createIntent(activity, null, null, null, null))
            }
            7 -> {
                val content = (host as ConversationHeaderBinding).expandableContent
                // Flips the expandable area: if it is VISIBLE, false is passed; if it is INVISIBLE
                // or GONE, true is passed.
                ViewUtils2.setVisible(content, content.visibility != View.VISIBLE)
            }
            8 -> {
                val fragment = host as ConversationInfoFragment
                val activity = fragment.requireActivity() as ConversationActivity
                val conversationId = fragment.conversationId
                FragmentNavigation.showFragment(
                    activity,
                    ConversationFragments.newInstance(conversationId, "", Bundle())
                )
                val supportFragmentManager = activity.supportFragmentManager
                // Applies any fragment transactions still queued before onClick returns, rather
                // than on a later pass of the main thread.
                supportFragmentManager.executePendingTransactions()
            }
            9 -> {
                val fragment = host as TeamsFragment
                // Fails fast when the navigator was never injected.
                fragment.navigator
                val context = fragment.requireActivity()
                val intent = Intent(context, TeamDetailsActivity::class.java)
                // Starts TeamDetailsActivity with is_add_new set to true.
                intent.putExtra("is_add_new", true)
                context.startActivity(intent)
            }
            10 -> {
                val activity = host as PopUpNotificationActivity
                try {
                    // When logged in, finishAffinity closes this activity and those below it in
                    // the task before the auth screen opens. When not logged in, the task is left
                    // as it is.
                    if (activity.loginStatusRepo.loginStatus is LoggedIn) {
                        activity.finishAffinity()
                    }
                    NavigationExtensions.openAuth(activity.navigator, activity, AuthMode.SIGN_IN)
                    activity.closeNotification()
                } catch (e: Exception) {
                    NavigationExtensions.openAuth(activity.navigator, activity, AuthMode.SIGN_IN)
                    activity.closeNotification()
                }
            }
            11 -> (host as ConfirmActionDialog).Z(false, false)
            12 -> (host as ContactDetailsDialog).Z(false, false)
            13 -> {
                val fragment = host as NotificationSettingsFragment
                fragment.startActivity(Intent(fragment.context, NotificationSoundActivity::class.java))
            }
            14 -> {
                val fragment = host as SettingsActionFragment
                // Runs inside the fragment's lifecycleScope, so the work is cancelled if that
                // lifecycle is destroyed before it finishes.
                fragment.lifecycleScope.launch { fragment.onActionClicked() }
            }
            15 -> {
                val fragment = host as GeneralSettingsFragment
                val viewModel = fragment.viewModel
                // The switch state is read at click time, and that value is what gets passed to
                // updateSetting.
                val checked = (fragment.binding.toggle as SwitchMaterial).isChecked
                viewModel.launchAction({ viewModel.updateSetting(checked) }, null)
            }
            16 -> {
                val activity = host as GalleryActivity
                val permissions = activity.permissionsService.mediaPermissions
                // The result of the permission request goes to the callback registered with
                // permissionLauncher.
                activity.permissionLauncher.launch(permissions)
            }
            17 -> {
                val fragment = host as IdentityVerificationEndFragment
                val intent = Intent(fragment.requireContext(), ProfileActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing ProfileActivity in the task is brought
                // forward and the activities above it are finished. The intent carries EXIT set to
                // true.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("EXIT", true)
                fragment.startActivity(intent)
            }
            18 -> (host as CloseScreenFragment).activity?.finish()
            // Cancelling the dialog runs its cancel listener, if one is set, as well as dismissing
            // it.
            19 -> (host as ProfessionListFragment).specifyDialog.cancel()
            20 -> (host as ProfessionVerificationConfirmFragment).requireActivity().finish()
            21 -> {
                val fragment = host as CreatePasswordFragment
                val arguments = fragment.requireArguments()
                val viewModel = fragment.viewModel
                // requireArguments throws if the fragment has no arguments, and the !! throws if
                // the temporary password key is missing.
                val tempPassword = arguments.getString("CreatePasswordFragmentTempPw")!!
                // String resource ids of the password validation messages.
                var error: Int? = 2132018794
                val password = viewModel.password
                // Worked cases: an empty password or a blank confirmation keeps the first id.
                // "abc" confirmed as "abc" gets the length id. "abcdefgh" against "abcdefgx" gets
                // the mismatch id. Matching passwords of 8 or more characters set error to null.
                if (!password.isNullOrEmpty()) {
                    val confirmPassword = viewModel.confirmPassword
                    if (confirmPassword != null && !confirmPassword.isBlank()) {
                        error = if (viewModel.password!!.length < 8) {
                            2132018797
                        } else if (viewModel.password != viewModel.confirmPassword) {
                            2132018795
                        } else {
                            null
                        }
                    }
                }
                val errorText = if (error != null) ResourceText(error) else null
                // Some(text) or None is handed to errorEvent on every click, so a passing attempt
                // also sends None.
                viewModel.errorEvent.k(if (errorText != null) Some(errorText) else None)
                if (error == null) {
                    viewModel.isLoading.k(true)
                    // The new scope reuses viewModelScope's context, including its Job, so the
                    // save is cancelled with the view model. The io dispatcher moves the save off
                    // the main thread.
                    val scope = CoroutineScope(viewModel.viewModelScope.coroutineContext + viewModel.dispatchers.io)
                    scope.launch { viewModel.savePassword(tempPassword) }
                }
            }
            22 -> {
                val viewModel = (host as ForgotPasswordFragment).viewModel
                val request: suspend () -> Unit = { viewModel.sendResetRequest() }
                // Uncaught exceptions from the request go to the view model's exceptionHandler
                // instead of crashing the app.
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.runRequest(request, null)
                }
            }
            23 -> (host as CountryUnavailableFragment).close()
            24 -> {
                val fragment = host as AccountCreateFragment
                val viewModel = fragment.viewModel
                val phoneNumber = fragment.binding.phoneInput.text.toString()
                // Sends the raw text of the phone field with the fragment's current countryCode,
                // without checking or trimming it here.
                viewModel.onEvent(PhoneNumberEntered(phoneNumber, fragment.countryCode))
            }
            25 -> {
                val fragment = host as ProfileCreateFragment
                val viewModel = fragment.viewModel
                val firstName = fragment.binding.firstNameInput.text.toString()
                val lastName = fragment.binding.lastNameInput.text.toString()
                // Both name fields are passed exactly as typed, even when empty.
                viewModel.onEvent(NextSelected(firstName, lastName))
            }
            26 -> {
                val fragment = host as WorkspaceOptionsFragment
                fragment.lifecycleScope.launch { fragment.onActionClicked() }
            }
            27 -> {
                val fragment = host as EditWorkspaceDetailsFragment
                val navigator = fragment.navigator
                val context = fragment.requireContext()
                // Opens the workspace whose id came in the fragment's navigation args.
                NavigationExtensions.openWorkspace(navigator, context, fragment.args.workspaceId)
            }
            28 -> {
                val fragment = host as RalnoRelFragment
                val viewModel = fragment.viewModel
                val code = fragment.binding.codeInput.text.toString()
                // Sends the code field's text as typed.
                viewModel.onEvent(RalnoRelCodeEntered(code))
            }
            else -> {
                // Any action value not matched above lands here, including negative values and
                // values above 28. An empty Bundle is passed with the remove_workspace_request_key
                // key.
                val fragment = host as WorkspaceRemovedFragment
                fragment.requireActivity().supportFragmentManager
                    .a0(Bundle(0), "remove_workspace_request_key")
            }
        }
    }
}

/*
 * Packs many unrelated zero-argument actions into one function object. id picks a branch, and
 * receiver is cast to the type that branch needs. invoke returns values for factory and lookup ids
 * and sends ids 9, 17 and 21 to invokeString. Every other id goes to invokeUnit, and invoke then
 * returns Unit. A receiver of the wrong type for its id throws ClassCastException at the cast.
 */
package app.search.photos

import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.account.LogoutMenuFragment
import app.accountsettings.AccountSettingsModel
import app.common.openStartScreen
import app.conversations.ConversationListLoader
import app.datasource.ConversationLocalSource
import app.db.listedConversationTypes
import app.display.ScreenDensityView
import app.gallery.PhotoGridAdapter
import app.gallery.PhotoGridFragment
import app.gallery.SelectedPhotoAdapter
import app.listeners.ContactActionListenerHolder
import app.notifications2.LocalAuthenticationManager
import app.localauth.LocalAuthenticationPrompt
import app.logging.Logger
import app.notificationlog.NotificationLogCoroutine
import app.refresh.RefreshCoroutine
import app.refresh.RefreshViewModel
import app.repository2.ConversationDataRepository
import app.searchbar.SearchHeader
import app.searchbar.SearchPanel
import app.sections.SectionController
import app.securitysettings.BiometricSetupCallback
import app.securitysettings.SecuritySettingsActivity
import app.session.SessionEndedFragment
import app.sheet.BottomSheetOption
import app.sheet.OptionsBottomSheet
import app.transition.TransitionFragment
import app.ui.adapters.MediaSectionAdapter
import app.welcome.SplashInitCoroutine
import app.welcome.StartDestination
import app.workspace.CreateInviteCoroutine
import app.workspace.LaunchCatchingCoroutine
import app.workspace.WorkspaceDetailsFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showToast
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.lock.LockDialogActivity
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity
import nz.co.dravonia.app.ui.profile.ProfileFragment
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity
import nz.co.dravonia.app.ui.workspace.EditWorkspaceActivity
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment

// Shared no-argument action; id selects what is done with receiver
class FragmentClickLambda(val id: Int, val receiver: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch yields the value it produces. For example, id 0 builds a MediaSectionAdapter
     * from the fragment and its resolver, and side-effect-only ids yield Unit.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (id) {
            0 -> {
                val fragment = receiver as MediaSearchFragment
                MediaSectionAdapter(fragment, fragment.resolver)
            }
            3 -> {
                val model = receiver as ConversationViewModel
                // Returns whatever the interactor gives for the model's current conversationId.
                model.conversationInteractor.observeConversation(model.conversationId)
            }
            6 -> NewMediaPatientData.fromIntent((receiver as ConversationPickerActivity).intent)
            7 -> {
                // Reaches through the repository to the local DAO. Both casts require the concrete
                // ConversationDataRepository and ConversationLocalSource types.
                val repository = (receiver as ConversationListLoader).repository as ConversationDataRepository
                val localSource = repository.localSource as ConversationLocalSource
                localSource.dao.getVisibleConversations(listedConversationTypes, emptyList())
            }
            // These three ids yield a String, which invokeString chooses by id.
            9, 17, 21 -> invokeString()
            // config_longAnimTime is an Int in milliseconds, so a value of 500 is returned as
            // 500L.
            13 -> (receiver as TransitionFragment).resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            // The adapter's action listener is a ContactActionListenerHolder with id 5, bound to
            // the gallery activity.
            14 -> SelectedPhotoAdapter(actionListener = ContactActionListenerHolder(5, receiver as GalleryActivity))
            15 -> PhotoGridAdapter(receiver as PhotoGridFragment)
            // Returns the private SharedPreferences file named LocalAuthenticationManager. Android
            // hands back the same preferences for the same name on each call.
            16 -> (receiver as LocalAuthenticationManager).context.getSharedPreferences("LocalAuthenticationManager", Context.MODE_PRIVATE)
            // Converts the density scale factor to dots per inch on the Android baseline of 160. A
            // density of 2.0 gives 320f.
            22 -> (receiver as ScreenDensityView).resources.displayMetrics.density * 160
            26 -> (receiver as TextView).text
            else -> {
                // Runs the side effect first, so that this branch also yields a value.
                invokeUnit()
                unit
            }
        }
    }

    /**
     * Falls back to an empty string when the display name or the fragment context is null. Id 21
     * and any other id reach the SectionController branch.
     */
    fun invokeString(): String {
        val empty = ""
        return when (id) {
            9 -> (receiver as AccountSettingsModel).userRepository.getDisplayName() ?: empty
            17 -> (receiver as LocalAuthenticationPrompt).context.getString(2132017957)
            else -> (receiver as SectionController).hostFragment().context?.getString(2132017605) ?: empty
        }
    }

    /**
     * Handles ids that only cause side effects. Any id not listed here, including an unknown one,
     * is treated as a SearchPanel receiver by the else branch.
     */
    fun invokeUnit() {
        when (id) {
            1 -> {
                val activity = receiver as LockDialogActivity
                // The session is signed out before the sign-in start screen is opened.
                activity.securityHub.signOut()
                activity.navigator.openStartScreen(activity, StartDestination.SIGN_IN)
            }
            2 -> {
                val activity = receiver as MainActivity
                activity.navigator.openCamera(activity, activity.cameraRequest)
                // The button click is logged with button id nav_camera after the camera screen is
                // requested.
                activity.analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK,
                    bundleOf(AnalyticsParam.BUTTON_ID.key to "nav_camera")
                )
            }
            4 -> (receiver as EditExternalUserDetailsActivity).finish()
            5 -> {
                val viewModel = receiver as RefreshViewModel
                viewModel.viewModelScope.launch(block = RefreshCoroutine(viewModel, null, null))
            }
            8 -> {
                val fragment = receiver as LogoutMenuFragment
                // Each option falls back to an English label when the fragment has no context. The
                // sheet lists lock, log out and forget me, then switch user.
                val lockOption = BottomSheetOption("tag-lock", fragment.context?.getString(2132017923) ?: "Lock", 2131231190)
                val switchUserOption = BottomSheetOption("tag-switch-user", fragment.context?.getString(2132017928) ?: "Switch User", 2131231249)
                val options = arrayOf(
                    lockOption,
                    BottomSheetOption("tag-log-out-forget-me", fragment.context?.getString(2132017924) ?: "Log out and Forget me", 2131231191),
                    switchUserOption
                )
                // The tag lookup stops a repeated tap from adding a second sheet while one tagged
                // dialog-logout-tag is still attached.
                if (fragment.childFragmentManager.findFragmentByTag("dialog-logout-tag") == null) {
                    OptionsBottomSheet.newInstance(fragment.context?.getString(2132017925), *options)
                        .d0(fragment.childFragmentManager, "dialog-logout-tag")
                }
            }
            10 -> {
                val fragment = receiver as ProfileFragment
                val navigator = fragment.navigator
                val context = fragment.requireContext()
                navigator.openSettings(context)
            }
            11 -> {
                val manager = (receiver as NotificationLogActivity).notificationLogManager
                // No new log job is launched while the manager reports isRunning.
                if (!manager.isRunning) {
                    manager.scope.launch(block = NotificationLogCoroutine(manager, null))
                }
            }
            12 -> {
                val callback = receiver as BiometricSetupCallback
                (callback.hostActivity() as SecuritySettingsActivity).updateBiometricSwitch(true, callback)
                (callback.hostActivity() as SecuritySettingsActivity).showProgress(false)
                (callback.hostActivity() as SecuritySettingsActivity).showToast(2132017700)
                // The biometric flag is saved only after the switch, progress and toast updates
                // have run on the host activity.
                callback.deviceSettings.setBiometricEnabled(true)
            }
            18 -> {
                val activity = receiver as TeamDetailsActivity
                activity.navigator.openHome(activity)
            }
            19 -> {
                val viewModel = (receiver as SplashActivity).viewModel
                Logger.debug("init")
                // Drops pending post-authentication work before start-up continues
                e3.A_2.g(viewModel.securityHub.context).d("PostLocalAuthenticationSuccessWorker")
                // The splash init coroutine starts only after the pending worker has been dropped.
                viewModel.viewModelScope.launch(block = SplashInitCoroutine(viewModel, null))
            }
            20 -> {
                val fragment = receiver as SessionEndedFragment
                val context = fragment.context
                // Without a context this branch does nothing: there is no sign-out and no
                // navigation.
                if (context != null) {
                    fragment.securityHub.signOut()
                    fragment.navigator.openStartScreen(context, StartDestination.SIGN_IN)
                }
            }
            23 -> {
                val fragment = receiver as WorkspaceDetailsFragment
                val navigator = fragment.navigator
                navigator.openWorkspace(fragment.requireContext(), fragment.workspaceId)
            }
            24 -> (receiver as EditWorkspaceActivity).saveWorkspace()
            25 -> {
                val viewModel = (receiver as WorkspaceInviteFragment).viewModel
                val createInvite = CreateInviteCoroutine(viewModel, null)
                val scope = viewModel.viewModelScope
                // CreateInviteCoroutine is wrapped in LaunchCatchingCoroutine and started on
                // viewModelScope with the view model's launchContext. The job is therefore
                // cancelled when the view model is cleared.
                val block = LaunchCatchingCoroutine(viewModel, createInvite, null, null)
                scope.launch(viewModel.launchContext, block = block)
            }
            // Detaches the query listener from the header's search view. The else branch does the
            // same for a SearchPanel.
            27 -> (receiver as SearchHeader).searchView.setOnQueryTextListener(null)
            else -> (receiver as SearchPanel).searchView.setOnQueryTextListener(null)
        }
    }
}

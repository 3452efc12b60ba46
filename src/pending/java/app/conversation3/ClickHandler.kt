/*
 * Routes one View.OnClickListener to many click actions, chosen by an integer tag fixed at
 * construction together with a receiver and an argument. Each branch casts those two objects to
 * the types it expects and then does one of a few things: it forwards to a method on the receiver,
 * or it reaches through the receiver to a callback fragment or activity. From there it logs
 * analytics, emits one-shot events, launches view-model coroutines, navigates, plays a preview
 * sound, or finishes an activity with a result. The handler keeps no state of its own, so every
 * click re-runs the same branch on the same two objects. Any state that changes lives in the
 * receivers and the objects they reach.
 */
package app.conversation3

import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.blocklist.BlockListViewHolder
import app.chat.externalchat.OneShotValue
import app.conversation5.SearchInConversationResult
import app.conversations.ConversationUiModel
import app.conversations.ConversationViewHolder
import app.conversations.TeamListAdapter
import app.country.CountryViewHolder
import app.gallery.AvailableImage
import app.gallery.Directory
import app.gallery.DirectoryAdapter
import app.gallery.RecyclerFragment
import app.gallery.SelectedPhotoViewHolder
import app.notifications.RingtoneAdapter
import app.notifications2.ResourceRingtone
import app.notifications2.Ringtone
import app.notifications2.SharedPrefsRingtoneManager
import timber.log.Timber
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Country
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.patient.lookup.CylaToResultActivity
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment
import nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment
import nz.co.dravonia.app.ui.selectcountry.SearchCountryFragment
import nz.co.dravonia.app.ui.selectcountry.SelectCountryFragment
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment
import cylato.CylaToHolder
import privacy.PrivacyViewState
import profession.NavigateNextEvent
import profession.ProfessionCategoryViewHolder
import profession.ShowSpecifyDialogEvent
import profile.ContactProfileSheet
import workspace.EditWorkspaceDetailsViewState

/**
 * Shared click listener; [tag] selects which click action runs on [receiver] and [argument].
 */
class ClickHandler(
    val tag: Int,
    val receiver: Any,
    val argument: Any,
) : View.OnClickListener {

    /**
     * Each branch casts [receiver] and [argument] without checks; pairing a tag with other types
     * throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        // Tags 0 to 15 are matched exactly; any other integer, negative ones included, takes the
        // final workspace branch.
        when (tag) {
            0 -> {
                val optionListAdapter = receiver as OptionListAdapter
                val conversationPopupItem = argument as MessageAction
                // The whole MessageAction goes to the adapter, which decides what the chosen item
                // does.
                optionListAdapter.onItemClick(conversationPopupItem)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onMessageClicked = receiver as Function1<Any?, Any?>
                val searchResult = argument as SearchInConversationResult
                // The receiver is an untyped one-argument function; only the result's
                // messageMarker is passed, and the function's return value is ignored.
                onMessageClicked.invoke(searchResult.messageMarker)
            }
            2 -> {
                val conversationViewHolder = receiver as ConversationViewHolder
                val conversation = argument as ConversationUiModel
                // Only the conversation id reaches the view holder, not the whole UI model.
                conversationViewHolder.onItemClick(conversation.conversationId)
            }
            3 -> {
                val teamListAdapter = receiver as TeamListAdapter
                val team = argument as Team
                val id = team.id
                // The adapter gets just the team id, so it must look up anything else it needs.
                teamListAdapter.onTeamClick(id)
            }
            4 -> {
                val holder = receiver as CylaToHolder
                val cylaToResultActivity = argument as CylaToResultActivity
                var resultCode = 0
                var intent: Intent? = null
                // The holder's patientData decides both the result code and whether an intent with
                // the data is returned.
                val patientData = holder.patientData
                if (patientData != null) {
                    // -1 is RESULT_OK; without patient data the activity finishes with result 0
                    // and no intent.
                    resultCode = -1
                }
                if (patientData != null) {
                    intent = Intent()
                    // The calling screen receives the patient data under this extra key.
                    intent.putExtra("extra.selectedPatientData", holder.patientData)
                }
                cylaToResultActivity.setResult(resultCode, intent)
                // setResult comes before finish because a result set after the activity finishes
                // is not delivered.
                cylaToResultActivity.finish()
            }
            5 -> {
                val sheet = receiver as ContactProfileSheet
                val shareLink = argument as String
                // The view model is used here only for its analytics tracker.
                val viewModel = sheet.viewModel
                // Analytics are logged before the share sheet opens.
                val bundle = bundleOf(Pair(AnalyticsParam.BUTTON_ID.id, "share_profile"))
                viewModel.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundle)
                val navigator = sheet.navigator
                val activity = sheet.requireActivity()
                // The share link is a format argument to a string resource, so the shared text is
                // that resource with the link substituted.
                val text = sheet.getString(2132018870, shareLink)
                navigator.shareText(activity, text)
            }
            6 -> {
                val ringtoneAdapter = receiver as RingtoneAdapter
                val ringtone = argument as Ringtone
                // The adapter's itemClickListener must be a NotificationSoundActivity; the
                // selection is stored on that activity's adapter.
                val activity = ringtoneAdapter.itemClickListener as NotificationSoundActivity
                val adapter = activity.adapter
                adapter.selectedRingtone = ringtone
                // Every row is rebound, so both the old and the new selection redraw.
                adapter.notifyDataSetChanged()
                // Selection and redraw happen on every API level; clearing channels and previewing
                // the sound only run from API 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    val celoNotificationManager = activity.notificationManager
                    if (Build.VERSION.SDK_INT >= 26) {
                        val manager = celoNotificationManager.manager
                        // All shown notifications are cancelled, then every channel whose id has
                        // this case-sensitive prefix is deleted.
                        manager.cancelAll()
                        manager.notificationChannels
                            .filter { channel -> channel.id.startsWith("celo_push", false) }
                            .map { channel ->
                                Timber.d("remove channelId = ${channel.id}")
                                // A channel's sound cannot be changed once the channel exists, so
                                // removed channels have to be created again to carry another
                                // sound.
                                manager.deleteNotificationChannel(channel.id)
                            }
                    }
                    // The cast to SharedPrefsRingtoneManager gives access to its prefs, which the
                    // ringtone manager interface does not expose.
                    val ringtoneManager = activity.ringtoneManager as SharedPrefsRingtoneManager
                    val isResourceRingtone = ringtone is ResourceRingtone
                    // Only resource ringtones are persisted; a null system entry removes that key
                    // from the preferences.
                    if (isResourceRingtone) {
                        ringtoneManager.prefs.edit()
                            .putString("celo_ringtone", (ringtone as ResourceRingtone).priority.toString())
                            .putString("system_ringtone", null)
                            .apply()
                    }
                    // This is the same ringtoneManager object as above, cast again to reach its
                    // context and player.
                    val playingRingtoneManager = activity.ringtoneManager as SharedPrefsRingtoneManager
                    val context = playingRingtoneManager.context
                    // The service name "audio" is the AUDIO_SERVICE constant, which returns an
                    // AudioManager.
                    val systemService = context.getSystemService("audio")
                    // Ringer mode 0 is silent, so no preview plays; otherwise the previous player
                    // is stopped first.
                    if ((systemService as AudioManager).ringerMode != 0) {
                        playingRingtoneManager.mediaPlayer?.stop()
                        // Release frees the old player's native resources; setting the field to
                        // null then means a failure while preparing the new one leaves no released
                        // player referenced.
                        playingRingtoneManager.mediaPlayer?.release()
                        playingRingtoneManager.mediaPlayer = null
                        when (ringtone) {
                            is ResourceRingtone -> {
                                // The sound pool manager is used only for its context, to open the
                                // raw resource.
                                val soundPoolManager = playingRingtoneManager.soundPoolManager
                                val mediaPlayer = MediaPlayer()
                                // Media usage, music content type and ring stream for devices that
                                // go by legacy stream type.
                                mediaPlayer.setAudioAttributes(
                                    AudioAttributes.Builder().setUsage(1).setContentType(2)
                                        .setLegacyStreamType(2).build()
                                )
                                // Raw resources sit inside the package file, so the offset and
                                // length are needed to read only this sound.
                                val openRawResourceFd = soundPoolManager.context.resources.openRawResourceFd(ringtone.sound)
                                mediaPlayer.setDataSource(
                                    openRawResourceFd.fileDescriptor,
                                    openRawResourceFd.startOffset,
                                    openRawResourceFd.length
                                )
                                // MediaPlayer keeps its own reference to the data once
                                // setDataSource returns, so the descriptor can be closed before
                                // prepare.
                                openRawResourceFd.close()
                                // prepare is synchronous, so the sound is loaded on the click's
                                // thread before start.
                                mediaPlayer.prepare()
                                mediaPlayer.isLooping = false
                                // Storing the player lets the next click stop and release this
                                // preview.
                                playingRingtoneManager.mediaPlayer = mediaPlayer
                                mediaPlayer.start()
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            7 -> {
                val privacyFragment = receiver as PrivacyFragment
                val state = argument as PrivacyViewState
                // The update runs through the fragment's view model, not through the view state.
                val viewModel = privacyFragment.viewModel
                val settings = state.settings
                val network = PrivacyKey.network
                // Stores the negation of the switch's current checked state; adding the pair
                // replaces any existing network entry.
                val enabled = !(privacyFragment.binding.toggleSwitch as SwitchMaterial).isChecked
                // Example: the switch shows checked, so enabled is false, and the new map holds
                // network mapped to false, with every other key kept.
                val newSettings = settings + Pair(network, enabled)
                // The coroutine runs on the view model's own dispatcher, and updateSettings is
                // called inside the view model's update block.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.update { viewModel.updateSettings(newSettings) }
                }
            }
            8 -> {
                val blockListViewHolder = receiver as BlockListViewHolder
                val contact = argument as Contact
                val userId = contact.id
                // The holder's callback must be the BlockListFragment, whose navigator opens the
                // contact.
                val fragment = blockListViewHolder.callback as BlockListFragment
                val navigator = fragment.navigator
                val context = fragment.requireContext()
                // Only the contact id is passed on, along with a fixed false flag.
                navigator.openContactDetails(context, userId, false)
            }
            9 -> {
                val directoryAdapter = receiver as DirectoryAdapter
                val directory = argument as Directory
                val listener = directoryAdapter.listener
                // Without a listener the click does nothing.
                if (listener != null) {
                    // The listener is cast to RecyclerFragment, and directory selection runs in a
                    // coroutine on that fragment's view model scope.
                    val viewModel = (listener as RecyclerFragment).viewModel
                    viewModel.viewModelScope.launch { viewModel.selectDirectory(directory) }
                }
            }
            10 -> {
                val holder = receiver as SelectedPhotoViewHolder
                val image = argument as AvailableImage
                // The holder decides what a tap on an already selected image does.
                holder.onImageClick(image)
            }
            11 -> {
                val holder = receiver as CountryViewHolder
                val country = argument as Country
                // The holder's callback must be the SearchCountryFragment, which holds the
                // analytics tracker and the shared view model.
                val fragment = holder.callback as SearchCountryFragment
                val analyticsTracker = fragment.analytics
                val bundle = bundleOf(Pair(AnalyticsParam.FLOW.id, "signing_up"))
                bundle.putString(AnalyticsParam.SELECTED_COUNTRY.id, country.code)
                // IS_CHANGED is the text of an equality check: if the default is the same country
                // that was picked it is "false", and any other pick gives "true".
                bundle.putString(
                    AnalyticsParam.IS_CHANGED.id,
                    (fragment.sharedViewModel.defaultCountry != country).toString()
                )
                // The analytics event is logged even when the navigation below is skipped.
                analyticsTracker.logEvent(AnalyticsEvent.COUNTRY_SELECTED, bundle)
                val destination = fragment.findNavController().currentDestination
                // Navigates only while still on this destination, so a second tap after leaving
                // does nothing.
                if (destination != null && destination.id == 2131363338) {
                    val navController = fragment.findNavController()
                    val args = Bundle()
                    // Country goes in as Parcelable if it implements it, else as Serializable;
                    // with neither, no argument is added.
                    if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                        args.putParcelable("selectedCountry", country as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                        args.putSerializable("selectedCountry", country as Serializable)
                    }
                    // The country goes to the next destination in the argument bundle under the
                    // key "selectedCountry".
                    navController.navigate(2131362930, args)
                }
            }
            12 -> {
                val selectCountry = receiver as SelectCountryFragment
                val selectedCountry = argument as Country
                val analyticsTracker = selectCountry.analytics
                val bundle = bundleOf(Pair(AnalyticsParam.FLOW.id, "signing_up"))
                bundle.putString(AnalyticsParam.SELECTED_COUNTRY.id, selectedCountry.code)
                // Submission is logged before the activity returns the country.
                analyticsTracker.logEvent(AnalyticsEvent.COUNTRY_SUBMITTED, bundle)
                val requireActivity = selectCountry.requireActivity()
                val intent = Intent()
                intent.putExtra("extra-country-code", selectedCountry.code)
                // -1 is RESULT_OK; the country code is the only extra returned.
                requireActivity.setResult(-1, intent)
                selectCountry.requireActivity().finish()
            }
            13 -> {
                val professionListFragment = receiver as ProfessionListFragment
                val profession = argument as ProfessionCategory
                val viewModel = professionListFragment.viewModel
                val dialogBinding = professionListFragment.dialogBinding
                // The typed text is read when the button is clicked, not when the dialog opens.
                val text = (dialogBinding.editText as TextInputEditText).text.toString()
                // Verifiable professions navigate with the typed text; others submit it. The
                // dialog is dismissed either way.
                if (profession.canVerify) {
                    val events = viewModel.events
                    // A verifiable profession is sent on as its name and the typed text, through a
                    // one-shot event so it is handled once.
                    events.i(OneShotValue(NavigateNextEvent(profession.name, text)))
                } else {
                    // A profession that cannot be verified is submitted with the typed text in a
                    // coroutine on the view model scope.
                    viewModel.viewModelScope.launch { viewModel.submitProfession(profession, text) }
                }
                professionListFragment.specifyDialog.dismiss()
            }
            14 -> {
                val holder = receiver as ProfessionCategoryViewHolder
                val profession = argument as ProfessionCategory
                // The holder's callback must be the ProfessionListFragment, whose view model emits
                // the events.
                val fragment = holder.callback as ProfessionListFragment
                val viewModel = fragment.viewModel
                val allowFreeformProfession = profession.allowFreeformProfession
                val events = viewModel.events
                // Freeform professions open the specify dialog; others navigate with the name as
                // both values.
                if (allowFreeformProfession) {
                    events.i(OneShotValue(ShowSpecifyDialogEvent(profession)))
                } else {
                    // Example: a profession named "Nurse" without freeform input sends
                    // NavigateNextEvent("Nurse", "Nurse").
                    events.i(OneShotValue(NavigateNextEvent(profession.name, profession.name)))
                }
            }
            15 -> {
                val message = receiver as Message
                val content = argument as MessageContentView
                // The metadata may be null, and the safe call then leaves fileId null.
                val metadata = message.metadata
                val fileId = metadata?.fileId
                // Without a file id in the metadata the click does nothing.
                if (fileId != null) {
                    // The listener receives both the message and its file id, so it need not read
                    // the metadata again.
                    content.messageListener.onMessageReplyClicked(message, fileId)
                }
            }
            else -> {
                // Every tag above 15 lands here.
                val fragment = receiver as EditWorkspaceDetailsFragment
                val viewState = argument as EditWorkspaceDetailsViewState
                val navigator = fragment.navigator
                val context = fragment.requireContext()
                // The email and workspace both come from the view state captured at construction,
                // not from the current state.
                val email = viewState.email
                val workspace = viewState.selectedWorkspace
                // A missing email is passed as an empty string; the workspace id may be null.
                navigator.openWorkspaceDepartmentPicker(
                    context,
                    email ?: "",
                    workspace?.id,
                    fragment.pickFileLauncher
                )
            }
        }
    }
}

/*
 * Dispatches on an integer selector over two untyped slots, target and argument, which are cast at
 * run time to whatever the chosen branch needs. Selectors 2, 10 and 12 build and return a value.
 * Every other selector runs a side effect in runAction, and invoke then returns Unit. A wrong type
 * in either slot fails with ClassCastException only when the object is invoked, not when it is
 * built.
 */
package app.media6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.toLiveData
import addmembers.AddMembersContact
import app.addmembers.AddMembersCoroutine
import addmembers.AddMembersViewModel
import app.chat.ChatDetailsState
import app.chat.externalchat.ExternalChatUio
import app.chat.NotificationLogRepository
import app.chat.SendMessageToTeamCoroutine
import app.chat.externalchat.TeamChatViewModel
import app.connections.ConnectionsCoroutine
import app.ui.list.ConnectionsModel
import app.contacts.ContactsRepository
import app.externalchat.ExternalChatHelper
import app.logging.AppLog
import app.medialibrary.MediaLibraryCoroutine
import app.media4.MediaLibraryFragment
import app.ixrera.NewIxreRaInputData
import app.ui.dialog.CylaToPresenter
import app.team.TeamNameCoroutine
import app.state.TeamViewModel
import app.teamitems.TeamItemSender
import app.ui.scroll.ScrollHost
import app.ui.scroll.ScrollListener
import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import app.ui.textchange.TextChangeHost
import ui.signup.profile.TextChangeListener
import app.ui.textfield.TextFieldState
import app.util.callbacks.IndexedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

class WorkspaceActionRunner(
    private val selector: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Takes the callback last but stores it as target, so the other constructor's slot order still
     * applies inside the branches.
     */
    constructor(selector: Int, argument: Any?, callback: Function1<*, *>) : this(selector, callback, argument)

    override fun invoke(): Any? {
        when (selector) {
            // Builds a TextFieldState from target and then argument, and wraps it in Compose
            // mutable state so the caller gets an observable holder.
            2 -> return mutableStateOf(TextFieldState(target as String, argument as String))
            // Passes the search text to the DAO exactly as given, with no wildcards added, unlike
            // selector 12.
            10 -> return (target as ContactsRepository).contactDao
                .searchConnectedContacts(argument as String)
            // Surrounds the query with percent signs, so "fail" becomes "%fail%". The paged result
            // is then turned into LiveData with a page size of 10.
            12 -> return (target as NotificationLogRepository).notificationLogDao
                .searchNotificationLogs("%" + (argument as String) + "%")
                .toLiveData(pageSize = 10)
            else -> {
                // All remaining selectors act only by side effect, so invoke falls through to
                // return Unit.
                runAction()
            }
        }
        return Unit
    }

    private fun runAction() {
        // Casts to nullable function types let a null callback be skipped instead of throwing. Any
        // selector not listed here, including negative ones, removes a scroll listener from the
        // host's recycler view.
        when (selector) {
            // Substitutes an empty string when the description is null, so the callback always
            // receives a String.
            0 -> {
                (target as (String) -> Unit).invoke((argument as MediaDetails2).description ?: "")
            }
            1 -> {
                // Spreads the details into the three-argument callback in the order user, info,
                // description.
                val details = argument as MediaDetails2
                (target as (Any?, Any?, Any?) -> Any?).invoke(
                    details.user,
                    details.info,
                    details.description,
                )
            }
            3 -> {
                (target as (Any?) -> Unit).invoke(argument)
            }
            4 -> {
                val c = argument as TextFieldState
                // Forwards the text only when it is non-empty, so an empty field sends nothing.
                if (c.text.length > 0) {
                    (target as (String) -> Unit).invoke(c.text)
                }
            }
            5 -> {
                (target as ActivityResultLauncher<Uri>).launch(argument as Uri)
            }
            6 -> {
                // Opens the system photo picker limited to images. The optional callback then runs
                // right after launch, without waiting for the pick result.
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                (argument as ActivityResultLauncher<PickVisualMediaRequest>).launch(request)
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            7 -> {
                // Runs the optional callback first and then the optional dismiss handler; either
                // may be null.
                val callback = target as (() -> Unit)?
                callback?.invoke()
                val onDismiss = argument as (() -> Unit)?
                onDismiss?.invoke()
            }
            8 -> {
                val participant = argument as SelectableParticipantItem
                // Skips the current user, so selecting oneself never reaches the callback.
                if (!participant.isCurrentUser) {
                    (target as (Any?) -> Unit).invoke(participant)
                }
            }
            // The argument is cast to TeamItem before the call, so a wrong type fails here rather
            // than inside the callback.
            9 -> {
                (target as (Any?) -> Unit).invoke(argument as TeamItem)
            }
            11 -> {
                // Builds a package URI for this app and opens its system app-details settings
                // screen through the launcher.
                val uri = Uri.fromParts("package", (target as Activity).packageName, null)
                (argument as ActivityResultLauncher<Intent>).launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri),
                )
            }

            // Selectors 13 and 14 behave the same way: the argument goes unchanged to the
            // callback, which may be null.
            13 -> {
                val callback = target as ((Any?) -> Unit)?
                callback?.invoke(argument)
            }
            14 -> {
                val callback = target as ((Any?) -> Unit)?
                callback?.invoke(argument)
            }
            // Starts the media-library coroutine in the fragment's lifecycle scope, so it is
            // cancelled when that lifecycle is destroyed. Target is handed to the coroutine.
            15 -> {
                (argument as MediaLibraryFragment).lifecycleScope.launch(
                    block = MediaLibraryCoroutine(target as Function1<*, *>, null),
                )
            }
            16 -> {
                (target as ExternalChatHelper).bindLifecycle(argument as LifecycleOwner)
            }
            // Calls get on the presenter holder and binds the patient data to the object it
            // returns.
            17 -> {
                (target as CylaToPresenter).get().bindPatient(argument as PatientData)
            }
            18 -> {
                (target as (Any?) -> Unit).invoke(argument as SupportedCountry)
            }
            // Collects each participant's user id in list order and launches with them. No
            // participants means a launch with an empty list.
            19 -> {
                val participants = (target as ChatDetailsState).participants
                val launcher = argument as ActivityResultLauncher<NewIxreRaInputData>
                val participantIds =
                    participants.map { p -> p.userId }
                launcher.launch(NewIxreRaInputData(participantIds))
            }
            20 -> {
                // The callback runs only when the model is present and its id is non-null. A null
                // model counts as nothing to do.
                val model = argument as ExternalChatUio?
                val id = model?.onNoLongerExternalParticipantChange
                if (id != null) {
                    (target as (String) -> Unit).invoke(id)
                }
            }
            // Launches the connections coroutine in the scope held as target, with the model as
            // its input.
            21 -> {
                (target as CoroutineScope).launch(
                    block = ConnectionsCoroutine(argument as ConnectionsModel, null),
                )
            }
            22 -> {
                val viewModel = argument as TeamChatViewModel
                // Wraps the target callback in a TeamItemSender of kind 1, which the send
                // coroutine receives.
                val sender = TeamItemSender(1, target as Function1<*, *>)
                // The log call runs before the launch, so the click is recorded even if the send
                // coroutine later fails.
                AppLog.logger.log("sendMessageToTeam was clicked " + viewModel.selectedTeamId)
                viewModel.viewModelScope.launch(
                    block = SendMessageToTeamCoroutine(viewModel, sender, null),
                )
            }
            23 -> {
                val viewModel = target as AddMembersViewModel
                val callback = IndexedCallback(15, argument as () -> Unit)
                // Reads the selection once, when this runs, and hands that value to the coroutine
                // launched in the view model's scope.
                val selected = viewModel.selectedMembers.value as Set<*>
                viewModel.viewModelScope.launch(
                    block = AddMembersCoroutine(viewModel, selected, callback, null),
                )
            }
            // Passes only the contact's user id to the callback, not the contact itself.
            24 -> {
                (target as (Any?) -> Unit).invoke((argument as AddMembersContact).userId)
            }
            25 -> {
                val viewModel = target as TeamViewModel
                // Reads the name from the state when this runs. The state must hold a String or
                // the cast throws.
                val name = (argument as MutableState<*>).value as String
                viewModel.viewModelScope.launch(
                    block = TeamNameCoroutine(viewModel, name, null),
                )
            }
            // Detaches the listener from the host's edit text. Android removes it only if this is
            // the same listener instance that was added.
            26 -> {
                (target as TextChangeHost).editText
                    .removeTextChangedListener(argument as TextChangeListener)
            }
            else -> {
                (target as ScrollHost).recyclerView
                    .removeOnScrollListener(argument as ScrollListener)
            }
        }
    }
}

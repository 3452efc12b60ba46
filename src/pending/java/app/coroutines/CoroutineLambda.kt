/*
 * Implements one FlowCollector whose behaviour is picked by caseIndex, so a single class can
 * collect many unrelated flows. On each emit it casts receiver, extra and the emitted value to the
 * types that case expects. It then either re-emits a derived value to a downstream collector held
 * in receiver, or writes into view-model, view or animation state. Two cases hand their work to
 * the helper methods, emitStart for case 7 and updateMessageInfo for case 20. Callers must pair
 * each caseIndex with arguments of the matching types, or the casts fail with ClassCastException.
 */
package app.coroutines

import B2.K0_2
import B2.Q1_2
import B2.c1_2
import B2.i0_2
import B2.m3_2
import B2.o2_2
import B2.s2_2
import B2.x2_2
import androidx.appcompat.widget.SearchView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.browse.BrowsePageTransform
import app.browse.BrowseViewModel
import app.conversations.ConversationListViewModel
import app.conversations.ConversationTab
import app.conversations.ConversationTabsViewModel
import app.data.MessageContentUIO
import app.data.MessageHeaderUIO
import app.data.MessageParticipantUIO
import app.feed.FeedPageTransform
import app.feed.FeedViewModel
import app.gallery.AlbumLabelMapper
import app.gallery.DirectoryAdapter
import app.gallery.DirectoryPickerFragment
import app.logging.AppLogger
import app.messages.MessagePagingMapper
import app.messages.TypingBannerState
import app.model.state.ReadStatus
import app.repository2.MessageRepositoryImpl
import app.search.SearchFragment
import app.search.SearchQueryTask
import app.sorting.ScopedComparator
import sync.SortComparator
import app.sync.MessageSyncTask
import app.sync.SyncCoordinator
import app.sync.UserSyncFlow
import app.teams.TeamListViewModel
import app.teams.TeamMembersViewModel
import app.typing.NoneTyping
import app.typing.TypingEvent
import app.typing.TypingNotification
import app.typing.UsersTyping
import app.ui.messages.info.MessageInfoViewModel
import app.videocall.CallSchedule
import app.videocall.VideoCallViewModel
import app.videocall.VideoTile
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.format
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

/**
 * The meaning of receiver and extra depends on caseIndex. In most cases receiver is the downstream
 * FlowCollector and extra is the object the transformation needs.
 */
class CoroutineLambda(val caseIndex: Int, val receiver: Any?, val extra: Any?) : FlowCollector<Any?> {
    /**
     * Builds a case 13 collector. The coordinator goes into receiver and the scope into extra,
     * which is the reverse of the parameter order.
     */
    constructor(scope: CoroutineScope, syncCoordinator: SyncCoordinator) : this(13, syncCoordinator, scope)

    /**
     * Sends START only once: the first value above 0 sets the shared BooleanRef, so later values
     * send nothing. For the values 0, 2, 5 it emits a single START, at 2. Since the flag lives in
     * a Ref, any code holding that same Ref sees and shares the state.
     */
    suspend fun emitStart(value: Int) {
        if (value > 0 && !(receiver as Ref.BooleanRef).element) {
            (receiver as Ref.BooleanRef).element = true
            (extra as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

    /**
     * Any caseIndex outside 0–22, negative ones included, falls through to the final else branch,
     * which handles team members.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val target = value as Offset
                // animateTo is launched in the scope held in extra, so emit returns without
                // waiting for it. A later snap or animation on the same Animatable interrupts the
                // one in progress.
                val animatable = receiver as Animatable<Offset, AnimationVector2D>
                // Moves between lines animate, everything else snaps
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (extra as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    // Also taken when either offset is unspecified, so the first real position is
                    // set instantly rather than animated from nowhere.
                    animatable.snapTo(target)
                }
            }
            // Press, Release and Cancel drive individual ripples. Release and Cancel remove the
            // ripple keyed by their originating press.
            1 -> {
                val interaction = value as Interaction
                val rippleInstance = receiver as RippleIndicationInstance
                val scope = extra as CoroutineScope
                when (interaction) {
                    is PressInteraction.Press -> rippleInstance.addRipple(interaction, scope)
                    is PressInteraction.Release -> rippleInstance.removeRipple(interaction.press)
                    is PressInteraction.Cancel -> rippleInstance.removeRipple(interaction.press)
                    else -> {
                        // stateLayer.interactions holds the hover, focus and drag interactions
                        // still active. Each end event removes the start event it refers to.
                        val stateLayer = rippleInstance.stateLayer
                        val isHover = interaction is HoverInteraction.Enter
                        // Any interaction type not listed returns from emit at once and leaves the
                        // state layer untouched.
                        when (interaction) {
                            is HoverInteraction.Enter -> stateLayer.interactions.add(interaction)
                            is HoverInteraction.Exit -> stateLayer.interactions.remove(interaction.enter)
                            is FocusInteraction.Focus -> stateLayer.interactions.add(interaction)
                            is FocusInteraction.Unfocus -> stateLayer.interactions.remove(interaction.focus)
                            is DragInteraction.Start -> stateLayer.interactions.add(interaction)
                            is DragInteraction.Stop -> stateLayer.interactions.remove(interaction.start)
                            is DragInteraction.Cancel -> stateLayer.interactions.remove(interaction.start)
                            else -> return
                        }
                        // The most recently added interaction that is still active decides the
                        // layer. For example, hover enter then focus then unfocus leaves only the
                        // hover enter, so the target becomes hoveredAlpha.
                        val newInteraction = stateLayer.interactions.lastOrNull()
                        // The layer is only re-animated when the deciding interaction actually
                        // changes, so repeated events of the same kind cause no new animation.
                        if (stateLayer.currentInteraction != newInteraction) {
                            if (newInteraction != null) {
                                val rippleAlpha = stateLayer.rippleAlpha.value
                                // The alpha comes from newInteraction, the interaction now
                                // current. Any kind other than hover enter, focus or drag
                                // start yields 0.
                                val targetAlpha = when (newInteraction) {
                                    is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                                    is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                                    is DragInteraction.Start -> rippleAlpha.draggedAlpha
                                    else -> 0f
                                }
                                // Focus and drag fade in over a 45 ms linear tween, and hover uses
                                // DefaultTweenSpec.
                                val incomingSpec: AnimationSpec<Float> = when (newInteraction) {
                                    is HoverInteraction.Enter -> DefaultTweenSpec
                                    is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    else -> DefaultTweenSpec
                                }
                                // Launched in the scope from extra so the collector can keep
                                // taking events while the alpha animates.
                                scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
                            } else {
                                // When the list empties, the layer fades to 0. The spec is chosen
                                // from the interaction that just ended: 150 ms linear after a
                                // drag, DefaultTweenSpec otherwise.
                                val outgoingSpec: AnimationSpec<Float> = when (stateLayer.currentInteraction) {
                                    is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                                    else -> DefaultTweenSpec
                                }
                                scope.launch { stateLayer.animatedAlpha.animateTo(0f, outgoingSpec) }
                            }
                            // Set only after the fade-out spec is picked, because that choice must
                            // still read the previous interaction.
                            stateLayer.currentInteraction = newInteraction
                        }
                    }
                }
            }
            2 -> {
                Q1_2.b(receiver as Q1_2, extra as K0_2, value as i0_2)
            }
            3 -> {
                val event = value as c1_2
                // Writes the "Collected" line only when this static value is non-null and its i(2)
                // check passes. The rest of the case runs either way.
                val logger = a6.w_2.b
                if (logger != null) {
                    val pagingLogger = logger as S6.e_2
                    if (pagingLogger.i(2)) {
                        pagingLogger.k("Collected $event", 2)
                    }
                }
                val presenter = receiver as x2_2
                // Continues inside withContext on presenter.b. The block is built from the event,
                // the presenter and extra.
                withContext(presenter.b, s2_2(event, presenter, extra as o2_2, null))
            }
            4 -> {
                val transformed = (extra as m3_2).a(value as c1_2)
                (receiver as FlowCollector<Any?>).emit(transformed)
            }
            5 -> {
                val sessionId = (value as f2.g_2).a(U7.A_2.a) as String?
                (receiver as FlowCollector<Any?>).emit(U7.p_2(sessionId))
            }
            6 -> {
                // Taken before incrementing, so the first value is paired with 0. Once a reaches
                // Int.MAX_VALUE, that value is still emitted, a wraps to a negative number, and
                // the next emit throws.
                val counter = extra as kotlin.jvm.internal.B_2
                val index = counter.a
                counter.a = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                (receiver as FlowCollector<Any?>).emit(IndexedValue(index, value))
            }
            7 -> {
                // toInt truncates, so a value such as 0.5 becomes 0 and sends no START.
                emitStart((value as Number).toInt())
            }
            8 -> {
                val pagingData = value as o2_2
                (receiver as FlowCollector<Any?>).emit(
                    com.bumptech.glide.c_2.f(pagingData, FeedPageTransform(extra as FeedViewModel, null))
                )
            }
            9 -> {
                val pagingData = value as o2_2
                (receiver as FlowCollector<Any?>).emit(
                    com.bumptech.glide.c_2.l(pagingData, BrowsePageTransform(extra as BrowseViewModel, null))
                )
            }
            10 -> {
                val tiles = value as List<VideoTile>
                // showName stays true only for a remote tile in a call of more than two tiles that
                // already had it set. With two tiles every name is hidden. With three, the local
                // tile's name is hidden and each remote tile keeps its own flag.
                val updated = tiles.map { tile ->
                    val size = tiles.size
                    tile.copy(showName = !tile.isLocal && size > 2 && tile.showName)
                }
                (receiver as FlowCollector<Any?>).emit(updated)
            }
            11 -> {
                val viewModel = receiver as VideoCallViewModel
                val millis = VideoCallViewModel.remainingMillis(extra as CallSchedule)
                // ceil rounds a partial minute up: 61000 ms gives 2, while 60000 ms gives 1.
                var minutes = ceil(millis / 60000.0).toInt()
                AppLogger.log("in tickerFlow millis = $millis minutes = $minutes")
                // At one minute or less, including zero or negative remaining time, the ticker job
                // is cancelled and the shown value is clamped to 1, so the UI never shows fewer
                // than 1 minute.
                if (minutes <= 1) {
                    viewModel.tickerJob?.cancel()
                    minutes = 1
                }
                viewModel.uiState.update { it.copy(remainingMinutes = minutes) }
            }
            12 -> {
                val sorted = (value as List<Any?>).sortedWith(ScopedComparator(8, extra as ConversationListViewModel))
                (receiver as FlowCollector<Any?>).emit(sorted)
            }
            13 -> {
                val coordinator = receiver as SyncCoordinator
                // A non-null string starts both syncs and null stops them.
                if (value as String? != null) {
                    val messageSyncManager = coordinator.messageSyncManager
                    AppLogger.log("startSync")
                    // The previous jobs are cancelled before new ones are stored, so repeated
                    // starts do not leave older sync jobs running through this path.
                    messageSyncManager.syncJob?.cancel()
                    messageSyncManager.syncJob =
                        messageSyncManager.scope.launch(block = MessageSyncTask(messageSyncManager, null))
                    val userSyncRepository = coordinator.userSyncRepository
                    userSyncRepository.syncJob?.cancel()
                    // The user sync is launched as a flow over the realtime client's events in the
                    // repository's own scope, not in the scope passed to this collector.
                    userSyncRepository.syncJob =
                        UserSyncFlow(userSyncRepository.realtimeClient.events, userSyncRepository, 3)
                            .launchIn(userSyncRepository.scope)
                } else {
                    val messageSyncManager = coordinator.messageSyncManager
                    AppLogger.log("stopSync")
                    messageSyncManager.syncJob?.cancel()
                    // Stopping also clears the job fields, so the next start finds nothing to
                    // cancel.
                    messageSyncManager.syncJob = null
                    val userSyncRepository = coordinator.userSyncRepository
                    userSyncRepository.syncJob?.cancel()
                    userSyncRepository.syncJob = null
                }
            }
            14 -> {
                val teamListViewModel = extra as TeamListViewModel
                // Without a current user id, an empty string is passed to the membership check.
                val teams = (value as List<Team>).filter { team ->
                    team.checkWhetherTheUserIsMemberOf(teamListViewModel.userSessionRepository.currentUserId() ?: "")
                }
                (receiver as FlowCollector<Any?>).emit(teams.sortedWith(ScopedComparator(9, teamListViewModel)))
            }
            15 -> {
                val typingEvents = value as Map<*, TypingEvent>
                pb.B_2.Q(typingEvents)
                // Read once, so every typing entry is measured against the same instant.
                val now = System.currentTimeMillis()
                // Only users heard from within the last three seconds count as typing
                val recent = typingEvents.values.filter { now - it.receivedAt < 3000L }
                val typingState = if (recent.isNotEmpty()) {
                    UsersTyping(recent.map { it.user })
                } else {
                    // When nobody has typed recently, the emitted state carries the conversation
                    // type from extra in place of a user list.
                    NoneTyping(extra as ConversationType)
                }
                (receiver as FlowCollector<Any?>).emit(typingState)
            }
            16 -> {
                val messageRepo = extra as MessageRepositoryImpl
                // A response that fails to convert is logged with its marker, its exception is
                // recorded, and mapNotNull then drops it. The messages that convert keep their
                // order.
                val messages = (value as List<MessageResponseModel>).mapNotNull { messageResponseModel ->
                    runCatching { messageResponseModel.toDomainModel() }
                        .onFailure { error ->
                            messageRepo.crashReporter.log("Failed to convert to domain model, message marker: ${messageResponseModel.marker}")
                            messageRepo.crashReporter.recordException(error)
                        }
                        .getOrNull()
                }
                (receiver as FlowCollector<Any?>).emit(messages)
            }
            17 -> {
                val pagingData = value as o2_2
                AppLogger.log("loadPagingData")
                (receiver as FlowCollector<Any?>).emit(
                    com.bumptech.glide.c_2.l(pagingData, MessagePagingMapper(extra as Conversation, null))
                )
            }
            18 -> {
                val notification = value as TypingNotification
                val participant = extra as Participant
                (receiver as ConversationViewModel).typingState.update {
                    TypingBannerState(notification.isTyping, participant.firstName)
                }
            }
            19 -> {
                val query = value as String
                // Logs the view's current query text, but the branch below acts on the emitted
                // value.
                AppLogger.log("searchView.query " + (receiver as SearchView).query)
                val viewModel = (extra as SearchFragment).viewModel
                // An empty query cancels both the search and suggestion jobs and clears results
                // and any error.
                if (query.isEmpty()) {
                    viewModel.searchJob?.cancel()
                    viewModel.suggestionsJob?.cancel()
                    viewModel.state.update { it.copy(isQueryEmpty = true, results = emptyList(), errorMessage = null) }
                } else {
                    // isSearching is set before the task starts. The previous search is cancelled
                    // first, so only the newest query's task keeps running. suggestionsJob is left
                    // as is here.
                    viewModel.state.update { it.copy(isQueryEmpty = false, isSearching = true) }
                    viewModel.searchJob?.cancel()
                    viewModel.searchJob = viewModel.viewModelScope.launch(block = SearchQueryTask(viewModel, query, null))
                }
            }
            20 -> {
                updateMessageInfo(value as Message?)
            }
            21 -> {
                // The pair arrives as (showRoles, hasConversationForExternalChat).
                val (showRoles, hasConversationForExternalChat) = value as Pair<Boolean, Boolean>
                val userInfo = (extra as ConversationTabsViewModel).userInfoRepository.currentUserInfo()
                AppLogger.log(
                    "currentUserInfo?.isAllowExternalConversations=${userInfo?.isAllowExternalConversations}" +
                        ", hasConversationForExternalChat=$hasConversationForExternalChat"
                )
                // With no user info, the external chat tab appears only when such a conversation
                // already exists.
                val showExternalChat = hasConversationForExternalChat || userInfo?.isAllowExternalConversations == true
                userInfo?.features?.voip
                // The conversation tab is always included. The final order comes from
                // SortComparator(15), not from the order of insertion.
                val tabs = mutableListOf(ConversationTab.TAB_CONVERSATION)
                if (showRoles) {
                    tabs.add(ConversationTab.TAB_ROLES)
                }
                if (showExternalChat) {
                    tabs.add(ConversationTab.TAB_EXTERNAL_CHAT)
                }
                (receiver as FlowCollector<Any?>).emit(tabs.sortedWith(SortComparator(15)))
            }
            22 -> {
                val directories = value as List<Any?>
                AppLogger.log(
                    "directories = ${directories.size}, " +
                        directories.joinToString(",", transform = AlbumLabelMapper)
                )
                (receiver as RecyclerView).adapter = DirectoryAdapter(directories, extra as DirectoryPickerFragment)
            }
            else -> {
                val team = value as Team
                val userId = (extra as TeamMembersViewModel).userSessionRepository.currentUserId()
                // Members with no contact are kept when a user id exists. When the current user id
                // is null, those members are dropped and members with a contact id are kept.
                val otherMembers = team.activeMembers.filter { it.contact?.id != userId }
                (receiver as FlowCollector<Any?>).emit(otherMembers)
            }
        }
    }

    /**
     * Returns without touching state when the message is null or its conversation cannot be found.
     * Otherwise it replaces the state with the message content followed by optional deleted-by,
     * seen-by and delivered-to sections.
     */
    suspend fun updateMessageInfo(message: Message?) {
        if (message == null) return
        val viewModel = receiver as MessageInfoViewModel
        val conversation = viewModel.conversationRepository.getConversation(extra as String) ?: return
        val state = viewModel.state
        val participants = conversation.participants
        // Mutable so entries of users who have already seen the message can be removed
        val pendingDelivered = message.statuses.filter { it.status == ReadStatus.Delivered }
            .sortedWith(SortComparator(5)).toMutableList()
        val seenStatuses = message.statuses.filter { it.status == ReadStatus.Read }
        // If a specific user has seen the message, remove a delivered entry for that same user
        for (status in seenStatuses) {
            // find returns the first match, so each read status removes at most one delivered
            // entry. For example, a user with both a delivered and a read status is listed only
            // under seen.
            pendingDelivered.find { it.createdBy == status.createdBy }?.let { pendingDelivered.remove(it) }
        }
        val messageId = message.marker
        val result = mutableListOf<Any>(
            MessageContentUIO(app.ui.conversation.ConversationHelper.messageUIO(message, conversation)),
        )
        // Show who deleted, if applicable
        message.deletedBy.let { deletedBy ->
            val deletingParticipant = participants?.find { it.userId == deletedBy }
            // The deleted-by section is skipped when no participant matches deletedBy, which
            // includes the case where participants is null.
            if (deletingParticipant != null) {
                result.add(MessageHeaderUIO("DELETED BY"))
                result.add(MessageParticipantUIO(deletingParticipant, messageId, message.deletedOnUtc?.format("dd MMM yyyy h:mm a")))
            }
        }
        if (seenStatuses.isNotEmpty()) {
            result.add(MessageHeaderUIO("SEEN BY"))
            // Listed oldest first. A status whose author is not among the participants still gets
            // a row, with a null participant.
            for (status in seenStatuses.sortedBy { it.createdOnUtc }) {
                result.add(MessageParticipantUIO(participants?.find { it.userId == status.createdBy }, messageId, status.createdOnUtc?.format("dd MMM yyyy h:mm a")))
            }
        }
        if (pendingDelivered.isNotEmpty()) {
            result.add(MessageHeaderUIO(2131231214, "DELIVERED TO"))
            // These are the remaining delivered entries, also listed oldest first.
            for (status in pendingDelivered.sortedBy { it.createdOnUtc }) {
                result.add(MessageParticipantUIO(participants?.find { it.userId == status.createdBy }, messageId, status.createdOnUtc?.format("dd MMM yyyy h:mm a")))
            }
        }
        // Publishes a new read-only copy of the list, replacing the previous state entirely.
        state.update { result.toList() }
    }

}

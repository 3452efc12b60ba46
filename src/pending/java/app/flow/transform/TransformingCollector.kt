/*
 * Turns each value reaching this collector into zero, one or many emissions on a wrapped
 * collector, using one fixed transformation chosen by an integer at construction. Every branch
 * first casts the incoming value to the type it expects, so a value of the wrong type throws
 * ClassCastException and ends collection. Depending on the branch, a value is unwrapped, mapped,
 * filtered, logged, dropped or expanded into a whole inner flow. The index never changes, so one
 * instance applies the same rule to every value it receives.
 */
package app.flow.transform

import B2.C_2
import B2.F_2
import B2.M0_2
import B2.N0_2
import B2.o2_2

import app.data.BlocklistEntity

import app.flow.transform.I_2
import app.flow.transform.J_2
import app.flow.transform.b_2
import app.flow.transform.i_2
import app.flow.transform.j_2

import app.model2.CallState
import app.model2.CallWithLogModel
import domain.FlaggedValue
import app.model2.UserLimitsModel

import event.TimestampedKey

import feed.FeedPagingTransform

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import app.activityfeed.sync.UserLimitsEntity

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.infrastructure.models.ActivityFeedItemModel
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.rpc.Message

import pagedlist.PagedItemTransform

import selection.SelectionItem

import sync.DeletionSyncStatus

import ui.ListUiState

/**
 * Applies the transformation selected by [caseIndex] to each value before passing it on to [upstream].
 */
class TransformingCollector(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Suspends until the inner flow completes, forwarding each of its elements in order, so the
     * next outer value is not handled until then.
     */
    suspend fun emitAllFrom(flow: Flow<*>) {
        upstream.emitAll(flow)
    }

    /**
     * A branch that returns or skips its upstream.emit call drops the value, and nothing is sent
     * for it.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0  -> {
                // Rethrows the throwable held by j_2 or i_2 and forwards the field of b_2. A J_2
                // raises IllegalStateException, and any other subtype raises
                // NoWhenBranchMatchedException.
                val state = value as I_2
                if (state is j_2) throw state.a
                if (state is i_2) throw state.a
                if (state !is b_2) {
                    if (state is J_2) throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    throw NoWhenBranchMatchedException()
                }
                upstream.emit(state.a)
            }
            1  -> upstream.emit((value as List<*>).filter { (it as w2.q_2).b.a == "composable" })
            2  -> { val event = value as N0_2; val flow = event.b.d as Flow<*>; upstream.emit(o2_2(Pb.y_2(Pb.A_2(M0_2(event, null), flow), C_2(event, null, 1)), event.a.b, event.a.c)) }
            // A pair whose second element is null, such as Pair(1, null), is dropped instead of
            // forwarding null.
            3  -> upstream.emit((value as Pair<*, *>).second ?: return)
            4  -> emitAllFrom(value as Flow<*>)
            5  -> upstream.emit(value ?: return)
            6  -> upstream.emit(com.bumptech.glide.c_2.l(value as o2_2, FeedPagingTransform(2, null)))
            7  -> upstream.emit((value as List<ActivityFeedResponseModel>).map { ActivityFeedItemModel(it.id, it.userId, it.timeStampUtc, it.metadata) })
            // A null entity becomes an empty list, not null.
            8  -> upstream.emit((value as BlocklistEntity?)?.blockedByMe ?: emptyList<Any?>())
            // Unlike the branch above, a null entity passes null downstream.
            9  -> upstream.emit((value as UserLimitsEntity?)?.let { UserLimitsModel(it.isFileSizeLimited, it.isWorkspacesLimited, it.maxGuests, it.isDatasetSizeLimited) })
            10 -> {
                val list = value as List<*>
                cg.c_2.a.a("worker with <LocalStoragePurgeWorker>: " + list.size)
                // Only the first element is read. An empty list is reported as CANCELLED after the
                // size is logged.
                val workStatus = (list.firstOrNull() as work.I_2?)?.b ?: work.H_2.CANCELLED
                cg.c_2.a.a("inactivity worker info state: $workStatus")
                upstream.emit(workStatus)
            }
            // RUNNING states are suppressed, and every other state passes through unchanged.
            11 -> { val workStatus = value as work.H_2; cg.c_2.a.a("InactivityPeriodReachedWorkState: $workStatus"); if (workStatus != work.H_2.RUNNING) upstream.emit(value) }
            // A null value fails both safe-call comparisons and is dropped.
            12 -> { val call = value as CallWithLogModel?; if (call?.call?.status == VideoCallStatus.Ended || call?.log?.state == CallState.ONGOING) upstream.emit(value) }
            13 -> {
                val conversation = value as Conversation?
                var active: String? = null
                val participants = conversation?.participants
                if (participants != null) {
                    active = participants.joinToString(separator = ", ") { it.toString() }
                }
                cg.c_2.a.a("observeConversation $active")
                // The log lists every participant, including those who left. The emitted copy
                // keeps only current participants sorted by userId, a null participant list
                // becomes empty, and a null conversation emits null.
                upstream.emit(conversation?.copy(participants = (conversation.participants?.filter { !it.hasLeft } ?: emptyList<Participant>()).sortedWith(compareBy { it.userId }))) }
            // The map has one key for each isPartner value present, at most true and false, and
            // each group is sorted by name.
            14 -> upstream.emit((value as List<Workspace>).groupBy { it.isPartner }.mapValues { entry -> entry.value.sortedWith(compareBy { it.name }) })
            15 -> upstream.emit((value as UserInfo?)?.workspaces)
            // The default entry is inserted at index 0, so an empty workspace list still emits a
            // one-element list.
            16 -> { val list = (value as List<Workspace>).map { SelectionItem(it.id, "${it.name} consent form", false) }.toMutableList(); list.add(0, SelectionItem("Default consent form", "Default consent form", false)); upstream.emit(list) }
            17 -> upstream.emit((value as F_2).a)
            18 -> upstream.emit((value as F_2).a)
            19 -> upstream.emit(com.bumptech.glide.c_2.l(value as o2_2, PagedItemTransform(2, null)))
            // Uses the same shape as branch 16 but with plain names and a different leading entry.
            20 -> { val list = (value as List<Workspace>).map { SelectionItem(it.id, it.name, false) }.toMutableList(); list.add(0, SelectionItem("", "Default", false)); upstream.emit(list) }
            21 -> upstream.emit((value as CharSequence).toString())
            22 -> upstream.emit((value as CharSequence).toString())
            23 -> upstream.emit((value as ListUiState).items)
            // Empty lists are never forwarded.
            24 -> { if ((value as List<*>).isNotEmpty()) upstream.emit(value) }
            25 -> { if ((value as List<*>).isNotEmpty()) upstream.emit(value) }
            26 -> upstream.emit((value as List<Message>).filter { it.deletionSyncStatus == DeletionSyncStatus.None })
            27 -> upstream.emit((value as UserInfo?)?.userId)
            // Only flagged values pass. Any index outside 0 to 28 instead stamps the key with the
            // current wall-clock time, so repeated keys get distinct timestamps.
            28 -> if ((value as FlaggedValue).flag) upstream.emit(value)
            else -> upstream.emit(TimestampedKey((value as FlaggedValue).key, System.currentTimeMillis()))
        }
    }
}

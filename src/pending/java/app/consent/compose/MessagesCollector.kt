/*
 * Adapts flows for several screens through one FlowCollector whose kind, set at construction,
 * decides how emit treats each value and what the three untyped fields hold. Most kinds take a
 * downstream collector in first, transform the value using second and third, and emit the result.
 * Kind 1 keeps a list of interactions and launches a coroutine, kind 3 forwards to H5.j_2.z, and
 * kinds 0 and 8 pass a Boolean to onCollect. onCollect either writes an evaluated condition into a
 * state holder or cancels and replaces a Job kept in a shared Ref. Each cast relies on the field
 * order the caller chose; a mismatch throws ClassCastException.
 */
package app.consent.compose

import android.content.Context
import app.chat.externalchat.ConversationListViewModel
import app.chat.externalchat.ConversationRowMapper
import app.chat.externalchat.ConversationToItemMapper
import app.chat.externalchat.ParticipantCheckCollector
import app.conversationjobs.InviteCollectionBlock
import app.conversationstate.ParticipantCheckState
import app.data.ContactEntity
import app.data.MessageWithStatus
import app.model2.MessageModel
import app.repository2.ContactRepositoryImpl
import app.session.UserSession
import app.ui4.UserInfoState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.utils.ImageUrlResolver
import nz.co.dravonia.app.infrastructure.utils.toMetadata
import nz.co.dravonia.app.infrastructure.utils.toReactions
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

/**
 * Multi-purpose collector. [kind] selects the behaviour of [emit] and [onCollect].
 */
class MessagesCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : FlowCollector<Any?> {

    // Emits downstream inside the given context, keeping its thread context elements
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(3, context, Rb.a_2.d(context), Qb.I_2(collector, null))

    /**
     * Any kind not matched below, including 9 and above or a negative kind, takes the else branch
     * that emits a UserInfoState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onCollect(value as Boolean)
            1 -> {
                val interaction = value as X.k_2
                // The list in first is changed in place and kept across emissions, so it
                // accumulates state between values.
                val interactions = first as MutableList<X.k_2>
                // X.h_2, X.d_2 and X.o_2 are added; X.i_2, X.e_2, X.p_2 and X.n_2 remove the entry
                // held in their a field. Any other subtype leaves the list unchanged.
                when (interaction) {
                    is X.h_2 -> interactions.add(interaction)
                    is X.i_2 -> interactions.remove(interaction.a)
                    is X.d_2 -> interactions.add(interaction)
                    is X.e_2 -> interactions.remove(interaction.a)
                    is X.o_2 -> interactions.add(interaction)
                    is X.p_2 -> interactions.remove(interaction.a)
                    is X.n_2 -> interactions.remove(interaction.a)
                }
                // The result of pb.t_2.f2 on the updated list, possibly null, goes to a coroutine
                // launched in the scope held in second on every emission, without waiting for
                // earlier launches.
                val current = pb.t_2.f2(interactions) as X.k_2?
                (second as CoroutineScope).launch(block = j0.u0_2(third as j0.f1_2, current, null))
            }
            2 -> {
                val distinct = first as Pb.g_2
                // distinct.b computes each value's key, and distinct.c compares the previous key
                // with the new one.
                val key = distinct.b.invoke(value)
                val previous = second as Ref.ObjectRef<Any?>
                val previousKey = previous.element
                // Emit the first value, then only values whose key is not equivalent to the previous one
                if (previousKey === Qb.b_2.b || !(distinct.c.invoke(previousKey, key) as Boolean)) {
                    // The key is stored before the downstream emit, so the next value is compared
                    // with this one even if that emit throws.
                    previous.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                // Forwards the value with the context in first and the two values built by the
                // secondary constructor: the Rb.a_2.d result in second and the Qb.I_2 block in
                // third.
                H5.j_2.z(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val contacts = value as List<*>
                val filtered = ArrayList<Any?>()
                for (element in contacts) {
                    val contact = element as ContactEntity
                    val repository = second as ContactRepositoryImpl
                    val workspaceId = third as String
                    // Keeps, in input order, only the contacts the repository reports as active in
                    // the workspace whose id is in third; an empty input still emits an empty
                    // list.
                    if (repository.isActiveInWorkspace(contact, workspaceId)) filtered.add(element)
                }
                collector.emit(filtered)
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                val messageList = value as List<MessageWithStatus>
                val models = ArrayList<MessageModel>()
                for (messageWithStatus in messageList) {
                    // Each message does a linear search of the participants; if the list is null,
                    // every lookup is null, so all messages are dropped and an empty list is
                    // emitted.
                    val participants = second as List<Participant>?
                    val participant = participants?.find { it.userId == messageWithStatus.message.userId }
                    // Messages whose sender is not among the participants are skipped
                    val model = if (participant != null) {
                        val message = messageWithStatus.message
                        val metadataEntity = message.messageMetadata
                        val metadata = metadataEntity?.toMetadata()
                        val reactions = messageWithStatus.toReactions()
                        val reply = message.parseReply()
                        val mentions = message.mentions.map { it.toMessageMention() }
                        // resourceType and resourceId come from the raw metadata entity and are
                        // null when the message has no metadata.
                        MessageModel(
                            message.messageId, message.messageText, participant, message.createdOnUtc, message.sentOnUtc, message.marker, message.conversationId,
                            reactions, message.syncStatus, message.type, metadata,
                            reply,
                            message.mediaType, mentions, metadataEntity?.resourceType, metadataEntity?.resourceId, message.deletionSyncStatus, message.unreadCount, message.messageSource, message.retryCount,
                            message.deletedOnUtc, message.fromConversationId, message.deletedBy
                        )
                    } else null
                    if (model != null) models.add(model)
                }
                collector.emit(models)
            }
            6 -> {
                val collector = first as FlowCollector<Any?>
                val pagingData = value as B2.o2_2
                // The user id is read by casting the view model's interactor to UserSession, and
                // it feeds both the filter and the row mapper.
                val userId = ((second as ConversationListViewModel).conversationListInteractor as UserSession).userId()
                // The paging data is filtered with ParticipantCheckCollector first, then mapped to
                // rows with ConversationRowMapper.
                val filtered = com.bumptech.glide.c_2.f(pagingData, ParticipantCheckCollector(userId, null))
                val context = third as Context
                val mapped = com.bumptech.glide.c_2.l(filtered, ConversationRowMapper(context, userId, null))
                collector.emit(mapped)
            }
            7 -> {
                val collector = first as FlowCollector<Any?>
                val pagingData = value as B2.o2_2
                val context = second as Context
                val resolver = third as ImageUrlResolver
                // Unlike kind 6, this maps the paging data without filtering it first.
                val mapped = com.bumptech.glide.c_2.l(pagingData, ConversationToItemMapper(context, resolver, null))
                collector.emit(mapped)
            }
            8 -> {
                onCollect(value as Boolean)
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                val state = second as UserInfoState
                val pending = third as Ref.BooleanRef
                // The flag is reported only once, on the first emission after it was set
                val showConsent = if (pending.element) { pending.element = false; true } else false
                // A new UserInfoState is built from the incoming userInfo on each emission, and
                // only the flag argument varies.
                collector.emit(UserInfoState(state.userInfo, showConsent))
            }
        }
    }

    // kind 0 updates the produced state from the transition; other kinds cancel the running job,
    // then either launch a new one or reset the view model's state
    fun onCollect(value: Boolean) {
        when (kind) {
            0 -> {
                val transitionActive = value
                val state = first as m0.s0_2
                // When value is false, the state is set to false without reading the delegate;
                // otherwise the delegate's current function is applied to transition.b() and
                // transition.c.value.
                state.value = if (transitionActive) {
                    val conditionDelegate = third as m0.k1_2
                    val transition = second as T.v0_2
                    (conditionDelegate.value as (Any?, Any?) -> Boolean).invoke(transition.b(), transition.c.value)
                } else false
            }
            else -> {
                val isTyping = value
                // The Ref in first is shared across calls, so it tracks at most one job launched
                // here at a time.
                val currentJobRef = first as Ref.ObjectRef<Job?>
                if (isTyping) {
                    // Cancelling first stops the previous InviteCollectionBlock before a new one
                    // starts, so repeated true values restart it.
                    currentJobRef.element?.cancel(null)
                    currentJobRef.element = (second as CoroutineScope).launch(
                        block = InviteCollectionBlock(third as ConversationViewModel, null)
                    )
                } else {
                    // A false value cancels the job but leaves the Ref pointing at it; a later
                    // cancel of that same job has no further effect.
                    currentJobRef.element?.cancel(null)
                    val model = third as ConversationViewModel
                    val stateFlow = model.inviteState
                    // The compareAndSet loop replaces whatever the state holds with a new
                    // ParticipantCheckState for the conversation type, and retries if another
                    // writer changed the state between the read and the swap.
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current, ParticipantCheckState(model.getConversationType())))
                }
            }
        }
    }
}

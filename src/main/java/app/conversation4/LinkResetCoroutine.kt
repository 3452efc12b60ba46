/*
 * Resets a conversation's invite link as a chain of Option steps: read the "code" query parameter
 * from the current link, ask the API to reset it, write the new link into the stored conversation.
 * Any step that yields None skips all later steps. Analytics are always logged with the outcome.
 * Then either the state gets the new link and a success event is sent, or a failure event is sent.
 */
package app.conversation4

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.either.None
import app.either.Option
import app.either.Some
import app.extensions.toOption
import app.consent.state.ViewEventSuccess
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.getOrNone
import nz.co.dravonia.app.infrastructure.utils.safeCall
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LinkResetCoroutine(val viewModel: InviteViewModel) {
    suspend fun run() {
        // Requires the current state to be a ConversationInviteViewState; any other state makes
        // this cast throw.
        val previousState = viewModel.state as ConversationInviteViewState
        var option: Option<*> = toOption(previousState.linkUri)
        if (option !is None) {
            if (option !is Some) throw NoWhenBranchMatchedException()
            val uri = option.value as String
            // An unparsable URI, or one with no code parameter, gives None; for example, a link
            // ending in "?code=abc" yields "abc".
            option = toOption(uri.toHttpUrlOrNull()?.queryParameter("code"))
        }
        if (option !is None) {
            if (option !is Some) throw NoWhenBranchMatchedException()
            val code = option.value as String
            // getOrNone turns a failed or thrown reset call into None.
            option = safeCall { ResolveInviteLink(viewModel, code).run() }.getOrNone()
        }
        if (option !is None) {
            if (option !is Some) throw NoWhenBranchMatchedException()
            val newUri = (option.value as InvitationResetResponse).invitationUri
            val fetched = viewModel.conversationRepository.getOrFetchConversation(viewModel.conversationId)
            // A conversation the repository cannot return gives None, so the new link is then
            // neither saved nor reported.
            option = toOption(fetched).map<Any> { newUri to it }
            if (option !is None) {
                if (option !is Some) throw NoWhenBranchMatchedException()
                val pair = option.value as Pair<*, *>
                val uri = pair.first as String?
                val conversation = pair.second as Conversation
                val invitation = conversation.invitation
                // If the conversation has no invitation, it stays null, but the new link is still
                // returned as the result.
                val newConversation = conversation.copy(invitation = invitation?.copy(uri = uri))
                viewModel.conversationRepository.insertConversation(newConversation)
                option = toOption(uri)
            }
        }
        // Non-null only when every step above succeeded.
        val result = option.orNull() as String?
        val analytics = viewModel.analytics as AnalyticsTracker
        // The success parameter is "true" or "false" from the result, and the link type comes from
        // isAdmin.
        analytics.logEvent(
            AnalyticsEvent.LINK_RESET,
            bundleOf(
                AnalyticsParam.LINK_TYPE.getId() to if (viewModel.isAdmin) "case" else "group",
                AnalyticsParam.SUCCESS.getId() to (result != null).toString()
            )
        )
        if (result != null) {
            viewModel.setState(ConversationInviteViewState.copy(previousState, false, result, 2))
            viewModel.sendEvent(ViewEventSuccess.instance)
        }
        // Exactly one event is sent: success when a new link came back, failure otherwise.
        if (result == null) {
            viewModel.sendEvent(InviteLinkResetFailed.instance)
        }
    }
}

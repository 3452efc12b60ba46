/*
 * Runs an InvitationUpdateContinuation inside safeCall, and any null from getOrNull counts as
 * failure. It then logs a link-toggle analytics event with the link type, the toggle direction and
 * whether it succeeded. On failure it sends the invite sheet event. On success it saves the
 * returned invitation onto the conversation and writes the new toggle flag and uri into the view
 * state. Turning the link on also opens the participants sheet.
 */
package app.conversation4

import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.getOrNull
import nz.co.dravonia.app.infrastructure.utils.safeCall

class InviteLinkToggleCoroutine(private val viewModel: InviteViewModel, private val isToggleToOff: Boolean) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val invitation = safeCall { InvitationUpdateContinuation(viewModel, isToggleToOff)() }.getOrNull() as InvitationResponseModel?

        val visibilityBundle = bundleOf(
            AnalyticsParam.LINK_TYPE.id to (if (viewModel.isAdmin) "case" else "group"),
            AnalyticsParam.LINK_RESET.id to isToggleToOff.toString(),
            AnalyticsParam.SUCCESS.id to (invitation != null).toString(),
        )
        viewModel.analytics.logEvent(AnalyticsEvent.LINK_TOGGLE, visibilityBundle)

        if (invitation == null) {
            viewModel.sendEvent(ConversationInviteSheet.instance)
        } else {
            // When no conversation can be obtained the method returns here, after analytics was
            // already logged, so the state stays as it was and no sheet event is sent.
            val conversation = viewModel.conversationRepository.getOrFetchConversation(viewModel.conversationId) ?: return
            viewModel.conversationRepository.insertConversation(
                conversation.copy(invitation = invitation.toDomainModel()),
            )
            // This cast throws if the view model currently holds a state of another type.
            val state = viewModel.state as ConversationInviteViewState
            viewModel.setState(ConversationInviteViewState.copy(state, isToggleToOff, invitation.uri, 0))
            if (!isToggleToOff) {
                viewModel.sendEvent(ConversationParticipantsSheet.instance)
            }
        }
    }
}

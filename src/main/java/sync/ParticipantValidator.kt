/*
 * Checks that a user action's participant is known for its conversation. checkParticipant reads
 * the local conversation first. It gives up with an analytics event when the action belongs to
 * another conversation. When the user is not among the local participants, it asks the interactor
 * to fetch them remotely. A missing participant is logged and reported, not thrown.
 */
package sync

import androidx.core.os.bundleOf
import app.auth2.ContactListener
import app.auth2.ConversationInteractor
import app.model2.UserActioningModel
import app.repository2.PagingSource
import app.repository2.Repository
import app.repository2.SessionMarker
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.repositories.exception.ParticipantNotFoundException
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

class ParticipantValidator(
    private val userStore: SessionMarker,
    val conversations: PagingSource,
    private val participants: Repository,
    val repository: ConversationInteractor,
    private val errorReporter: FlagHolder
) : ContactListener {

    override fun getCurrentUser() = userStore.getUserId()

    suspend fun checkParticipant(conversationId: String, action: UserActioningModel) {
        // The local read happens before the id check, so it also runs for actions that are then
        // rejected.
        val conversation = repository.fetchUser(conversationId)

        if (action.conversationId != conversationId) {
            errorReporter.logEvent(
                   AnalyticsEvent.CONVERSATION_ERROR,
                   bundleOf(AnalyticsParam.SOURCE.id to "checkParticipantConversationNotMatch")
            )
            return
        }

        // Fetch the participant remotely when the local conversation does not know it
        val participant = conversation?.participants?.firstOrNull { it.userId == action.userId }
        // Also null when no local conversation exists or it has no participant list, so those
        // cases go remote too.
        if (participant == null) {
            // The returned participant is not used here; any saving is left to the interactor.
            try {
                repository.fetchParticipant(action.conversationId, action.userId)
            } catch (e: ParticipantNotFoundException) {
                Timber.e(e)
                errorReporter.logEvent(
                    AnalyticsEvent.UNKNOWN_ERROR,
                    bundleOf(AnalyticsParam.SOURCE.id to "checkParticipant")
                )
            }
        }
    }

    /** The signed-in user's info as it changes, built on first use (the external-chat list's view model reads it). */
    val lazyCache = lazy { (userStore as app.repository2.UserInfoRepository).getAllUserInfoFlow() }
}

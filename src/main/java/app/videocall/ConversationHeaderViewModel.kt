/*
 * Builds the header state shown for a conversation in a video call. loadHeader fetches the
 * conversation by id, picks a group-style or contact-style header from the conversation type's
 * ordinal, and writes the result to headerState for Compose to observe. Group headers use the
 * participants title with a placeholder drawable, and contact headers use one chosen participant's
 * name, badge and small profile image.
 */
package app.videocall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.auth2.ConversationInteractor
import nz.co.dravonia.app.R
import app.analytics.MediaUrlBuilder
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/**
 * Resolves the conversation header model for a conversation.
 */
class ConversationHeaderViewModel(
    private val conversationInteractor: ConversationInteractor,
    private val imageUrlResolver: MediaUrlBuilder,
) : ViewModel() {

    /**
     * Starts as null until loadHeader finishes. The structural equality policy means that
     * assigning a header equal to the current one does not count as a change.
     */
    val headerState: MutableState<VideoCallState?> = mutableStateOf(null, structuralEqualityPolicy())

    suspend fun loadHeader(userId: String) {
        // If no conversation comes back, header stays null and the state is cleared below.
        val conversation = conversationInteractor.fetchUser(userId)
        val header = conversation?.let { c ->
            // Branches follow the ConversationType ordinal
            when (c.type.ordinal) {
                // For ordinal 2, the image URL is only built when the current user is still active
                // and both id and photoId are present. Otherwise imageUrl is null and the group
                // placeholder is shown.
                2 -> {
                    val iconUrl = if (c.isCurrentUserStillActive()) {
                        val conversationId = c.id
                        val photoId = c.photoId
                        if (conversationId != null && photoId != null) {
                            imageUrlResolver.buildConversationMediaUrl(conversationId, photoId)
                        } else null
                    } else null
                    GroupVideoCallState(
                        imageUrl = iconUrl,
                        name = c.participantsTitle,
                        placeholderRes = R.drawable.group_chat_icon,
                    )
                }
                // Ordinal 3 never has an image, so the header always falls back to its placeholder
                // drawable.
                3 -> GroupVideoCallState(
                    imageUrl = null,
                    name = c.participantsTitle,
                    placeholderRes = R.drawable.course_chat_icon,
                )
                // Ordinal 4 shows the current user. If currentUser is null, the whole header is
                // null.
                4 -> c.currentUser?.let { participant ->
                    ContactVideoCallState(
                        participant.profilePic?.let {
                            // A missing profilePic gives a null image. Otherwise the URL is
                            // resolved at SizeOption.Small, the same size used in the other
                            // contact branches.
                            imageUrlResolver.resolveMediaUrl(it, SizeOption.Small)
                        },
                        participant.firstName,
                        participant.lastName,
                        participant.badgeType.drawableId,
                    )
                }
                // Ordinal 5 shows the team conversation requester, and the header is null when
                // there is no requester.
                5 -> c.teamConversationRequester?.let { participant ->
                    ContactVideoCallState(
                        participant.profilePic?.let {
                            imageUrlResolver.resolveMediaUrl(it, SizeOption.Small)
                        },
                        participant.firstName,
                        participant.lastName,
                        participant.badgeType.drawableId,
                    )
                }
                // Like ordinal 3, there is no image and only the title is shown. The placeholder
                // is given as a raw resource id.
                6 -> GroupVideoCallState(
                    imageUrl = null,
                    name = c.participantsTitle,
                    placeholderRes = 2131231137,
                )
                else -> c.otherChatParticipant?.let { participant ->
                    ContactVideoCallState(
                        participant.profilePic?.let {
                            imageUrlResolver.resolveMediaUrl(it, SizeOption.Small)
                        },
                        participant.firstName,
                        participant.lastName,
                        participant.badgeType.drawableId,
                    )
                }
            }
        }
        // The assignment happens on every call, even a null one, so a failed lookup replaces any
        // header loaded earlier.
        headerState.value = header
    }
}

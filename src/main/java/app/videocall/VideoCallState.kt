package app.videocall

/**
 * The header of a conversation's video call screen (ConversationHeaderViewModel.headerState):
 * an image and a subtitle naming the conversation.
 */
sealed class VideoCallState(val subtitle: String?)

/** A group-like conversation: its picture (or [placeholderRes] without one) and its title. */
data class GroupVideoCallState(
    val imageUrl: String?,
    val name: String,
    val placeholderRes: Int,
) : VideoCallState(name)

/** A one-to-one conversation: the other person's picture, name and badge. */
data class ContactVideoCallState(
    val imageUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val badgeRes: Int,
) : VideoCallState(listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null })

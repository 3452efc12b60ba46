package app.chat

import nz.co.dravonia.app.infrastructure.models.Participant

/*
 * The chat box state's `text` is the draft with the ranges of its mentions.
 */

/**
 * A new chat box state, with the parameter names Kotlin callers pass (the Java constructor takes none);
 * [text] is the draft with its mention ranges and [userId] the logged-in user's id.
 */
fun chatBoxViewState(
    text: Pair<String, List<IntRange>>,
    showSendButton: Boolean,
    showAttachmentOptions: Boolean,
    replyMessage: ReplyMessageModel?,
    mentionSuggestions: List<Participant>,
    userId: String,
    cursorPosition: Int,
): ChatBoxViewState = ChatBoxViewState(
    text,
    showSendButton,
    showAttachmentOptions,
    replyMessage,
    mentionSuggestions,
    userId,
    cursorPosition,
)

/** This state with the given fields replaced; the logged-in user id is kept. */
@Suppress("UNCHECKED_CAST")
fun ChatBoxViewState.copy(
    text: Pair<String, List<IntRange>> = this.text,
    showSendButton: Boolean = this.showSendButton,
    showAttachmentOptions: Boolean = this.showAttachmentOptions,
    replyMessage: ReplyMessageModel? = this.replyMessage,
    mentionSuggestions: List<Participant> = this.mentionSuggestions as List<Participant>,
    cursorPosition: Int = this.cursorPosition,
): ChatBoxViewState = ChatBoxViewState(
    text,
    showSendButton,
    showAttachmentOptions,
    replyMessage,
    mentionSuggestions,
    loggedInUserId,
    cursorPosition,
)

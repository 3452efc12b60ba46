/*
 * Handles a picked item in the compose box according to variant: 0 sends the draft with contacts
 * from a picked source, and any other value inserts a chosen participant as a mention. The mention
 * path rewrites the draft around the mention range under the cursor and records a MessageMention.
 * It then runs onTextChanged before storing the new draft, so existing mentions shift by the
 * length change.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention
import app.model.state.ConversationScope

class MentionSelectLambda(private val viewModel: ComposeViewModel, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val viewModel = viewModel
        val call: (Any?) -> Unit = when (variant) {
            0 -> {
                {
                    // For variant 0, p1 must be a PickSourceCoroutine or the cast throws; the
                    // draft is sent with its contacts but not cleared.
                    val source = p1 as PickSourceCoroutine
                    viewModel.uiState.update { it.copy(showAttachmentOptions = false) }
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.sendMessageInteractor.invoke(
                            text = viewModel.draftText,
                            contacts = source.contacts,
                            replyingTo = viewModel.replyMessage
                        )
                    }
                }
            }
            else -> {
                {
                    // Here p1 must be a Participant or the cast throws.
                    val participant = p1 as Participant
                    AppLogger.log("suggestionSelected")
                    val allInput = viewModel.draftText
                    val cursorPosition = viewModel.cursorPosition
                    val possibleMentionPositions = viewModel.mentionFinder.findMentionRanges(allInput, cursorPosition)
                    // Picks the first range containing the cursor, both ends inclusive; if none
                    // does, the pick is ignored.
                    val send =
                        possibleMentionPositions.firstOrNull { it.first <= cursorPosition && cursorPosition <= it.last }
                    if (send != null) {
                        val fullName = "@" + PersonNameFormatter.formatFullName(participant)
                        val start = send.first
                        val end = send.last
                        // The new mention is stored at start before onTextChanged, so that call
                        // finds it at offset 0 and keeps it there.
                        viewModel.mentions = viewModel.mentions + MessageMention(
                            userId = participant.userId,
                            scope = ConversationScope.User,
                            name = fullName,
                            index = start
                        )
                        val draftTextStart = allInput.substring(0, start)
                        val draftTextEnd = allInput.substring(end, allInput.length)
                        // Replaces the range from start up to end with the name and a space: "hi
                        // @an there", range 3..6 and name "Ann Lee" give "hi @Ann Lee  there",
                        // with the cursor at 3 + 9 = 12.
                        val updatedInput = draftTextStart + "$fullName " + draftTextEnd
                        val updatedCursorPosition = (draftTextStart + "$fullName ").length
                        // Must run while draftText still holds the old text, since the shift
                        // offsets come from the length difference.
                        viewModel.onTextChanged(updatedInput)
                        viewModel.draftText = updatedInput
                        viewModel.uiState.update {
                            it.copy(
                                text = Pair(
                                    updatedInput,
                                    viewModel.mentionRanges()
                                ),
                                mentionSuggestions = listOf(),
                                cursorPosition = updatedCursorPosition
                            )
                        }
                    }
                }
            }
        }
        when (variant) {
            0 -> {
                call.invoke(p1)
            }
            else -> {
                call.invoke(p1)
            }
        }
    }
}

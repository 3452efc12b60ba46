/*
 * Handles each text edit: it stores the text and cursor, recomputes mention ranges and
 * suggestions, updates the UI state only when something shown differs, and reports typing status
 * to the hub.
 */
package app.chat

import app.logging.Logger
import app.repository.UserActionRepositoryImpl
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.signalr.UpdateUserActionRequest

suspend fun ComposeViewModel.typingIndicator(text: String, cursor: Int) {
    syncMentions(text)
    cursorPosition = cursor
    draftText = text
    // Detection and suggestion loading run only when mentions are supported. Otherwise ranges stay
    // empty and suggestions become an empty list.
    val candidateRanges = if (supportsMentions()) mentionDetector.detect(text, cursor) else null
    val suggestions = (if (supportsMentions()) loadSuggestions(candidateRanges, cursor, text) else null)
        ?: emptyList()
    val state = uiState.value
    val hasText = text.length > 0
    var ranges: List<IntRange> = emptyList()
    if (candidateRanges != null) {
        val existingRanges = mentionRanges()
        // Detected ranges overlapping an existing mention are dropped
        ranges = candidateRanges.filter { candidate ->
            existingRanges.none { range -> candidate.first <= range.last && range.first <= candidate.last }
        } + existingRanges
    }
    val rangesChanged = ranges != state.input.second
    val hasTextChanged = hasText != state.hasText
    // Any difference from the shown list counts as a change.
    val suggestionsChanged = suggestions != state.suggestions
    if (rangesChanged || hasTextChanged || suggestionsChanged) {
        uiState.update {
            // A change in mention ranges clears textOverridden; otherwise the earlier value is
            // kept.
            it.copy(
                input = Pair(draftText, mentionRanges()),
                hasText = hasText,
                textOverridden = if (rangesChanged) false else state.textOverridden,
                suggestions = suggestions,
            )
        }
    }
    // The typing flag is sent on every call, false for empty text and true otherwise, whether or
    // not the UI state changed.
    if (text.length == 0) {
        Logger.logInfo("stopType")
        (userActionRepo as UserActionRepositoryImpl).hubClient.send(
            "UpdateUserAction",
            UpdateUserActionRequest(conversationId, "Typing", false),
        )
    } else {
        Logger.logInfo("typing")
        (userActionRepo as UserActionRepositoryImpl).hubClient.send(
            "UpdateUserAction",
            UpdateUserActionRequest(conversationId, "Typing", true),
        )
    }
}

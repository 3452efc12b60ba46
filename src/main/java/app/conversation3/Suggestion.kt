package app.conversation3

import androidx.lifecycle.viewModelScope
import app.chat.ComposeViewModel
import app.chat.copy
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the user picked from the chat box's attachment options; the chat screen
 * (ConversationFragment) opens the matching picker: a photo, any file, a PDF document, a photo
 * from the documents, or a video call (which the chat screen leaves to the call button).
 */
sealed class Suggestion {
    object Photo : Suggestion()
    object File : Suggestion()
    object Content : Suggestion()
    object ContentPhoto : Suggestion()
    object VideoCall : Suggestion()
}

// ComposeViewModel (src/main) has no field for these events, so each chat box view model's flow
// is kept here for as long as that view model is in use.
private val suggestionFlows = WeakHashMap<ComposeViewModel, MutableSharedFlow<Suggestion>>()

private fun ComposeViewModel.suggestionFlow(): MutableSharedFlow<Suggestion> =
    synchronized(suggestionFlows) {
        suggestionFlows.getOrPut(this) { MutableSharedFlow() }
    }

/** The attachment options the user picks in the chat box, one event per pick. */
val ComposeViewModel.suggestionEvents: SharedFlow<Suggestion>
    get() = suggestionFlow()

/**
 * The user picked [suggestion] from the attachment options: the options close and the pick goes
 * to whoever collects [suggestionEvents] (the chat screen, while it is resumed).
 */
fun ComposeViewModel.suggest(suggestion: Suggestion) {
    uiState.update { it.copy(showAttachmentOptions = false) }
    viewModelScope.launch { suggestionFlow().emit(suggestion) }
}

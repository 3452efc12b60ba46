/*
 * Clears focus, saves teamId with both flag values, and copies those values into the two refs. It
 * then sets reconnectingState and trackingState to false.
 */
package app.team.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Ref

// Saves the current values, remembers them and clears both flags
private suspend fun ResetStateEffect(
    focusManager: FocusManager,
    onSave: suspend (String, Boolean, Boolean) -> Unit,
    teamId: String,
    activeState: MutableState<Boolean>,
    retryState: MutableState<Boolean>,
    activeTeamRef: Ref.ObjectRef<Any?>,
    activeConversationRef: Ref.ObjectRef<Any?>,
    reconnectingState: MutableState<Boolean>,
    trackingState: MutableState<Boolean>
) {
    focusManager.clearFocus()
    // The suspend onSave must finish before the later steps run; if it throws, the refs and flags
    // stay unchanged.
    onSave(teamId, activeState.value, retryState.value)
    activeTeamRef.element = activeState.value
    activeConversationRef.element = retryState.value
    reconnectingState.value = false
    trackingState.value = false
}

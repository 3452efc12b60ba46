/*
 * Collects suggestionQuery, throttled to 125 ms, through a MentionSuggestionFunction bound to this
 * view model.
 */
package app.chat

import app.util4.FlowUtils

suspend fun ComposeViewModel.delayedUpdate() {
    FlowUtils.collectWith(
        FlowUtils.throttle(
            suggestionQuery,
            125L,
        ),
        MentionSuggestionFunction(
            this,
            null,
        ),
    )
}

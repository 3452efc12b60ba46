package workspace.onboarding

import kotlin.reflect.KFunction

class WorkspaceOptionClick(
    private val onEvent: KFunction<*>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // kind picks the option this click reports; any value past 2 means join by link
        val event = when (kind) {
            0 -> AddWorkspaceEvent.NavigateBack
            1 -> AddWorkspaceEvent.Create
            2 -> AddWorkspaceEvent.JoinByEmail
            else -> AddWorkspaceEvent.JoinByLink
        }
        // The cast is unchecked: onEvent must accept one AddWorkspaceEvent, or this throws when
        // clicked.
        @Suppress("UNCHECKED_CAST")
        (onEvent as (AddWorkspaceEvent) -> Unit).invoke(event)
    }
}

/*
 * Serves as a no-argument callback that calls deselectAll on the view model before navigating
 * within the given scope; kind 0 navigates to NewCaseChatItem.instance and any other value
 * navigates to NewGroupChatTab.
 */
package app.contacts4

import app.ixrera.IxreRaViewModel
import app.ui2.ExternalChatScreens

internal class WorkspaceActionCallback(
    private val repository: IxreRaViewModel,
    private val scope: w2.J_2,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                repository.deselectAll()
                ExternalChatScreens.navigateToSlug(
                    scope,
                    NewCaseChatItem.instance
                )
            }
            else -> {
                repository.deselectAll()
                ExternalChatScreens.navigateToSlug(
                    scope,
                    NewGroupChatTab
                )
            }
        }
    }
}

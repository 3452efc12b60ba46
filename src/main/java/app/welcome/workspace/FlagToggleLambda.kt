/*
 * Copies a ViewState, passing true for kind 0 and false for any other kind; ENABLED and DISABLED
 * are the two shared instances.
 */
package app.welcome.workspace

class FlagToggleLambda(
    private val kind: Int
): Function1<ViewState, ViewState> {
    override fun invoke(state: ViewState): ViewState {
        return when (kind) {
            0 -> ViewState.`copy$default`(state, null, null, null, true, 7)
            else -> ViewState.`copy$default`(state, null, null, null, false, 7)
        }
    }

    companion object {
        val ENABLED = FlagToggleLambda(0)
        val DISABLED = FlagToggleLambda(1)
    }
}

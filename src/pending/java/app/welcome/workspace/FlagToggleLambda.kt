package app.welcome.workspace

class FlagToggleLambda(
    private val kind: Int
): Function1<ViewState, ViewState> {
    override fun invoke(state: ViewState): ViewState {
        // Any kind other than 0 clears the loading flag.
        return when (kind) {
            0 -> state.copy(loading = true)
            else -> state.copy(loading = false)
        }
    }

    /**
     * Shared instances: ENABLED sets loading to true, DISABLED sets it to false.
     */
    companion object {
        val ENABLED = FlagToggleLambda(0)
        val DISABLED = FlagToggleLambda(1)
    }
}

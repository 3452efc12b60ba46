package settings

/**
 * Action of a dialog button that only closes the dialog: the dialog dismisses itself on any
 * button, so nothing is left to do.
 */
enum class NoOpAction : () -> Unit {
    DISMISS;

    override fun invoke() = Unit
}

package app.media2

/**
 * The editor's back button (PhotoEditClickListener 1): with edits on the photo the user is asked
 * whether to leave them (ShowExitDialogEvent), without any the editor goes back (BackPressedEvent).
 */
class LoadMediaCoroutine(
    private val viewModel: PhotoEditViewModel,
) : suspend (PhotoEditViewState) -> Unit {
    override suspend fun invoke(current: PhotoEditViewState) {
        viewModel.sendEvent(if (current.edited) ShowExitDialogEvent.INSTANCE else BackPressedEvent.INSTANCE)
    }
}

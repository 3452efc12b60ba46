/*
 * Suspend callback that lowers the view model's activeCount without going below zero, publishes a
 * copied state once it reaches zero, and always sends UndoEditEvent.
 */
package app.media2


class DecrementCounterCoroutine(
    private val viewModel: PhotoEditViewModel,
) : suspend (PhotoEditViewState) -> Unit {
    override suspend operator fun invoke(current: PhotoEditViewState) {
        if (viewModel.activeCount > 0) {
            viewModel.activeCount -= 1
        }
        if (viewModel.activeCount == 0) {
            viewModel.setState(
                PhotoEditViewState.copy(current, false, viewModel.activeCount == 0, 1)
            )
        }
        viewModel.sendEvent(UndoEditEvent.INSTANCE)
    }
}

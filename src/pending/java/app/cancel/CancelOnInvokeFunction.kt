package app.cancel

internal class CancelOnInvokeFunction(
    private val cancellable: CancellableTask,
    private val kind: Int
) : Function1<Throwable?, Unit> {

    /**
     * Every kind cancels the task, and the throwable, possibly null, is ignored.
     */
    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> cancellable.cancel()
            1 -> cancellable.cancel()
            else -> cancellable.cancel()
        }
    }
}

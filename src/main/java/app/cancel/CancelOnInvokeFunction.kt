/*
 * Cancels the wrapped Retrofit call each time it runs, ignoring the throwable; every kind value
 * ends in the same cancel.
 */
package app.cancel

import retrofit2.Call

internal class CancelOnInvokeFunction(
    private val cancellable: Call<*>,
    private val kind: Int
) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> cancellable.cancel()
            1 -> cancellable.cancel()
            else -> cancellable.cancel()
        }
    }
}

/*
 * Calls the view model's media access check and discards its result.
 */
package app.media.details

internal class ClearLoadingCoroutine(
    private val viewModel: MediaDetailsViewModel,
) {
    suspend fun run() {
        viewModel.verifyMediaAccess()
    }
}

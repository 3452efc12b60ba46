/*
 * Checks media access with loading raised; a failed check marks export complete before loading is
 * cleared.
 */
package app.media.details

internal class SetLoadingCoroutine(
    private val viewModel: MediaDetailsViewModel,
) {
    suspend fun run() {
        viewModel.setLoading(true)
        viewModel.verifyMediaAccess().onFailure { viewModel.setExportComplete(true) }
        viewModel.setLoading(false)
    }
}

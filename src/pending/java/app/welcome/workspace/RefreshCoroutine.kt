package app.welcome.workspace

import sync.MediaExportUseCase

suspend fun refreshCoroutine(scope: WorkspaceDetailsViewModel) {
    val client = scope.updateMediaDetailsInteractor
    // Throws ClassCastException unless the interactor is a MediaExportUseCase.
    val binding = (client as MediaExportUseCase)
    binding.syncExportOptions()
}

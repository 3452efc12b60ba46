package app.welcome.workspace


suspend fun refreshCoroutine(scope: WorkspaceDetailsViewModel) {
    // The media export interactor (ChatListener) refreshes the export options.
    scope.updateMediaDetailsInteractor.syncExportOptions()
}

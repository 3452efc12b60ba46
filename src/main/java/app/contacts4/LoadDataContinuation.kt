/*
 * Suspends until the share view model's team interactor finishes syncUserId.
 */
package app.contacts4

private suspend fun loadDataContinuation(shareViewModel: ParticipantShareViewModel) {
    shareViewModel.teamInteractor.syncUserId()
}

/*
 * Fetches other consent forms through the view model's consent form interactor.
 */
package workspace

suspend fun RefreshSessionCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.consentFormListInteractor.fetchOtherConsentForms()
}

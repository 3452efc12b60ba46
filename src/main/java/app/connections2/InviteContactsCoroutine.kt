/*
 * Sends one invitation request for the given contacts and reports its progress through
 * viewModel.mutableState. The state is set to loading first, then to ContactsAddedSuccess on
 * success or to a plain ViewStateBase on any failure.
 */
package app.connections2

import app.consent.state.ViewStateBase
import app.consent.state.ViewStateLoading
import nz.co.dravonia.app.infrastructure.models.request.ContactData
import nz.co.dravonia.app.infrastructure.models.request.InviteColleaguesRequest

internal class InviteContactsCoroutine(private val viewModel: AddColleaguesViewModel, private val contacts: List<LocalContact>) {

    suspend operator fun invoke() {
        viewModel.mutableState.value = ViewStateLoading.instance

        // runCatching also catches exceptions thrown by the request, including cancellation, so
        // those end in the failure state.
        runCatching {
            val request = InviteColleaguesRequest(
                contacts.map { ContactData(it.emails, it.phoneNumbers) }
            )

            viewModel.restAdapter.inviteColleagues(request)
        }.onSuccess {
            // The count is the number of local contacts sent; for example, three contacts give
            // ContactsAddedSuccess(3).
            viewModel.mutableState.value = ContactsAddedSuccess(contacts.size)
        }.onFailure {
            viewModel.mutableState.value = ViewStateBase()
        }
    }
}

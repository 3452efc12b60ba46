/*
 * Finds the logged-in user's own contact and selects it in the view model. It stops without effect
 * when there is no login user, no user id or no stored contact, and it reads the login user again
 * to pass its userId, or null, into the participant conversion.
 */
package app.contacts4

import app.auth.session.ContactInteractorImpl
import app.ixrera.toParticipantItem
import app.repository2.ContactRepositoryImpl

class LoadContactCoroutine(private val viewModel2: IxreRaViewModel) {
    suspend operator fun invoke() {
        val viewModel = viewModel2
        val currentLoginUserInteractor = viewModel.getCurrentLoginUserInteractor
        
        val info1 = (currentLoginUserInteractor).getCurrentLoginUser()
        if (info1 == null) return
        val userId = info1.userId ?: return
        val session = viewModel.getContactInteractor
        // Both casts throw ClassCastException unless the interactor and its repository are these
        // concrete implementations.
        val found = ((session as ContactInteractorImpl).repository as ContactRepositoryImpl).getContact(userId)
        if (found != null) {
            val info = (currentLoginUserInteractor).getCurrentLoginUser()
            viewModel.selectParticipant(found.toParticipantItem(true, false, "", info?.userId, viewModel.pickerConfig), true)
        }
    }

}

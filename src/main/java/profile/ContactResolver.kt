/*
 * Builds the first profile view state for a ContactConnectionViewModel and publishes it with
 * setState. The view model's savedState picks the source. A Right carries a ready Contact. A Left
 * carries a user id that is refreshed from the contact repository; when that id is null or equals
 * the signed-in user's id, the user's own info is used instead. A block in either direction yields
 * BlockedContactViewState, and otherwise a BasicProfileViewState with a resolved connection
 * status. When that basic state still needs data, a separate coroutine fetches it, so resolve
 * returns without waiting.
 */
package profile

import androidx.lifecycle.viewModelScope
import app.either.Left
import app.either.Right
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.domain.toEntity
import app.repository2.UserInfoRepositoryImpl
import app.consent.state.ViewState
import app.consent.state.ViewStateBase

internal class ContactResolver(private val profile: ContactConnectionViewModel) : suspend () -> Unit {

    override suspend fun invoke() = resolve()

    suspend fun resolve() {
        val contactRepository = profile.contactRepository
        val viewState: ViewState? = when (val state = profile.savedState) {
            is Right -> {
                val contact = state.value as Contact
                // A block in either direction replaces the profile with the blocked view.
                if (contact.blockedMe() || contact.blockedByMe()) {
                    BlockedContactViewState(contact)
                } else {
                    contactRepository.saveContact(contact.toEntity())
                    BasicProfileViewState(
                        contact,
                        profile.resolveConnectionStatus(false, contact.connection)
                    )
                }
            }
            is Left -> {
                val userId = state.value as String?
                val userInfoRepo = profile.userInfoRepo
                // A null id, or the signed-in user's own id, falls to the own-profile branch.
                if (userId != null && userId != userInfoRepo.userId) {
                    // getContact runs only after a successful refresh, so a failed refresh yields
                    // null, and the state ends up as ViewStateBase.
                    val contact = if (contactRepository.refreshContact(userId) is Right) contactRepository.getContact(userId) else null
                    if (contact != null) {
                        // Records the connection on the view model even when the contact turns out
                        // to be blocked.
                        profile.connection = contact.connection
                        if (!contact.blockedMe() && !contact.blockedByMe()) {
                            BasicProfileViewState(
                                contact,
                                profile.resolveConnectionStatus(false, contact.connection)
                            )
                        } else {
                            BlockedContactViewState(contact)
                        }
                    } else {
                        null
                    }
                } else {
                    // Own profile
                    (userInfoRepo as UserInfoRepositoryImpl).getUserInfoOrRefresh()?.let { BasicProfileViewState(it) }
                }
            }
        }
        // Falls back to an empty ViewStateBase, so a state is always set.
        profile.setState(viewState ?: ViewStateBase())

        val basicState = viewState as? BasicProfileViewState
        // Fetches only for a basic state that asks for a fetch and has no fetched data yet;
        // blocked and empty states skip this.
        if (basicState != null && basicState.shouldFetch && basicState.fetchedData == null) {
            val handler = BasicProfileStateHandler(profile)
            profile.viewModelScope.launch(profile.dispatcher) {
                // Runs on the view model's scope and dispatcher.
                ObserveStateWithFallback(profile, handler, null).run()
            }
        }
    }
}

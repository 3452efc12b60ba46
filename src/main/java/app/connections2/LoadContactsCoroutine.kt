/*
 * Syncs contacts and turns each one into a ContactRequest row for the view state, caching the rows
 * in the view model's contacts list. On failure the state is rebuilt from that cache instead, so
 * the loading flag is cleared either way.
 */
package app.connections2

import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/**
 * Loads the list of connections for the current user.
 */
suspend fun AddConnectionsViewModel.LoadContactsCoroutine() {
    // runCatching turns a thrown sync error into a failed Result instead of letting it escape.
    val contacts = runCatching { this.contactRepository.syncContacts() }

    if (contacts.isSuccess) {
        contacts.getOrThrow().let { contacts ->
            // Map the contacts to connection requests
            mutableState.update {
                val requests = contacts.map {
                    // A contact without a connection gets an empty connectionId, and the
                    // profession name is kept only when it is verified.
                    ContactRequest(
                        it.connection?.id.orEmpty(),
                        it.id,
                        PersonNameFormatter.formatFullName(it),
                        it.profession
                            ?.takeIf { profession -> profession.verificationStatus == VerificationStatus.VERIFIED }
                            ?.name,
                        it.userVerificationBadge(BadgeSize.SMALL),
                        it.profilePic?.let { pic ->
                            this.imageUrlResolver.resolveMediaUrl(pic, SizeOption.Small)
                        },
                        it.initials,
                        false,
                        null,
                    )
                }
                // The cache is written inside the update lambda, which may run more than once if
                // the state changes concurrently.
                this.contacts = requests
                AddConnectionViewState(false, requests, null)
            }
        }
    }

    // If something fails just use the cached list
    if (contacts.isFailure) {
        mutableState.update { AddConnectionViewState(false, this.contacts, null) }
    }
}

package app.connections2

import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate

/**
 * Marks the connection requests as seen at the current time.
 */
suspend fun AddConnectionsViewModel.RefreshTimestampCoroutine() {
    // Counts the requests as seen at the current UTC time.
    this.connectionRequestsStatusRepository.setSeenStatus(
        true,
        getCurrentUtcDate()
    )
}

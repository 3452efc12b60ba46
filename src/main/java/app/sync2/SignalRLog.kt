package app.sync2

import timber.log.Timber

/**
 * The SignalR connection log calls SignalRConnectionManager makes on its [SyncManager].
 *
 * The first commit's SyncManager keeps none of its collaborators (it checks them and drops them),
 * so these calls have no store to write to: each line goes straight to the debug log under the
 * "SignalR" tag, and nothing is held back for [flush].
 */
fun SyncManager.log(message: String) {
    Timber.tag("SignalR").d(message)
}

/** Lines are written as they are logged, so there is nothing left to write out here. */
fun SyncManager.flush() = Unit

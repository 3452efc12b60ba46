package app.connection

import app.conversation.SignalRConnection
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * Team updates from the realtime connection: each team the hub sends as it changes. Like the other
 * repositories' socket reads, this goes through the one implementation, SignalRConnection.
 */
val SocketConnectionDataSource.teamFlow: Flow<Team>
    get() = (this as SignalRConnection).teamUpdateFlow

/**
 * Teams the signed-in user was taken out of, as the hub sends them (the team's id is what a reader
 * uses). Each subscriber collects the connection's removal flow until it disposes.
 */
fun SocketConnectionDataSource.observeTeams(): Observable<Team> {
    val removals = (this as SignalRConnection).teamRemovedFlow
    return Observable.create { emitter ->
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            removals.collect { emitter.onNext(it) }
        }
        emitter.setCancellable { job.cancel() }
    }
}

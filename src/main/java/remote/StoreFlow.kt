package remote

import app.connection.ConnectionState
import app.connection.Disconnected
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * The states of [store]'s realtime connection ([upstream], the socket's state flow) as the
 * conversation list follows them: a state is passed on only when its kind (idle, connected,
 * disconnected) or its disconnect reason changes, so a repeated disconnect for the same reason
 * does not redo the list's banner (the tree's other session-state observers likewise drop
 * repeats of a kind, app.storage.DeviceSpecsObserverJob). [kind] is the operator's index in the
 * decompiled code; 0, the one the list uses, is the only one.
 */
class StoreFlow(
    private val upstream: Flow<ConnectionState>,
    @Suppress("unused") private val store: AccountStore,
    private val kind: Int,
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        check(kind == 0) { "StoreFlow has no operator $kind" }
        upstream.distinctUntilChangedBy { it::class to (it as? Disconnected)?.reason }.collect(collector)
    }
}

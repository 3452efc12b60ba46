package app.flow

import app.flow.FlowTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import relay.FlowHolder

/** Collects [flowObj] through a [FlowTransform] into a [ForwardingCollector] for [states]. */
class FlowCollectionContinuation(
    val flowObj: Flow<*>,
    val states: FlowHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each collected value reaches the holder's shared flow before its downstream. The scope
        // argument is not used.
        FlowTransform(flowObj, 6).collect(ForwardingCollector(states))
    }
}

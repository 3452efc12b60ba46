/*
 * Calls the producer once and emits its result to this collector.
 */
package app.infrastructure.flows

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.emitFromProducer(producer: () -> Any) {
    emit(producer())
}

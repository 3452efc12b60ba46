package app.infrastructure.flows

import Pb.j_2

/**
 * The producer is invoked once per call, and its result is passed straight on.
 */
private suspend fun j_2<Any>.emitFromProducer(producer: () -> Any) {
    b(producer())
}

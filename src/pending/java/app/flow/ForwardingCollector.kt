package app.flow

import Pb.o0_2
import kotlinx.coroutines.flow.FlowCollector
import pb.y_2
import relay.FlowHolder

/** Emits each value to the holder's shared flow first, then to its downstream. */
class ForwardingCollector(val holder: FlowHolder) : FlowCollector<y_2> {

    /**
     * Order matters: the shared flow receives each value before the downstream continuation does.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: y_2) {
        (holder.sharedFlow as o0_2<y_2>).emit(value)
        (holder.downstream as CallStatusContinuation).emit(value)
    }
}

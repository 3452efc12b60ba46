/*
 * Wraps a source so that collecting it routes values through a wrapper around the caller's
 * collector and the message repository. index picks which wrapper is used.
 */
package app.repository2;

import app.coroutines.CoroutineLambda;
import kotlin.Unit;

public final class MergedFlow implements Pb.i_2 {

    public final MessageRepositoryImpl transformer;
    public final Pb.i_2 source;
    /**
     * 0 selects the CoroutineLambda wrapper; any other value selects ConversationFilter.
     */
    public final int index;


    public MergedFlow(Pb.i_2 source, MessageRepositoryImpl messageRepository, int i) {
        this.index = i;
        this.source = source;
        this.transformer = messageRepository;
    }

    @Override
    public final Object a(Pb.j_2 flowCollector, sb.e_2 continuation) {
        Object unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // The 16 is passed to CoroutineLambda as given.
                Object collect = source.a(new CoroutineLambda(16, flowCollector, transformer), continuation);
                // Either the suspension marker is returned as is or Unit is returned; the source's
                // own result is never passed on.
                if (collect == tb.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return unit;
            default:
                Object collect2 = source.a(new ConversationFilter(flowCollector, transformer), continuation);
                if (collect2 == tb.a_2.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return unit;
        }
    }
}

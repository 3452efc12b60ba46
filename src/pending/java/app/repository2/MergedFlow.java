package app.repository2;

import app.coroutines.CoroutineLambda;
import kotlin.Unit;

/**
 * index picks the collector wrapper around the same transformer. 0 uses CoroutineLambda and every
 * other value uses ConversationFilter.
 */
public final class MergedFlow implements kotlinx.coroutines.flow.Flow {

    public final MessageRepositoryImpl transformer;
    public final kotlinx.coroutines.flow.Flow source;
    public final int index;


    public MergedFlow(kotlinx.coroutines.flow.Flow source, MessageRepositoryImpl messageRepository, int i) {
        this.index = i;
        this.source = source;
        this.transformer = messageRepository;
    }

    /**
     * COROUTINE_SUSPENDED is returned as is. Otherwise the collect result is dropped and Unit is
     * returned.
     */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                Object collect = source.collect(new CoroutineLambda(16, flowCollector, transformer), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return unit;
            default:
                Object collect2 = source.collect(new ConversationFilter(flowCollector, transformer), continuation);
                if (collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return unit;
        }
    }
}

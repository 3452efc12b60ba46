package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.data.ConversationEntity;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;

public final class ConversationMapper22 extends SuspendLambda implements Function2 {

    public Object value;

    public ConversationMapper22(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance is always built with 2, whatever number the caller gave this one, and
        // only the new instance's value is written.
        ConversationMapper22 local = new ConversationMapper22(2, continuation);
        local.value = value;
        return local;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-ConversationEntity first argument fails at this cast with ClassCastException.
        return ((ConversationMapper22) create((ConversationEntity) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ConversationDomainMapperKt.toDomainModel((ConversationEntity) value);
    }
}

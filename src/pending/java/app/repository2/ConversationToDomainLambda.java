package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.data.ConversationEntity;
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;

/**
 * Suspend lambda that maps a {@link ConversationEntity} to its domain model.
 */
public final class ConversationToDomainLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object value;

    public ConversationToDomainLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each call builds a fresh instance that holds its own value, so separate invocations
        // share no state.
        ConversationToDomainLambda created = new ConversationToDomainLambda(2, completion);
        created.value = value;
        return created;
    }

    @Override
    public final Object invoke(Object entity, Object completion) {
        // The entity must be a ConversationEntity, or the cast throws ClassCastException.
        return ((ConversationToDomainLambda) g((ConversationEntity) entity,
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Completes without suspending: the mapped model is the return value.
        return ConversationDomainMapperKt
                .toDomainModel((ConversationEntity) value);
    }
}

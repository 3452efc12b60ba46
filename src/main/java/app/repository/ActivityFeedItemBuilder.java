/*
 * Suspend lambda that turns one activity-feed entity into a model. invoke first builds a fresh
 * instance holding the entity through create, then runs its body once, which copies four fields
 * across without ever suspending.
 */
package app.repository;

import app.activityfeed.sync.ActivityFeedItemEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.ActivityFeedItemModel;

/**
 * Maps an {@link ActivityFeedItemEntity} to an {@link ActivityFeedItemModel}.
 */
public final class ActivityFeedItemBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Entity to convert. create sets it and invokeSuspend reads it as an ActivityFeedItemEntity,
     * so a value of any other type fails there with a ClassCastException.
     */
    public Object item;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps each conversion's item apart from this one's, and arity 2
        // matches the two-argument invoke.
        ActivityFeedItemBuilder builder = new ActivityFeedItemBuilder(2, continuation);
        builder.item = value;
        return builder;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ActivityFeedItemBuilder) create((ActivityFeedItemEntity) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure; invoke always passes Unit, so a
        // direct call carries on to the mapping.
        ResultKt.throwOnFailure(result);
        ActivityFeedItemEntity activityFeedItemEntity = (ActivityFeedItemEntity) this.item;
        return new ActivityFeedItemModel(activityFeedItemEntity.itemId, activityFeedItemEntity.userId, activityFeedItemEntity.timestampUtc, activityFeedItemEntity.metadata);
    }

    public ActivityFeedItemBuilder(int i, Continuation<Object> continuation) {
        super(i, continuation);
    }
}

/*
 * A two-argument suspend lambda that turns a ContactEntity into its domain model. invoke builds a
 * fresh instance holding the entity and runs it at once with Unit. It finishes in that single step
 * and never suspends.
 */
package app.repository2;

import app.data.ContactEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.domain.ContactDomainMapperKt;

public final class ContactMappingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to ContactEntity, so any other type fails there
     * with ClassCastException.
     */
    public Object contactEntity;


    public ContactMappingContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity 2 matches Function2, so every copy made here has the same shape as the one
        // that created it.
        ContactMappingContinuation ContactMappingContinuation = new ContactMappingContinuation(2, continuation);
        ContactMappingContinuation.contactEntity = obj;
        return ContactMappingContinuation;
    }

    @Override
    public final Object invoke(Object contactEntity, Object continuation) {
        // The first argument is cast to ContactEntity before create, so a wrong type fails before
        // any state is stored.
        return ((ContactMappingContinuation) create((ContactEntity) contactEntity, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result, so a failure never reaches the
        // mapper.
        kotlin.ResultKt.throwOnFailure(obj);
        return ContactDomainMapperKt.toDomainModel((ContactEntity) this.contactEntity);
    }
}

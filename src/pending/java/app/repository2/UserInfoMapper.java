/*
 * Suspend lambda that maps a MessageWithStatus to a message domain model with
 * toMessageDomainModel. Each invoke copies the argument into a fresh instance and runs the mapping
 * at once, returning the mapped value directly.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.data.MessageWithStatus;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class UserInfoMapper extends SuspendLambda implements Function2 {

    public Object value;

    public UserInfoMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create writes only the new instance's value, so this instance's field is not replaced by
        // later calls.
        UserInfoMapper local = new UserInfoMapper(2, continuation);
        local.value = value;
        return local;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any first argument that is not a MessageWithStatus throws ClassCastException here,
        // before mapping.
        return ((UserInfoMapper) create((MessageWithStatus) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppUtilsKt.toMessageDomainModel((MessageWithStatus) value);
    }
}

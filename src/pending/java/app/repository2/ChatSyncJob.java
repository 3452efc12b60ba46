/*
 * Suspend lambda that receives a DoNotDisturbModel and hands it to PersistSyncItemLambda, which is
 * launched on the repository's coroutineScope. Each invoke runs a fresh copy holding that item.
 * The copy returns Unit straight away and does not wait for the launched work.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.model2.DoNotDisturbModel;
import app.ui2.BuildersKt;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSyncJob extends SuspendLambda implements Function2 {

    public final ContactRepositoryImpl repository;

    public Object value;

    public ChatSyncJob(ContactRepositoryImpl repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps the item out of this instance's value field, so separate
        // calls cannot overwrite each other's item.
        ChatSyncJob local = new ChatSyncJob(this.repository, continuation);
        local.value = value;
        return local;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ChatSyncJob local = (ChatSyncJob) create((DoNotDisturbModel) value, (Continuation) continuation);
        local.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DoNotDisturbModel item = (DoNotDisturbModel) value;
        ContactRepositoryImpl repo = this.repository;
        // The handle returned by launch is dropped, so nothing here waits on or cancels the
        // persistence work.
        BuildersKt.launch(repo.coroutineScope, null, null, new PersistSyncItemLambda(repo, item, null), 3);
        return Unit.INSTANCE;
    }
}

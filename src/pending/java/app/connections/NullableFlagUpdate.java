package app.connections;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final NetworkViewModel viewModel;

    public NullableFlagUpdate(NetworkViewModel networkViewModel, Continuation contactRemoteDataSource) {
        super(2, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NullableFlagUpdate nullableFlagUpdate = new NullableFlagUpdate(this.viewModel, continuation);
        nullableFlagUpdate.L$0 = obj;
        return nullableFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy holding the flag argument, runs it at once and always
        // returns Unit.
        NullableFlagUpdate nullableFlagUpdate = (NullableFlagUpdate) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nullableFlagUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.L$0;
        NetworkViewModel networkViewModel = this.viewModel;
        // A null flag falls back to true, so a missing value counts as a first load.
        networkViewModel.isFirstLoad = bool != null ? bool.booleanValue() : true;
        // Only rebuild while the contacts state is shown; otherwise the value waits for a later
        // refresh.
        if (networkViewModel.getState() instanceof ContactsUiState) {
            networkViewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}

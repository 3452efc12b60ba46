package app.connections;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final NetworkViewModel viewModel;

    public FlagUpdate(NetworkViewModel networkViewModel, Continuation contactRemoteDataSource) {
        super(2, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagUpdate flagUpdate = new FlagUpdate(this.viewModel, continuation);
        // The flag is unboxed here, so a null argument throws at creation rather than when it
        // runs.
        flagUpdate.Z$0 = ((Boolean) obj).booleanValue();
        return flagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagUpdate flagUpdate = (FlagUpdate) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        NetworkViewModel networkViewModel = this.viewModel;
        networkViewModel.isLoading = z;
        // Only rebuild while the contacts state is shown; otherwise the loading flag waits for a
        // later refresh.
        if (networkViewModel.getState() instanceof ContactsUiState) {
            networkViewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that receives a Boolean refreshing flag, logs it with Timber and mirrors it
 * onto the fragment's swipe-refresh spinner. invoke builds a fresh copy holding the flag through
 * create, then runs invokeSuspend on that copy, so each emission gets its own instance.
 */
package app.workspace.profile;

import app.ui.binding.AppBarListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;

public final class RefreshingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public boolean isRefreshing;
    public final WorkspaceProfileFragment fragment;

    public RefreshingContinuation(WorkspaceProfileFragment workspaceProfileFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = workspaceProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        return ((RefreshingContinuation) create(Boolean.valueOf(bool.booleanValue()), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value must be a Boolean; any other type throws ClassCastException, and null throws
     * NullPointerException on unboxing.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RefreshingContinuation refreshingContinuation = new RefreshingContinuation(this.fragment, continuation);
        refreshingContinuation.isRefreshing = ((Boolean) obj).booleanValue();
        return refreshingContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; the body never suspends, so it
        // returns Unit or throws in one pass.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean refreshing = this.isRefreshing;
        timber.log.Timber.d("isRefreshing " + refreshing);
        AppBarListBinding appBarListBinding = this.fragment.binding;
        if (appBarListBinding != null) {
            appBarListBinding.swipeRefresh.setRefreshing(refreshing);
            return Unit.INSTANCE;
        }
        // Reaching here means binding was never set, so the flag must only arrive while the
        // fragment's binding is assigned.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

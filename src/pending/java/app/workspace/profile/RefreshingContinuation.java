package app.workspace.profile;

import app.ui.binding.AppBarListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;

/**
 * Mirrors each emitted refreshing flag onto the swipe-refresh indicator: true shows the spinner
 * and false hides it.
 */
public final class RefreshingContinuation extends ub.i_2 implements Function2 {

    public boolean isRefreshing;
    public final WorkspaceProfileFragment fragment;

    public RefreshingContinuation(WorkspaceProfileFragment workspaceProfileFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = workspaceProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        // Unboxing means a null value throws NullPointerException here, before any view is
        // touched.
        return ((RefreshingContinuation) g(Boolean.valueOf(bool.booleanValue()), (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        RefreshingContinuation refreshingContinuation = new RefreshingContinuation(this.fragment, continuation);
        refreshingContinuation.isRefreshing = ((Boolean) obj).booleanValue();
        return refreshingContinuation;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        boolean refreshing = this.isRefreshing;
        cg.c_2.a.a(S.n_2.z("isRefreshing ", refreshing));
        AppBarListBinding appBarListBinding = this.fragment.binding;
        // A null binding ends in throw null. The flag must only be emitted while the fragment's
        // view exists.
        if (appBarListBinding != null) {
            appBarListBinding.swipeRefresh.setRefreshing(refreshing);
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Coroutine body that, given a scope, passes four coroutine objects built on the same view model
 * to c6.x_2.k, one after another. g binds a fresh instance to the scope and invoke runs it.
 */
package app.welcome.workspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartLoading extends ub.i_2 implements Function2 {
    public Object scope;
    public final String query;
    public final WorkspaceDetailsViewModel viewModel;

    public StartLoading(WorkspaceDetailsViewModel workspaceDetailsViewModel, String query, sb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = workspaceDetailsViewModel;
        this.query = query;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation) {
        StartLoading startLoading = new StartLoading(this.viewModel, this.query, continuation);
        startLoading.scope = value;
        return startLoading;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((StartLoading) g((Mb.C_2) scope, (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        app.util4.R2_2.n(result);
        Mb.C_2 coroutineScope = (Mb.C_2) this.scope;
        // Each call gets the same scope and arguments. Only LookupCoroutine receives the query,
        // and the return value of the last call is what this body returns.
        c6.x_2.k(coroutineScope, null, null, new LoadDataCoroutine(this.viewModel, null), 3);
        c6.x_2.k(coroutineScope, null, null, new RefreshCoroutine(this.viewModel, null), 3);
        c6.x_2.k(coroutineScope, null, null, new SyncCoroutine(this.viewModel, null), 3);
        return c6.x_2.k(coroutineScope, null, null, new LookupCoroutine(this.viewModel, this.query, null), 3);
    }
}

/*
 * Coroutine body, callable as a two-argument function, that passes a new LoadContactCoroutine for
 * the held IxreRaViewModel to c6.x_2.k and then finishes with Unit. g makes a fresh copy bound to
 * a new continuation, and invoke runs such a copy at once.
 */
package app.contacts4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IxreRaLoadAction extends ub.i_2 implements Function2 {
    public final IxreRaViewModel viewModel;

    public IxreRaLoadAction(IxreRaViewModel ixreRaViewModel, sb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = ixreRaViewModel;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        return new IxreRaLoadAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A copy is made for each call so every run has its own continuation; the first argument
        // must be an Mb.C_2.
        IxreRaLoadAction ixreRaLoadAction = (IxreRaLoadAction) g((Mb.C_2) obj, (sb.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        ixreRaLoadAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        IxreRaViewModel ixreRaViewModel = this.viewModel;
        c6.x_2.k(w.d_2.i(ixreRaViewModel), null, null, new LoadContactCoroutine(ixreRaViewModel, null), 3);
        return Unit.INSTANCE;
    }
}

package app.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObserveScope extends ub.i_2 implements Function2 {
    public final Function1 $firstBlock;
    public final Function1 $secondBlock;
    public Object scope;

    public ObserveScope(final Function1 function1, final Function1 function2, final sb.e_2 continuation) {
        super(2, continuation);
        this.$firstBlock = function1;
        this.$secondBlock = function2;
    }

    @Override
    public final sb.e_2 g(final Object scope2, final sb.e_2 continuation) {
        // Each invocation builds a new instance holding its own scope, so this object's scope
        // field is never overwritten by a later call.
        final ObserveScope observeScope = new ObserveScope(this.$firstBlock, this.$secondBlock, continuation);
        observeScope.scope = scope2;
        return observeScope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ObserveScope) this.g((Mb.C_2) o, (sb.e_2) o2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object scope2) {
        final tb.a_2 coroutine_SUSPENDED = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(scope2);
        final Mb.C_2 launchScope = (Mb.C_2) this.scope;
        // The job from the first launch is dropped; only the second launch's return value comes
        // back from j.
        c6.x_2.k(launchScope, null, null, new WrappedSuspendFunction(this.$firstBlock, null), 3);
        return c6.x_2.k(launchScope, null, null, new WrappedSuspendAction(this.$secondBlock, null), 3);
    }
}

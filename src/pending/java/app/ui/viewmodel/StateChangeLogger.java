package app.ui.viewmodel;

import app.consent.state.ViewState;
import app.util4.R2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.context.e_2;
import app.coroutines.internal.i_2;

/**
 * Logs each ViewState it receives. g makes a new instance per value, so the instance it is called
 * on keeps its own state.
 */
public final class StateChangeLogger extends i_2 implements Function2 {
    public Object state;

    public StateChangeLogger(int arity, e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final e_2 g(Object state, e_2 continuation) {
        StateChangeLogger logger = new StateChangeLogger(2, continuation);
        logger.state = state;
        return logger;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // The cast limits invoke to ViewState values; anything else throws ClassCastException.
        StateChangeLogger logger = (StateChangeLogger) g((ViewState) a1, (e_2) a2);
        Unit unit = Unit.INSTANCE;
        logger.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(result);
        ViewState state = (ViewState) this.state;
        cg.a_2 logger = cg.c_2.a;
        logger.a("state changed: " + state + " ");
        return Unit.INSTANCE;
    }
}

package app.ui.viewmodel;

import app.consent.state.ForgotPasswordEvent;
import app.util4.R2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.context.e_2;
import app.coroutines.internal.i_2;

/**
 * Logs each ForgotPasswordEvent. g builds a fresh instance per event, so concurrent events don't
 * share the event field.
 */
public final class EventChangeLogger extends i_2 implements Function2 {
    public Object event;

    public EventChangeLogger(int arity, e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final e_2 g(Object event, e_2 continuation) {
        EventChangeLogger logger = new EventChangeLogger(2, continuation);
        logger.event = event;
        return logger;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // The cast limits invoke to ForgotPasswordEvent values; anything else throws
        // ClassCastException.
        EventChangeLogger logger = (EventChangeLogger) g((ForgotPasswordEvent) a1, (e_2) a2);
        Unit unit = Unit.INSTANCE;
        logger.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(result);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.event;
        cg.a_2 logger = cg.c_2.a;
        logger.a("event changed: " + event);
        return Unit.INSTANCE;
    }
}

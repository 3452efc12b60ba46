package app.ui.viewmodel;

import H5.j_2;
import Mb.z_2;
import Pb.K0_2;
import Pb.w0_2;
import Pb.x0_2;
import androidx.lifecycle.ViewModel;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.conversation4.ViewStateProvider;
import app.util4.y4_2;
import app.ui2.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coroutine.context.e_2;

public abstract class BaseViewModel extends ViewModel {

    public final K0_2 stateFlow;
    public final w0_2 eventFlow;

    public BaseViewModel(ViewState defaultState, z_2 ioDispatcher) {
        super();
        j_2.l(defaultState, "defaultState");
        j_2.l(ioDispatcher, "ioDispatcher");
        this.stateFlow = x0_2.c(defaultState);
        this.eventFlow = x0_2.b(0, 0, null, 7);
        // Every value passing through stateFlow and eventFlow is logged by these collectors,
        // starting from defaultState.
        y4_2.E(y4_2.H(new StateChangeLogger(2, null), this.stateFlow), w.d_2.i(this));
        y4_2.E(y4_2.H(new EventChangeLogger(2, null), this.eventFlow), w.d_2.i(this));
    }

    public final void withState(Function1 function) {
        // Same as launchWithState, with no follow-up action.
        launchWithState(function, null);
    }

    public final void launchWithState(Function1 stateUpdater, Function2 action) {
        x_2.k(w.d_2.i(this), getDispatcher(), null, new FragmentClickLambda(stateUpdater, action, null), 2);
    }

    public final ViewState getState() {
        return (ViewState) this.stateFlow.getValue();
    }

    public final Object sendEvent(ForgotPasswordEvent event, e_2 continuation) {
        Object send = this.eventFlow.b(event, continuation);
        // Returns the suspended marker while the send waits, and Unit once it completes.
        return send == tb.a_2.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

    public final Object emitFromSupplier(ViewStateProvider producer, e_2 continuation) {
        // The producer runs before sending, so it is invoked even if the send then suspends.
        Object send = this.eventFlow.b(producer.invoke(), continuation);
        return send == tb.a_2.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

    public final void setState(ViewState newState) {
        j_2.l(newState, "newState");
        K0_2 mutableStateFlow = this.stateFlow;
        Object value;
        // Loops until k accepts the swap from the value just read. The log lines repeat on each
        // retry.
        do {
            value = mutableStateFlow.getValue();
            cg.a_2 logger = cg.c_2.a;
            logger.q(newState.getClass().getSimpleName());
            logger.a("setState " + newState);
        } while (!mutableStateFlow.k(value, newState));
    }

    public BaseViewModel(Sb.e_2 dispatcher) {
        // Starts from the shared empty state, so getState returns ViewStateEmpty.instance until
        // setState runs.
        this(ViewStateEmpty.instance, dispatcher);
    }

    public abstract z_2 getDispatcher();
}

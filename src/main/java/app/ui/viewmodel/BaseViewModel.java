/*
 * Base for view models that keep one current ViewState in a StateFlow and send one-off
 * ForgotPasswordEvent values through a SharedFlow. The constructor starts two collectors in the
 * view model scope that log every state and event, and they stop when that scope is cancelled.
 * Subclasses supply the dispatcher that launchWithState runs on. setState replaces the state with
 * an atomic compare-and-set.
 */
package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.conversation4.ViewStateProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public abstract class BaseViewModel extends ViewModel {

    public final MutableStateFlow<ViewState> stateFlow;
    public final MutableSharedFlow<ForgotPasswordEvent> eventFlow;

    public BaseViewModel(ViewState defaultState, CoroutineDispatcher ioDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(defaultState, "defaultState");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.stateFlow = StateFlowKt.MutableStateFlow(defaultState);
        // Uses no replay, no extra buffer and SUSPEND, so emit waits until every current
        // subscriber, the logger included, has taken the value.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Arity 2 fits the value-plus-continuation call that onEach makes. launchIn binds each
        // logger to viewModelScope.
        FlowKt.launchIn(FlowKt.onEach(this.stateFlow, new StateChangeLogger(2, null)), ViewModelKt.getViewModelScope(this));
        FlowKt.launchIn(FlowKt.onEach(this.eventFlow, new EventChangeLogger(2, null)), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Same as launchWithState with no action.
     */
    public final void withState(Function1 function) {
        launchWithState(function, null);
    }

    public final void launchWithState(Function1 stateUpdater, Function2 action) {
        // Each call launches its own coroutine on getDispatcher(), so separate calls are ordered
        // only as far as that dispatcher orders them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), getDispatcher(), CoroutineStart.DEFAULT, new FragmentClickLambda(stateUpdater, action));
    }

    public final ViewState getState() {
        return this.stateFlow.getValue();
    }

    public final Object sendEvent(ForgotPasswordEvent event, Continuation continuation) {
        Object send = this.eventFlow.emit(event, continuation);
        // Passes COROUTINE_SUSPENDED through while emit waits, so the caller suspends; otherwise
        // it returns Unit.
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

    public final Object emitFromSupplier(ViewStateProvider producer, Continuation continuation) {
        // Calls producer.invoke() before emitting, in the caller's context, even if emit then
        // suspends.
        Object send = this.eventFlow.emit(producer.invoke(), continuation);
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }

    /**
     * The value read in the loop only serves the swap. newState always ends up as the value, with
     * no merge of the previous state.
     */
    public final void setState(ViewState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow<ViewState> mutableStateFlow = this.stateFlow;
        ViewState value;
        // Loops until compareAndSet accepts the swap from the value just read. The log lines repeat on each
        // retry.
        do {
            value = mutableStateFlow.getValue();
            // Timber's tag applies to the next log call on this thread, so the d line below is
            // tagged with newState's simple class name.
            Timber.Forest.tag(newState.getClass().getSimpleName());
            Timber.Forest.d("setState " + newState);
        } while (!mutableStateFlow.compareAndSet(value, newState));
    }

    public BaseViewModel(CoroutineDispatcher dispatcher) {
        // Starts from ViewStateEmpty.instance when no default state is given.
        this(ViewStateEmpty.instance, dispatcher);
    }

    /**
     * Dispatcher that every launchWithState coroutine runs on.
     */
    public abstract CoroutineDispatcher getDispatcher();
}

/*
 * A flow wrapper whose collect behavior is chosen by classId. Value 0 delegates to
 * StatementBinder.bind with code 29. Values 1 to 8 collect upstream through a
 * PickerFilterCollector whose selector is classId minus one. Any other value, including the 9 set
 * by the SafeFlow constructor, forwards values straight to the given collector. Each branch passes
 * the suspension marker back unchanged when upstream suspends, and returns Unit when collection
 * ends. retryFlow passes the same upstream and 1 to FlowUtils.retry.
 */
package app.conversation3;

import app.coroutine.CoroutineState;

import app.flow.RetryingFlow;

import app.flow2.Flow2;
import app.flow2.FlowCollector;
import app.flow2.SafeFlow;

import app.ui.conversationpicker.PickerFilterCollector;

import app.util4.FlowUtils;

import coroutine.context.Continuation;

import functions.StatementBinder;

import kotlin.Unit;

public final class ConversationFlowOperator implements Flow2 {
    /**
     * Selects the collect branch: 0 binds, 1 to 8 filter, and anything else forwards.
     */
    public final int classId;
    public final Flow2 upstream;

    public ConversationFlowOperator(Flow2 flow, int i) {
        this.classId = i;
        this.upstream = flow;
    }

    public final RetryingFlow retryFlow() {
        return FlowUtils.retry(this.upstream, 1);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        Flow2 flow = this.upstream;
        switch (i) {
            case 0:
                Object collect = StatementBinder.bind(flowCollector, 29, flow, continuation);
                return collect == CoroutineState.COROUTINE_SUSPENDED ? collect : unit;
            case 1:
                // For example, classId 1 wraps the collector with selector 0, and classId 8 wraps
                // it with selector 7.
                Object collect2 = flow.collect(new PickerFilterCollector(flowCollector, 0), continuation);
                return collect2 == CoroutineState.COROUTINE_SUSPENDED ? collect2 : unit;
            case 2:
                Object collect3 = flow.collect(new PickerFilterCollector(flowCollector, 1), continuation);
                return collect3 == CoroutineState.COROUTINE_SUSPENDED ? collect3 : unit;
            case 3:
                Object collect4 = flow.collect(new PickerFilterCollector(flowCollector, 2), continuation);
                return collect4 == CoroutineState.COROUTINE_SUSPENDED ? collect4 : unit;
            case 4:
                Object collect5 = flow.collect(new PickerFilterCollector(flowCollector, 3), continuation);
                return collect5 == CoroutineState.COROUTINE_SUSPENDED ? collect5 : unit;
            case 5:
                Object collect6 = flow.collect(new PickerFilterCollector(flowCollector, 4), continuation);
                return collect6 == CoroutineState.COROUTINE_SUSPENDED ? collect6 : unit;
            case 6:
                Object collect7 = flow.collect(new PickerFilterCollector(flowCollector, 5), continuation);
                return collect7 == CoroutineState.COROUTINE_SUSPENDED ? collect7 : unit;
            case 7:
                Object collect8 = flow.collect(new PickerFilterCollector(flowCollector, 6), continuation);
                return collect8 == CoroutineState.COROUTINE_SUSPENDED ? collect8 : unit;
            case 8:
                Object collect9 = flow.collect(new PickerFilterCollector(flowCollector, 7), continuation);
                return collect9 == CoroutineState.COROUTINE_SUSPENDED ? collect9 : unit;
            default:
                // Returns upstream's result as is, whether that is Unit or the suspension marker.
                return flow.collect(flowCollector, continuation);
        }
    }

    /**
     * Sets classId to 9, which falls into the default branch and forwards without filtering.
     */
    public ConversationFlowOperator(SafeFlow flow) {
        this.classId = 9;
        this.upstream = flow;
    }
}

/*
 * Copies each PrivacyViewState it receives into PrivacyViewModel through setState, as a
 * two-argument suspend lambda. invoke casts the first argument to PrivacyViewState and stores it
 * in a fresh instance via create. It then runs invokeSuspend once with Unit, which sets the state
 * and returns Unit.
 */
package privacy;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PrivacyViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivacyViewModel viewModel;
    /**
     * Set by create; a non-PrivacyViewState argument fails the cast in invoke before reaching
     * here.
     */
    public Object viewState;

    public PrivacyViewStateCollector(PrivacyViewModel privacyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = privacyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PrivacyViewStateCollector privacyViewStateCollector = new PrivacyViewStateCollector(this.viewModel, completion);
        privacyViewStateCollector.viewState = obj;
        return privacyViewStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed Result; the Unit from invoke passes straight
        // through.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setState((PrivacyViewState) this.viewState);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PrivacyViewStateCollector privacyViewStateCollector = (PrivacyViewStateCollector) create((PrivacyViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        privacyViewStateCollector.invokeSuspend(unit);
        return unit;
    }
}

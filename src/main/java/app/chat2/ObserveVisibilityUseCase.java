/*
 * Checks a modal bottom sheet's current value once and calls the onHidden callback when that value
 * is Hidden. create copies the sheet state and callback into a fresh instance tied to the given
 * completion. invoke builds that instance and runs invokeSuspend at once. invokeSuspend never
 * suspends and returns Unit for every sheet value.
 */
package app.chat2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObserveVisibilityUseCase extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ModalBottomSheetState state;
	public final Function0 onHidden;

	public ObserveVisibilityUseCase(ModalBottomSheetState state, Function0 onHidden, Continuation completion) {
		super(2, completion);
		this.state = state;
		this.onHidden = onHidden;
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		return new ObserveVisibilityUseCase(this.state, this.onHidden, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		ObserveVisibilityUseCase task = (ObserveVisibilityUseCase)this.create((CoroutineScope)scope, (Continuation)completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// The value is read a single time per run, so a sheet that is hidden later is only noticed
		// if this runs again.
		ModalBottomSheetValue value = this.state.getCurrentValue();
		switch(value) {
			case Hidden:
				this.onHidden.invoke();
				break;
			default:
				break;
		}
		return Unit.INSTANCE;
	}
}

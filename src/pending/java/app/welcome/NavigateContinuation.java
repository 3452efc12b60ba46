/*
 * Holds the suspended state of WelcomeViewModel.decideNavigation. When resumed, it stores the
 * result and calls back into that method with a null first argument and this continuation.
 */
package app.welcome;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigateContinuation extends ContinuationImpl {
    public final WelcomeViewModel viewModel;
    public WelcomeViewModel owner;
    public Object result;
    public int label;

    public NavigateContinuation(final Continuation continuation, final WelcomeViewModel viewModel) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the stored step in the lower bits, so decideNavigation can
        // read both from label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.decideNavigation(null, this);
    }
}

/*
 * Suspension frame for ActivityFeedViewModel.handleMention. savedViewModel and savedFlag are slots
 * for the function's saved values, result stores the value the coroutine resumed with, and label
 * records the resume point. invokeSuspend re-enters handleMention, passing this frame as its
 * continuation.
 */
package activityfeed;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ActivityFeedPagingContinuation extends ContinuationImpl {
    public ActivityFeedViewModel savedViewModel;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ActivityFeedViewModel viewModel;

    public ActivityFeedPagingContinuation(ActivityFeedViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleMention(null, false, this);
    }
}

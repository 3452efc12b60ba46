/*
 * A suspend block that runs for each DataStoreWrapper state and shows or hides the fragment's
 * progress bar. create stores the state in a fresh copy, and invoke runs that copy at once and
 * returns Unit.
 */
package app.conversation3;

import android.view.View;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import app.flow.DataStoreState;
import app.flow.DataStoreWrapper;
import app.flow.LoadingState;

import app.ui.conversation.ConversationScreensKt;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityLambda extends SuspendLambda implements Function2 {
    public final ConversationFragment this$0;
    /**
     * Set by create; holds the state this run inspects.
     */
    public Object state;

    public ProgressVisibilityLambda(ConversationFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ProgressVisibilityLambda lambda = (ProgressVisibilityLambda) create((DataStoreWrapper) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityLambda lambda = new ProgressVisibilityLambda(this.this$0, continuation);
        lambda.state = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DataStoreWrapper dataStoreWrapper = (DataStoreWrapper) this.state;
        BaseConversationFragment fragment = this.this$0;
        View view = fragment.getBinding().lottieProgressBar;
        ConversationScreensKt.requireNotNullConcat(view, "lottieProgressBar");
        // The progress bar only shows while the list is empty and still loading.
        boolean z = false;
        // A non-empty list hides the bar even while loading, so a reload keeps the existing rows
        // on screen without the spinner.
        if (fragment.getConversationAdapter().getItemCount() == 0) {
            DataStoreState dataStoreState = dataStoreWrapper.data;
            // A null data or value counts as not loading.
            if ((dataStoreState != null ? dataStoreState.value : null) instanceof LoadingState) {
                z = true;
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, and GONE also frees the bar's layout space. For
        // example, 0 items with a LoadingState gives VISIBLE, while 3 items gives GONE.
        view.setVisibility(z ? 0 : 8);
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine block that, for each loading flag it receives, switches the fragment between its
 * loading animation and its swipe-to-refresh content. create stores the flag on a new instance and
 * invoke runs that instance at once. invokeSuspend gives the two views opposite visibilities
 * without suspending. Both views come from the fragment's binding, which must be set before the
 * first call.
 */
package app.conversations;

import app.flow.MessageItemBinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util4.ResultKt;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.conversation.ConversationScreensKt;
import app.coroutines.internal.SuspendLambda;
import app.coroutine.CoroutineState;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityLambda extends SuspendLambda implements Function2 {
    /**
     * Flag copied in by create; true means loading.
     */
    public boolean loading;
    public final HomeFragment fragment;

    public ProgressVisibilityLambda(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityLambda progressVisibilityLambda = new ProgressVisibilityLambda(this.fragment, continuation);
        // Unboxing throws if the value passed in is null.
        progressVisibilityLambda.loading = (Boolean) obj;
        return progressVisibilityLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean loading = (Boolean) obj;
        ProgressVisibilityLambda progressVisibilityLambda = (ProgressVisibilityLambda) create(loading, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block does not suspend, so invokeSuspend's return value is not needed.
        progressVisibilityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        boolean z = this.loading;
        HomeFragment homeFragment = this.fragment;
        MessageItemBinding messageItemBinding = homeFragment.binding;
        if (messageItemBinding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        LottieAnimationView lottieProgressBar = (LottieAnimationView) messageItemBinding.lottieProgressBar;
        ConversationScreensKt.checkNotNullExpressionValue(lottieProgressBar, "lottieProgressBar");
        // Example: when loading is true, the animation is shown (0, VISIBLE) and the refresh
        // layout is hidden (8, GONE); false does the reverse, so exactly one of the two is
        // visible.
        lottieProgressBar.setVisibility(z ? 0 : 8);
        // The binding is read again for the second view, with the same uninitialized check.
        MessageItemBinding messageItemBinding2 = homeFragment.binding;
        if (messageItemBinding2 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) messageItemBinding2.swipeLayout;
        ConversationScreensKt.checkNotNullExpressionValue(swipeLayout, "swipeLayout");
        swipeLayout.setVisibility(!z ? 0 : 8);
        return Unit.INSTANCE;
    }
}

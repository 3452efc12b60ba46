/*
 * Coroutine step that receives the list's load states and switches between the conversation list
 * and a Lottie progress animation. The animation is shown and the list hidden only when the
 * adapter has no items and the load states' a field is a B2.E0_2. In every other case the list is
 * shown, the animation hidden and the swipe refresh indicator stopped. g copies the step with the
 * new load states, and invoke runs it at once.
 */
package app.conversation2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util4.R2_2;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

/** Shows the loading animation while the empty list is refreshing, otherwise the list. */
public final class LoadingStateCollector extends ub.i_2 implements Function2 {
    /**
     * Set by g from the emitted value and read in j as a B2.F_2.
     */
    public Object loadStates;
    public final ConversationListFragment fragment;

    public LoadingStateCollector(ConversationListFragment fragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final sb.e_2 g(Object loadStates, sb.e_2 continuation) {
        LoadingStateCollector collector = new LoadingStateCollector(fragment, continuation);
        collector.loadStates = loadStates;
        return collector;
    }

    @Override
    public final Object invoke(Object loadStates, Object continuation) {
        // A value that is not a B2.F_2 fails this cast before j runs.
        LoadingStateCollector collector = (LoadingStateCollector) g((B2.F_2) loadStates, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        B2.F_2 loadStates = (B2.F_2) this.loadStates;
        ConversationListFragment fragment = this.fragment;
        B2.r2_2 conversationAdapter = fragment.conversationAdapter;
        // Both conditions must hold. For example, 0 items with an a of type B2.E0_2 shows the
        // animation, but 3 items with the same state shows the list.
        if (conversationAdapter.getItemCount() == 0 && loadStates.a instanceof B2.E0_2) {
            RecyclerView recyclerView = (RecyclerView) fragment.binding.conversationsRecyclerView;
            ViewUtils.setVisible(recyclerView, false);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) fragment.binding.lottieProgressBar;
            ViewUtils.setVisible(lottieAnimationView, true);
        } else {
            // setRefreshing(false) is only called on this branch, so while the empty list shows
            // the animation the swipe indicator keeps its current state.
            RecyclerView recyclerView = (RecyclerView) fragment.binding.conversationsRecyclerView;
            ViewUtils.setVisible(recyclerView, true);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) fragment.binding.lottieProgressBar;
            ViewUtils.setVisible(lottieAnimationView, false);
            ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}

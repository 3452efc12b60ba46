/*
 * Suspend lambda that receives each load-state value and sets the visibility of lottieProgressBar.
 * The bar shows only while the conversation adapter is empty and the value's field a is a B2.E0_2;
 * in every other case it is hidden. invoke builds a copy bound to the value and runs it at once.
 */
package app.conversation3;

import android.view.View;

import app.ui.adapters.ConversationAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityJob extends ub.i_2 implements Function2 {

  public Object state;

  public final ConversationPreviewFragment fragment;

  public ProgressVisibilityJob(ConversationPreviewFragment conversationFragment, sb.e_2 continuation) {
    super(2, continuation);
    this.fragment = conversationFragment;
  }

  @Override
  public final sb.e_2 g(Object obj, sb.e_2 continuation) {
    ProgressVisibilityJob progressVisibilityJob = new ProgressVisibilityJob(this.fragment, continuation);
    progressVisibilityJob.state = obj;
    return progressVisibilityJob;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ProgressVisibilityJob progressVisibilityJob = (ProgressVisibilityJob) g((B2.F_2) obj, (sb.e_2) obj2);
    Unit unit = Unit.INSTANCE;
    progressVisibilityJob.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {
    tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
    app.util4.R2_2.n(obj);
    B2.F_2 loadStates = (B2.F_2) this.state;
    ConversationPreviewFragment fragment = this.fragment;
    View view = fragment.getBinding().lottieProgressBar;
    H5.j_2.k(view, "lottieProgressBar");
    ConversationAdapter conversationAdapter = fragment.getConversationAdapter();
    // For example, with 0 items and a B2.E0_2 in a, the bar shows; once one item exists it hides,
    // even if a is still a B2.E0_2.
    boolean z = conversationAdapter.getItemCount() == 0 && (loadStates.a instanceof B2.E0_2);
    view.setVisibility(z ? View.VISIBLE : View.GONE);
    return Unit.INSTANCE;
  }
}

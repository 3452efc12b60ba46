/*
 * Suspend lambda that moves or clears the conversation adapter's single highlighted row, notifying
 * changed rows with highlight or hide payloads. g ignores its argument and copies the fragment,
 * position and flag; invoke runs the copy at once.
 */
package app.conversation3;

import app.ui.adapters.ConversationAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToHighlightJob extends ub.i_2 implements Function2 {

  public final BaseConversationFragment fragment;

  public final int position;

  public final boolean highlight;

  public ScrollToHighlightJob(BaseConversationFragment conversationFragment, int i, boolean z, sb.e_2 continuation) {
    super(2, continuation);
    this.fragment = conversationFragment;
    this.position = i;
    this.highlight = z;
  }

  @Override
  public final sb.e_2 g(Object obj, sb.e_2 continuation) {
    return new ScrollToHighlightJob(this.fragment, this.position, this.highlight, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ScrollToHighlightJob scrollToHighlightJob = (ScrollToHighlightJob) g((Mb.C_2) obj, (sb.e_2) obj2);
    Unit unit = Unit.INSTANCE;
    scrollToHighlightJob.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {
    tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
    app.util4.R2_2.n(obj);

    BaseConversationFragment conversationFragment = this.fragment;

    // RecyclerView throws if an item change is notified while it computes a layout, so in that
    // case the request is dropped rather than retried.
    if (!conversationFragment.getBinding().recyclerView.isComputingLayout()) {
      ConversationAdapter conversationAdapter = conversationFragment.getConversationAdapter();
      int i = this.position;
      // Positions at or beyond the item count are ignored; with 5 items, position 4 passes and
      // position 5 does not.
      if (conversationAdapter.getItemCount() >= i + 1) {
        // Example: with highlightedPosition 3, a request for 5 with highlight hides row 3,
        // highlights row 5 and stores 5. The same request again hides row 5 and stores null.
        Integer num = conversationAdapter.highlightedPosition;
        Integer integerObject;
        // A new position gets highlighted; an already highlighted one, or a request without highlight, clears it.
        if ((num == null || num.intValue() != i) && this.highlight) {
          Number number = conversationAdapter.highlightedPosition;
          if (number != null) {
            conversationAdapter.notifyItemChanged(number.intValue(), A5.x_2.B0("payload.hide.highlight"));
          }
          conversationAdapter.notifyItemChanged(i, A5.x_2.B0("payload.highlight"));
          integerObject = Integer.valueOf(i);
        } else {
          conversationAdapter.notifyItemChanged(i, A5.x_2.B0("payload.hide.highlight"));
          integerObject = null;
        }
        conversationAdapter.highlightedPosition = integerObject;
      }
    }
    return Unit.INSTANCE;
  }
}

/*
 * Click listener that routes to its ConversationFragment by an action code. Action 0 and every
 * other code both scroll the fragment's list to the bottom, so the code does not change the
 * result.
 */
package app.conversation3;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {

  public final int action;

  public final ConversationFragment owner;

  public ClickRouter(ConversationFragment conversationFragment, int i) {
    this.action = i;
    this.owner = conversationFragment;
  }

  @Override
  public final void onClick(View view) {
    ConversationFragment conversationFragment = this.owner;
    switch (action) {
      case 0:
        int i = ConversationFragment.defaultIndex;
        H5.j_2.l(conversationFragment, "this$0");
        conversationFragment.scrollToBottom();
        break;
      default:
        int i2 = ConversationFragment.defaultIndex;
        H5.j_2.l(conversationFragment, "this$0");
        conversationFragment.scrollToBottom();
        break;
    }
  }
}

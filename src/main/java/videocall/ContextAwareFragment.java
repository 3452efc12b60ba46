/*
 * Abstract fragment base that holds the attach context in attachedContext between onAttach and
 * onDetach, so the field is null whenever the fragment is detached.
 */
package videocall;

import android.content.Context;

import app.ui.conversation.ConversationScreensKt;

public abstract class ContextAwareFragment<C> extends BaseFragment {
    public Context attachedContext;

    @Override
    public void onAttach(Context context) {
        ConversationScreensKt.checkParameterNotNull(context, "context");
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.attachedContext = null;
    }
}

package nz.co.dravonia.app.infrastructure.utils;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation3.ConversationActionFunction;
import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function0;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final Function0 onReachEnd;
    public final int triggerOffset;
    public final Integer upperBound;

    public LoadMoreScrollListener(int i, Integer num, ConversationActionFunction conversationActionFunction) {
        this.triggerOffset = i;
        this.upperBound = num;
        this.onReachEnd = conversationActionFunction;
    }

    /** For Kotlin callers: [onReachEnd] runs each time a scroll's dy is below [i]. */
    public LoadMoreScrollListener(int i, Function0<kotlin.Unit> onReachEnd) {
        this.triggerOffset = i;
        this.upperBound = null;
        this.onReachEnd = onReachEnd;
    }

    /**
     * For Kotlin callers: [onReachEnd] is called with true each time a scroll's dy is below [i] or
     * above [num].
     */
    public LoadMoreScrollListener(int i, Integer num, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onReachEnd) {
        this.triggerOffset = i;
        this.upperBound = num;
        this.onReachEnd = () -> onReachEnd.invoke(Boolean.TRUE);
    }

    /**
     * Fires on each event where dy is below triggerOffset, or above upperBound when one is set.
     * With offset 10 and bound 50, dy 5 or 60 fires and dy 30 does not.
     */
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        ConversationScreensKt.checkParameterNotNull(recyclerView, "recyclerView");
        if (i2 >= this.triggerOffset) {
            Integer num = this.upperBound;
            if (num == null || i2 <= num.intValue()) {
                return;
            }
        }
        this.onReachEnd.invoke();
    }
}

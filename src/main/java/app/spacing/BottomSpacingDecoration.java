/*
 * RecyclerView decoration that adds a fixed gap below every item.
 */
package app.spacing;

import app.ui.conversation.ConversationScreensKt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ConversationScreensKt.checkParameterNotNull(rect, "outRect");
        ConversationScreensKt.checkParameterNotNull(view, "view");
        ConversationScreensKt.checkParameterNotNull(recyclerView, "parent");
        ConversationScreensKt.checkParameterNotNull(state, "state");
        // Only the bottom offset is set, and the other sides of the rect are left as passed in;
        // spacing is taken in pixels, as all item offsets are.
        rect.bottom = this.spacing;
    }
}

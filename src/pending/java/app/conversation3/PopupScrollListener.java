/*
 * A scroll listener that dismisses the fragment's message popup as soon as the list moves, so the
 * popup does not stay in place over rows that have shifted.
 */
package app.conversation3;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.conversation.ConversationScreensKt;

public final class PopupScrollListener extends RecyclerView.OnScrollListener {
    public final ConversationFragment fragment;

    public PopupScrollListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ConversationScreensKt.checkParameterNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Read fresh on each scroll event; null means no popup exists.
        PopupWindow popupWindow = this.fragment.messagePopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

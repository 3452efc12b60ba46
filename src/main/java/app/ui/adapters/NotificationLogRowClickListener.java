package app.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.conversation2.ConversationItemViewHolder;

/**
 * A notification log row's click (the R8-merged datepicker.p_2's branch 26, which took the row's
 * holder): copies the row's shown lines, top to bottom, to the clipboard as plain text, so a log
 * entry can be passed on.
 */
public final class NotificationLogRowClickListener implements View.OnClickListener {
    private static final String CLIP_LABEL = "NotificationLogEntity";

    public final ConversationItemViewHolder holder;

    public NotificationLogRowClickListener(ConversationItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder text = new StringBuilder();
        appendLines(holder.itemView, text);
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text.toString()));
        }
    }

    /** The visible TextViews under the view, in layout order, one per line. */
    private static void appendLines(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendLines(group.getChildAt(i), text);
            }
        }
    }
}

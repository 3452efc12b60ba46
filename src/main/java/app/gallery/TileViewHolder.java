/*
 * Holds a tile binding, hides its text view, and sizes its card at construction as a square a
 * quarter of the screen width.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.AppVersionWarningBinding;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class TileViewHolder
extends RecyclerView.ViewHolder {
    public final AppVersionWarningBinding binding;

    public TileViewHolder(AppVersionWarningBinding appVersionWarningBinding) {
        super(appVersionWarningBinding.root);
        this.binding = appVersionWarningBinding;
        Context context = this.itemView.getContext();
        ConversationScreensKt.requireNotNullConcat(context, "getContext(...)");
        // Square tile a quarter of the screen width
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        TextView textView = appVersionWarningBinding.textView;
        ConversationScreensKt.requireNotNullConcat(textView, "textView");
        // Nothing in this holder shows the text view again, so it stays hidden on every tile built
        // here.
        ViewUtils2.setVisible(textView, false);
        appVersionWarningBinding.card.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }
}

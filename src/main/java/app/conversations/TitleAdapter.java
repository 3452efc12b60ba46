/*
 * Supplies title rows, each inflated from a layout with a title and a subtitle text view, and runs
 * onClick when a row is tapped. The subtitle depends on the mutable titleResId field: 0 hides it,
 * and any other value is looked up as a text resource and shown. A change to titleResId only shows
 * up on the next bind.
 */
package app.conversations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickActionListener;
import app.ui.adapters.ToggleableItemAdapter;
import app.ui.conversation.ConversationScreensKt;

import app.logging.AppLogger;

import kotlin.jvm.functions.Function0;

import app.binding.CameraCallbacks;

import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

public final class TitleAdapter extends ToggleableItemAdapter {

    public final Function0 onClick;
    /**
     * Text resource id for the subtitle; 0, the default, means no subtitle.
     */
    public int titleResId;

    public TitleAdapter(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131558669, parent, false);
        // i names the child being looked up so the exception below can report which one is
        // missing.
        int i = R.id.tvSubtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSubtitle);
        if (textView != null) {
            i = R.id.tvTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
            if (textView2 != null) {
                return new TitleViewHolder(new CameraCallbacks(16, (LinearLayout) viewInflate, textView, textView2));
            }
        }
        // Thrown only when a required child is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        int titleResId = this.titleResId;
        Function0 onClick = this.onClick;
        ConversationScreensKt.checkParameterNotNull(onClick, "onClick");
        CameraCallbacks binding = holder.binding;
        TextView tvSubtitle = (TextView) binding.subtitleView;
        // Hidden as GONE for 0 so that a recycled row doesn't keep an earlier subtitle.
        if (titleResId == 0) {
            ConversationScreensKt.requireNotNull(tvSubtitle);
            tvSubtitle.setVisibility(8);
        } else {
            ConversationScreensKt.requireNotNull(tvSubtitle);
            tvSubtitle.setVisibility(0);
            // The resolved text is logged just before it is put on the view.
            AppLogger.instance.log("bind title = " + tvSubtitle.getContext().getText(titleResId));
            tvSubtitle.setText(tvSubtitle.getContext().getText(titleResId));
        }
        // A fresh ClickActionListener wraps the current onClick on every bind.
        binding.getRoot().setOnClickListener(new ClickActionListener(5, onClick));
    }
}

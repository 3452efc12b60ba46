/*
 * Adapter that gives each bound row a click listener wrapping the PrivacyClickAction it was built
 * with. onCreateViewHolder inflates a layout whose root must be a LinearLayout and wraps it in a
 * LinearViewHolder. onBindViewHolder casts every holder back to LinearViewHolder, so every holder
 * it binds must come from this create method.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import app.connections.PrivacyClickAction;
import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function0;

public final class ClickAdapter extends ToggleableItemAdapter {
    public final Function0 onClick;

    public ClickAdapter(PrivacyClickAction onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(linearViewHolder, "holder");
        linearViewHolder.root.setOnClickListener(new ClickActionListener(0, this.onClick));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558655, viewGroup, false);
        // A null inflation result stops here with a NullPointerException named rootView, before
        // the LinearLayout cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) view;
        return new LinearViewHolder(layout);
    }
}

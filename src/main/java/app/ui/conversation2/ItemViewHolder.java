package app.ui.conversation2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a conversation row; its click listeners report the row's actions (archive, leave,
 * details, user name) to the listener given here.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MessageListener listener;

    public ItemViewHolder(View itemView, MessageListener listener) {
        super(itemView);
        this.listener = listener;
    }
}

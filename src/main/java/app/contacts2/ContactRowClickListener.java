package app.contacts2;

import android.view.View;

/**
 * A tap anywhere on a contact row flips the row's check box, which reports the new selection
 * through the check box's own listener (SelectionCheckedListener).
 */
public final class ContactRowClickListener implements View.OnClickListener {
    public final ContactViewHolder holder;

    public ContactRowClickListener(ContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.binding.checkBox.toggle();
    }
}

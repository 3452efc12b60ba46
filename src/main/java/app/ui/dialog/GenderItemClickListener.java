package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * The gender popup of the conversation-creation form: a picked item is written into the gender
 * field and the popup closes.
 */
public final class GenderItemClickListener implements AdapterView.OnItemClickListener {
    private final CreateConversationFragment fragment;

    public GenderItemClickListener(CreateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        fragment.binding.gender.setText(item != null ? item.toString() : null);
        fragment.listPopupGenderWindow.dismiss();
    }
}

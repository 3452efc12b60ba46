/*
 * Binds one ringtone row in one of two ways: inflate builds the row from item_ringtone, and bind
 * wraps a row that is already inflated. inflate hands its new view to bind, so both paths share
 * the same lookup and the same failure. The name text and the radio button are the only children
 * looked up, and the row's root is cast to ConstraintLayout.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout item_ringtone: one row of the notification sound picker with the
 * ringtone's name and its select radio button.
 */
public final class ItemRingtoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView ringtoneName;
    public final RadioButton ringtoneSelectRadioBtn;

    public ItemRingtoneBinding(ConstraintLayout rootView, TextView ringtoneName, RadioButton ringtoneSelectRadioBtn) {
        this.rootView = rootView;
        this.ringtoneName = ringtoneName;
        this.ringtoneSelectRadioBtn = ringtoneSelectRadioBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRingtoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so bind receives
        // the row itself rather than the parent. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRingtoneBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup reports the id tried last. For
        // example, a row without the radio button gets past the name check, and the exception
        // names ringtone_select_radio_btn.
        int id = R.id.ringtone_name;
        TextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
        if (ringtoneName != null) {
            id = R.id.ringtone_select_radio_btn;
            RadioButton ringtoneSelectRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneSelectRadioBtn != null) {
                // The cast throws ClassCastException if the row's root view is not a
                // ConstraintLayout.
                return new ItemRingtoneBinding((ConstraintLayout) rootView, ringtoneName, ringtoneSelectRadioBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

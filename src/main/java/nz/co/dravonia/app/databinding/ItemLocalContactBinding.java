package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

/**
 * View binding of layout/item_local_contact (0x7f0d0105), one selectable row of the phone's
 * contacts in the invite list (ContactsAdapter finds the views and builds it): the contact's email
 * (0x7f0a0218), name (name_text), avatar (profile_image), the row itself and its check box
 * (0x7f0a063b).
 */
public final class ItemLocalContactBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView emailView;
    public final TextView nameView;
    public final UserAvatarBadgeView avatarView;
    public final ConstraintLayout rowLayout;
    public final CheckBox checkBox;

    public ItemLocalContactBinding(ConstraintLayout root, TextView emailView, TextView nameView,
            UserAvatarBadgeView avatarView, ConstraintLayout rowLayout, CheckBox checkBox) {
        this.root = root;
        this.emailView = emailView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.rowLayout = rowLayout;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

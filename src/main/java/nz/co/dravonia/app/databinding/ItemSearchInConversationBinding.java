package nz.co.dravonia.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

/**
 * View binding of the in-conversation search result row (layout 0x7f0d013e): the sender's avatar
 * and name, the time sent and the message text with the query in bold. SearchResultsAdapter
 * inflates the row and finds these views by id itself.
 */
public final class ItemSearchInConversationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView divider;
    public final LinearLayout messageHolder;
    public final ConstraintLayout messageItem;
    public final TextView result;
    public final TextView searchFromTime;
    public final TextView searchHighlightDuration;
    public final UserAvatarBadgeView userProfileImageView;

    public ItemSearchInConversationBinding(LinearLayout rootView, TextView divider, LinearLayout messageHolder,
            ConstraintLayout messageItem, TextView result, TextView searchFromTime, TextView searchHighlightDuration,
            UserAvatarBadgeView userProfileImageView) {
        this.rootView = rootView;
        this.divider = divider;
        this.messageHolder = messageHolder;
        this.messageItem = messageItem;
        this.result = result;
        this.searchFromTime = searchFromTime;
        this.searchHighlightDuration = searchHighlightDuration;
        this.userProfileImageView = userProfileImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

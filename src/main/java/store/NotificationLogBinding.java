package store;

import android.widget.LinearLayout;

import android.view.View;

/**
 * Views of the notification log activity's layout (NotificationLogActivity, layout
 * activity_notification_log): the root that becomes the content view, the log list, the search
 * field and the toolbar installed as the action bar. The activity casts each view back to its type.
 */
public final class NotificationLogBinding {
    public final LinearLayout root;
    public final View list;
    public final View search;
    public final View toolbar;

    /** kind is the layout tag the activity passes (12 for this layout); only these four views are kept. */
    public NotificationLogBinding(LinearLayout root, View list, View search, View toolbar, int kind) {
        this.root = root;
        this.list = list;
        this.search = search;
        this.toolbar = toolbar;
    }
}

package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout/activity_notification_sound, the notification sound picker
 * (NotificationSoundActivity finds the views and builds it): the toolbar and the ringtone list.
 */
public final class ActivityNotificationSoundBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityNotificationSoundBinding(LinearLayout root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

package app.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.conversation4.ActivityInjector;

/**
 * The context-available hook ActivityInjector registers for its activities: as soon as the
 * activity has its context, its fields are injected (injectActivity runs at most once). kind is
 * the number the registering activity passes; every kind injects the same way.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final ActivityInjector activity;
    public final int kind;

    public ActivityContextListener(ActivityInjector activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}

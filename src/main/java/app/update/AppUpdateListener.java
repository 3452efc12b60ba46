package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import org.greenrobot.eventbus.EventBus;

import app.conversations.events.ResumeEvent;

/**
 * Watches a flexible update's download; when it has finished, posts ResumeEvent so the activity
 * on screen offers the restart (BaseActivity.onMessageReceived).
 */
public final class AppUpdateListener implements InstallStateUpdatedListener {
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            EventBus.getDefault().post(ResumeEvent.INSTANCE);
        }
    }
}

package app.ui.main;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media2.MediaMode;

import app.ui.conversation.ConversationScreensKt;

import media.decoder.MainActivityCompanion;

import navigation.IntentNavigator;

import nz.co.dravonia.app.ui.main.MainActivity;

/**
 * A single callback class serves two launchers. Mode 0 handles a media capture result; any other
 * mode decides which tab becomes current after the result.
 */
public final class MainActivityResultListener implements ActivityResultCallback {
    public final MainActivity mainActivity;

    public final int mode;

    public MainActivityResultListener(MainActivity mainActivity, int mode) {
        super();
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        MainActivity activity = this.mainActivity;
        ActivityResult result = (ActivityResult) resultObject;
        switch(this.mode) {
            default: {
                MainActivityCompanion companion = MainActivity.Companion;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                // The tab resets to defaultTab on every result. Only result code 1001 switches it
                // to LIBRARY.
                activity.currentTab = activity.defaultTab;
                if (result.a == 1001) {
                    activity.currentTab = MainTab.LIBRARY;
                }

                return;
            }
            case 0: {
                MainActivityCompanion companion = MainActivity.Companion;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                // -1 is Activity.RESULT_OK. Cancelled or failed results do nothing.
                if (result.a == -1) {
                    Intent data = result.b;
                    String mediaPath;
                    if (data != null) {
                        mediaPath = data.getStringExtra("extra.media.path");
                    } else {
                        mediaPath = null;
                    }

                    // A missing Intent, a missing path extra or an empty path skips navigation.
                    if (mediaPath != null && mediaPath.length() > 0) {
                        IntentNavigator navigator = (IntentNavigator) activity.getNavigator();
                        MediaMode mediaMode = MediaMode.TAKE_MEDIA;
                        navigator.openConversationWithMedia(activity, null, mediaPath, mediaMode, activity.mediaLauncher);
                    }
                }

                return;
            }
        }
    }
}

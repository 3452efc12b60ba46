/*
 * Result callback for MainActivity whose branch is fixed by the mode given at construction. Mode 0
 * takes a successful result and reads a media path extra from its data intent. When that path is
 * non-empty, it asks the navigator to open media management with TAKE_MEDIA and the activity's
 * second result launcher. Any other mode sets the tab to show next.
 */
package app.ui.main;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media2.MediaSource;

import app.ui.conversation.ConversationScreensKt;

import navigation.IntentNavigator;

import nz.co.dravonia.app.ui.main.MainActivity;

public final class MainActivityResultListener implements ActivityResultCallback {
    public final MainActivity mainActivity;

    /**
     * 0 selects the media branch; every other value selects the tab branch.
     */
    public final int mode;

    public MainActivityResultListener(MainActivity mainActivity, int mode) {
        super();
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        MainActivity activity = this.mainActivity;
        // The cast assumes the callback receives an ActivityResult; any other type throws
        // ClassCastException.
        ActivityResult result = (ActivityResult) resultObject;
        switch(this.mode) {
            default: {
                MainActivity.Companion companion = MainActivity.Companion;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                // The tab shown on return (onResume) resets to messages on every result. Only result
                // code 1001 switches it to LIBRARY.
                activity.setPendingTab(MainTab.MESSAGE);
                if (result.getResultCode() == 1001) {
                    activity.setPendingTab(MainTab.LIBRARY);
                }

                return;
            }
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                // -1 is Activity.RESULT_OK; any other result code leaves the activity unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    String mediaPath;
                    if (data != null) {
                        mediaPath = data.getStringExtra("extra.media.path");
                    } else {
                        mediaPath = null;
                    }

                    // Both a missing extra and an empty string are skipped, so a result without a
                    // usable path opens nothing.
                    if (mediaPath != null && mediaPath.length() > 0) {
                        IntentNavigator navigator = (IntentNavigator) activity.getNavigator();
                        MediaSource mediaMode = MediaSource.TAKE_MEDIA;
                        navigator.openMediaManage(activity, null, mediaPath, mediaMode, activity.getSecondResultLauncher());
                    }
                }

                return;
            }
        }
    }
}

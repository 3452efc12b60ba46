/*
 * Activity-result callback whose argument must be an ActivityResult, because it is cast to one on
 * arrival.
 */
package videocall;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        int noRequest = MediaDeleteFragment.NO_REQUEST;
    }
}

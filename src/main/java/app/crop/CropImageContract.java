/*
 * An activity-result contract that opens CropImageActivity on an image Uri and returns the path of
 * the cropped file. createIntent sets the Uri as the intent's data, and parseResult reads the path
 * from the cropped_image_file_path string extra.
 */
package app.crop;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;


import nz.co.dravonia.app.clean.presentation.corpimage.CropImageActivity;

public final class CropImageContract extends ActivityResultContract
{
    @Override
    public final Intent createIntent(Context context, Object uri) {
        Uri input = (Uri)uri;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(input, "input");
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.setData(input);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String path;
        // -1 is Activity.RESULT_OK; a cancelled result or a missing intent gives null instead of a
        // path.
        if (resultCode == -1 && intent != null) {
            path = intent.getStringExtra("cropped_image_file_path");
        } else {
            path = null;
        }

        return path;
    }
}

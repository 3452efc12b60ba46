/*
 * Activity result contract that builds its intent with PhotoPreviewIntents.newIntent from a
 * PhotoPreviewParam and hands back a string read from the result intent.
 */
package app.mediapreview;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.ui.conversation.ConversationScreensKt;


import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity;

public final class PhotoPreviewContract extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object input) {
        PhotoPreviewParam param = (PhotoPreviewParam) input;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(param, "input");
        // media, medias, pageNumber and navigationSource go into the intent.
        return PhotoPreviewIntents.newIntent(context, param.media, param.medias, null, param.pageNumber, null, null, param.navigationSource, null);
    }

    /**
     * Only result code 1 with a non-null intent yields the MEDIA_EXTRA string. Any other code,
     * such as 0 for a cancelled activity, or a missing intent returns null. A present intent
     * without the extra also gives null.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int resultCode, Intent intent) {
        if (resultCode == 1 && intent != null) {
            return intent.getStringExtra(PhotoPreviewActivity.MEDIA_EXTRA);
        }
        return null;
    }
}

/*
 * Launches the media details screen for one media item and turns what that screen returns into a
 * MediaDetailsOutputData. createIntent copies the input's id and remove flag into two intent
 * extras, and parseResult reads one parcelable back from the "extra.result" extra. A null result
 * means the screen did not report success, returned no extras, or carried no value of the expected
 * type.
 */
package app.media.details;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity;

public final class MediaDetailsContract extends ActivityResultContract<MediaDetailsInputData, MediaDetailsOutputData> {
   @Override
   public Intent createIntent(Context context, MediaDetailsInputData input) {
      ConversationScreensKt.checkParameterNotNull(context, "context");
      ConversationScreensKt.checkParameterNotNull(input, "input");
      String mediaId = input.mediaId;
      // The id is checked again here, on the input's field, before it is written as
      // "extra.media.id".
      ConversationScreensKt.checkParameterNotNull(mediaId, "mediaId");
      Intent intent = new Intent(context, MediaDetailsActivity.class);
      intent.putExtra("extra.media.id", mediaId);
      intent.putExtra("extra.show.remove", input.showRemoveOption);
      return intent;
   }

   @Override
   public MediaDetailsOutputData parseResult(int resultCode, Intent intent) {
      MediaDetailsOutputData output;
      // -1 is Activity.RESULT_OK; any other code, such as a cancel, gives null without looking at
      // the intent.
      if (resultCode != -1) {
         output = null;
      } else {
         Bundle extras;
         if (intent == null) {
            extras = null;
         } else {
            extras = intent.getExtras();
         }

         if (extras == null) {
            output = null;
         } else {
            Parcelable parcelable;
            // Above API 33 the typed lookup is used. Older releases use the untyped getParcelable
            // and drop a value of any other type.
            if (Build.VERSION.SDK_INT > 33) {
               parcelable = extras.getParcelable("extra.result", MediaDetailsOutputData.class);
            } else {
               parcelable = extras.getParcelable("extra.result");
               if (!(parcelable instanceof MediaDetailsOutputData)) {
                  parcelable = null;
               }
            }

            MediaDetailsOutputData result = (MediaDetailsOutputData) parcelable;
            output = null;
            // The instanceof test is also false for null, so a missing "extra.result" extra ends
            // as a null output.
            if (result instanceof MediaDetailsOutputData) {
               output = result;
            }
         }
      }

      return output;
   }
}

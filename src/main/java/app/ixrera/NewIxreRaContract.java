/*
 * Activity result contract that starts NewIxreRaActivity with the participants already selected
 * and reads back the list the activity returns. The input goes out as a String array extra. The
 * output is the returned parcelable list, or an empty list whenever nothing usable comes back.
 */
package app.ixrera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import app.consent5.ParcelableExtras;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.clean.presentation.ixrera.NewIxreRaActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class NewIxreRaContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        NewIxreRaInputData input = (NewIxreRaInputData)obj;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(input, "input");
        int defaultValue = NewIxreRaActivity.DEFAULT_VALUE;

        Intent intent = new Intent(context, NewIxreRaActivity.class);
        // The input list is copied into a String array, so its elements are expected to be
        // strings; any other element type fails with an ArrayStoreException.
        intent.putExtra("extra.selected.participants", (String[])((Collection)input.selectedParticipants).toArray(new String[0]));
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Object list = EmptyList.INSTANCE;
        // -1 is Activity.RESULT_OK; a cancelled result, a null intent or missing extras all fall
        // through to the empty list.
        if (resultCode == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int version = Build.VERSION.SDK_INT;
                ArrayList list2;
                // Newer platforms read the list through the typed accessor
                if (version > 33) {
                    list2 = ParcelableExtras.getSelectedParticipantsExtra(extras);
                } else {
                    // Platforms up to 33 use the untyped bundle accessor with the result key read
                    // directly.
                    list2 = extras.getParcelableArrayList("extra.result.selected.participant");
                }
                // A missing list also leaves the empty default, so callers never receive null.
                if (list2 != null) {
                    list = list2;
                }
            }
        }
        return list;
    }
}

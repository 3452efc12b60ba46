/*
 * Activity result contract that opens the new-chat screen from a NewChatInputData and reads back a
 * string result.
 */
package app.contacts4;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity;

public final class NewChatResultContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        // The context is cast to ComponentActivity, so launching from any other kind of Context
        // throws ClassCastException.
        NewChatInputData newChatInputData = (NewChatInputData) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newChatInputData, "input");
        int i = NewChatActivity.DEFAULT_VALUE;
        return ChatIntents.newIntent((ComponentActivity) context, newChatInputData.patientFileDetails, newChatInputData.media, newChatInputData.newMediaPatientData, newChatInputData.forwardedMessageData);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        boolean z = true;
        // -1 is Activity.RESULT_OK. Any other code yields null, as does an OK result with no
        // Intent or an OK Intent without the "extra.result" string.
        if (i != -1) {
            z = false;
        }
        if (!z || intent == null) {
            return null;
        }
        return intent.getStringExtra("extra.result");
    }
}

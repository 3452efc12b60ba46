/*
 * Opens NewConsentFormActivity and turns its returned intent into a NewConsentOutputData, or into
 * null when no usable result comes back. The input is Unit, so nothing is sent to the form.
 * parseResult reads one parcelable stored under "extra.result".
 */
package app.consent4;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

import nz.co.dravonia.app.clean.presentation.consent.NewConsentFormActivity;
import nz.co.dravonia.app.ui.main.MainActivity;

public final class NewConsentContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object obj) {
        Intent intent;
        Unit input = (Unit) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        intent = new Intent(context, (Class<?>) NewConsentFormActivity.class);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Object parseResult(int i, Intent intent) {
        NewConsentOutputData newConsentOutputData;
        Bundle extras;
        // Any result code other than -1 gives null without the intent being read.
        if (i != -1) {
            return null;
        }
        if (intent == null || (extras = intent.getExtras()) == null) {
            newConsentOutputData = null;
        } else if (Build.VERSION.SDK_INT > 33) {
            newConsentOutputData = extras.getParcelable("extra.result", NewConsentOutputData.class);
        } else {
            Parcelable parcelable = extras.getParcelable("extra.result");
            if (!(parcelable instanceof NewConsentOutputData)) {
                parcelable = null;
            }
            newConsentOutputData = (NewConsentOutputData) parcelable;
        }
        // instanceof is false for null, so a missing extra reaches the final null.
        if (newConsentOutputData instanceof NewConsentOutputData) {
            return newConsentOutputData;
        }
        return null;
    }
}

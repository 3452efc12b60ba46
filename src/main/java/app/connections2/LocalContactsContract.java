/*
 * Activity-result contract. It opens LocalContactsActivity with an optional list in the
 * extra.selected.emails extra, and it turns the activity's result into a
 * SelectLocalContactsOutput, or into null when there is none.
 */
package app.connections2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nz.co.dravonia.app.ui.connection.addconnections.LocalContactsActivity;

public final class LocalContactsContract extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        // The input may be null; the extra is then put as null.
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        int i = LocalContactsActivity.defaultTab;
        Intent intent = new Intent(context, LocalContactsActivity.class);
        // Copying into an ArrayList makes the extra be stored as a Serializable.
        intent.putExtra("extra.selected.emails", list != null ? new ArrayList((Collection) list) : null);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Parcelable parcelable = null;
        // -1 is Activity.RESULT_OK; any other result code, a missing intent or missing extras all
        // yield null.
        if (i == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Parcelable result;
                // Above API 33 the result is read with the typed getParcelable. Otherwise getParcelable
                // is used, and anything that is not a SelectLocalContactsOutput becomes null.
                if (Build.VERSION.SDK_INT > 33) {
                    result = extras.getParcelable("extra.result", SelectLocalContactsOutput.class);
                } else {
                    Parcelable extra = extras.getParcelable("extra.result");
                    if (extra instanceof SelectLocalContactsOutput) {
                        parcelable = extra;
                    }
                    result = (SelectLocalContactsOutput) parcelable;
                }
                // Both branches leave either a SelectLocalContactsOutput or null, and that is what
                // parseResult returns.
                parcelable = (SelectLocalContactsOutput) result;
            }
        }
        return parcelable;
    }
}

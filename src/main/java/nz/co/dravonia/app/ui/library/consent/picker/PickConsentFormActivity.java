/*
 * Lets the user pick a consent form. On a fresh start it shows ConsentFormListFragment with the
 * intent extras as arguments. When a result for request code 1007 comes back OK carrying a
 * ConsentForm under PDFEditorActivity's form key, it returns that form to its own caller under
 * consentNameExtraKey and finishes.
 */
package nz.co.dravonia.app.ui.library.consent.picker;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

import app.ui.base.ConsentFormPickerView;
import app.ui.base.ConsentFormListFragment;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity;

public final class PickConsentFormActivity extends VideoCallBaseActivity implements ConsentFormPickerView {
    public static final String consentNameExtraKey = AppUtilsKt.extraKey(PickConsentFormActivity.class, "extra-consent-name");

    @Override
    public final void onActivityResult (int i, int i2, Intent intent) {
        ConsentForm consentFormted;
        // Results with this request code are handled here. Every other code goes to the
        // superclass.
        if (i == 1007) {
            if (intent != null) {
                // Above API level 33 the typed IntentCompat lookup is used; lower levels use the
                // untyped getParcelableExtra and a cast.
                consentFormted = (ConsentForm) (Build.VERSION.SDK_INT > 33 ? IntentCompat.getParcelableExtra(intent, PDFEditorActivity.pdfFormExtraKey, ConsentForm.class) : intent.getParcelableExtra(PDFEditorActivity.pdfFormExtraKey));
            } else {
                consentFormted = null;
            }
            // -1 is Activity.RESULT_OK. A cancelled result or a missing form returns without
            // setting a result, so the picker stays open.
            if (i2 == -1 && consentFormted != null) {
                Intent intent2 = new Intent();
                // The form moves from pdfFormExtraKey to consentNameExtraKey, so callers of this
                // picker must read the latter.
                intent2.putExtra(consentNameExtraKey, consentFormted);
                setResult(-1, intent2);
                finish();
                return;
            }
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate (Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            ConsentFormListFragment consentFormListFragment = new ConsentFormListFragment();
            consentFormListFragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, consentFormListFragment, false, false, 14);
        }
    }
}

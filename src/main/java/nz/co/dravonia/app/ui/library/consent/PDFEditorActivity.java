/*
 * Hosts PDFEditorFragment for a consent form and sets the action bar text from the launching
 * intent. createPdfIntent packs the form, a boolean and a string under three class-qualified keys.
 * onCreate initialises the PDF library and, on a fresh start, adds the fragment with the intent
 * extras as arguments. It then either clears the title when the boolean is set, or titles the bar
 * with the patient uid and subtitles it with the creator's name and creation time.
 */
package nz.co.dravonia.app.ui.library.consent;


import videocall.BaseActivity;

import app.pdf.PDFEditorFragment;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.radaee.pdf.Global;

import java.util.Date;
import java.util.Objects;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

import app.conversation4.ActivityInjector;

import app.helpers.StringJoins;

public final class PDFEditorActivity extends ActivityInjector {
    /**
     * The keys are built once in the static block by AppUtilsKt.extraKey from this class and a
     * suffix. Callers must use these constants, not the raw suffixes.
     */
    public static final String pdfFormExtraKey;
    public static final String companyIdExtraKey;
    public static final String pdfEditExtraKey;

    static {
        pdfFormExtraKey = AppUtilsKt.extraKey(PDFEditorActivity.class, "extra_pdf_form");
        companyIdExtraKey = AppUtilsKt.extraKey(PDFEditorActivity.class, "extra_company_id");
        pdfEditExtraKey = AppUtilsKt.extraKey(PDFEditorActivity.class, "extra_pdf_edit");
    }

    /**
     * The intent that opens this screen on form; flag goes under pdfEditExtraKey and str under
     * companyIdExtraKey (the keys PDFEditorFragment reads from its arguments).
     */
    public static android.content.Intent createPdfIntent(android.content.Context context, ConsentForm form, boolean flag, String str) {
        android.content.Intent intent = new android.content.Intent(context, PDFEditorActivity.class);
        intent.putExtra(pdfFormExtraKey, form);
        intent.putExtra(pdfEditExtraKey, flag);
        intent.putExtra(companyIdExtraKey, str);
        return intent;
    }

    public PDFEditorActivity() {
        super(14);
    }

    @Override
    public final void onCreate (Bundle bundle) {
        super.onCreate(bundle);
        // Global.Init runs on every create, before the fragment is added and before any title is
        // set.
        Global.Init(this);
        // Only on a fresh start; after recreation the fragment manager keeps the restored
        // fragment.
        if (bundle == null) {
            PDFEditorFragment pDFEditorFragment = new PDFEditorFragment();
            pDFEditorFragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, pDFEditorFragment, false, false, 14);
        }
        // A missing extra reads as false. When the flag is true, the title is cleared and both
        // branches return, so no form details reach the bar.
        if (getIntent().getBooleanExtra(pdfEditExtraKey, false)) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(null);
                return;
            }
            return;
        }
        ConsentForm consentForm = (ConsentForm) getIntent().getParcelableExtra(pdfFormExtraKey);
        // Without a form the bar keeps whatever title it already had.
        if (consentForm == null) {
            return;
        }
        String uid = consentForm.getPatientData().getUid();
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(uid);
        }
        String formatName = PersonNameFormatter.formatName(consentForm.getCreator(), true);
        Date createdOnUtc = consentForm.getCreatedOnUtc();
        // A missing creation date throws here, after the title has already been set to the uid.
        Objects.requireNonNull(createdOnUtc);
        // The subtitle is the formatted name, a single space, then the date in the pattern's form:
        // two-digit day, short month, four-digit year, then 12-hour time with an AM/PM marker.
        String concat3 = StringJoins.concat3(formatName, " ", AppUtilsKt.createEnglishDateFormat("dd MMM yyyy h:mm a").format(createdOnUtc));
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setSubtitle(concat3);
        }
    }
}

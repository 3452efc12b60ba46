/*
 * One ActivityResultCallback class serves two launchers, chosen by kind. Kind 0 takes a
 * NewConsentOutputData, builds a ConsentForm from its patient data and the cached user's details,
 * and launches secondResultLauncher with that form and the workspace id. Any other kind takes a
 * returned ConsentForm, puts it at the front of the loader's list and refreshes the view model. A
 * null result does nothing in either branch.
 */
package app.consent2;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.auth2.ConsentFormLoader;
import app.consent4.NewConsentOutputData;
import app.repository2.UserInfoRepositoryImpl;
import app.ui.conversation.ConversationScreensKt;

import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class ConsentFormCallback implements ActivityResultCallback {
    public final int kind;
    public final ConsentLibraryFragment fragment;

    public ConsentFormCallback(ConsentLibraryFragment consentLibraryFragment, int i) {
        this.kind = i;
        this.fragment = consentLibraryFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
            NewConsentOutputData newConsentOutputData = (NewConsentOutputData) obj;
            int i = ConsentLibraryFragment.NO_FLAGS;
            ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
            if (newConsentOutputData != null) {
                ConsentViewModel viewModel = this.fragment.getViewModel();
                PatientData patientData = newConsentOutputData.patientData;
                ConsentForm consentForm = null;
                ConversationScreensKt.checkParameterNotNull(patientData, "patientData");
                UserInfo cachedUserInfo = ((UserInfoRepositoryImpl) viewModel.getRepository()).getCachedUserInfo();
                // Without cached user info no form is built, so the null check below skips the
                // launch.
                if (cachedUserInfo != null) {
                    // The Contact copies id, title, names, email, phone and workspaces from the
                    // cached user; the remaining slots are null, false or an empty string.
                    Contact contact = new Contact(cachedUserInfo.getUserId(), cachedUserInfo.getTitle(), cachedUserInfo.getFirstName(), cachedUserInfo.getLastName(), null, cachedUserInfo.getEmail(), cachedUserInfo.getPhoneNumber(), "", false, null, cachedUserInfo.getWorkspaces(), null, null, null, null, null, null);
                    // The form pairs the patient data with that contact and carries the path
                    // api/settings/consenttemplate; its other slots are null.
                    consentForm = new ConsentForm(null, patientData, contact, null, "api/settings/consenttemplate", null);
                }
                if (consentForm != null) {
                    ActivityResultLauncher activityResultLauncher = this.fragment.secondResultLauncher;
                    if (activityResultLauncher != null) {
                        // The launcher receives the form and the workspace id from the same result
                        // as one Pair.
                        activityResultLauncher.launch(new Pair(consentForm, newConsentOutputData.workspaceId));
                        return;
                    }
                    // This is reached only if secondResultLauncher was never set. The throw null
                    // below makes sure the method cannot continue past the helper.
                    ConversationScreensKt.throwUninitialized("createTemplateLauncher");
                    throw null;
                }
                return;
            }
            return;
        default:
            ConsentForm consentForm2 = (ConsentForm) obj;
            int i2 = ConsentLibraryFragment.NO_FLAGS;
            ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
            if (consentForm2 != null) {
                ConsentViewModel viewModel2 = this.fragment.getViewModel();
                ConsentFormLoader consentFormLoader = (ConsentFormLoader) viewModel2.getFormLoader();
                // getClass() dereferences the loader, so a null loader fails here with
                // NullPointerException before the list is touched.
                consentFormLoader.getClass();
                // Index 0 puts the returned form at the front of formList, ahead of the forms
                // already there.
                consentFormLoader.formList.add(0, consentForm2);
                // The follow-up work runs in the view model's scope after the list has changed: the list is loaded again.
                viewModel2.refresh();
                return;
            }
            return;
        }
    }
}

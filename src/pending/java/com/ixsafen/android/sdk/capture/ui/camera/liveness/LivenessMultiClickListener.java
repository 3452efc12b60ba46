/*
 * One click listener class reused by five screens, where the index fixes how the three untyped
 * slots are cast. Index 0 forwards a challenge click to the liveness confirmation fragment. 1
 * toggles a single patient selection in a list, and 2 toggles a contact in a selectable contact
 * list. 3 returns chosen and removed users to the hosting contacts activity. Any other index
 * handles a gallery tile tap, rejecting long media and otherwise starting image selection. The
 * constructor checks nothing, so a wrong pairing of index and objects shows up only as a
 * ClassCastException on click.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import app.ui.adapters.CheckableItemViewHolder;
import app.ui.adapters.ContactListAdapter2;
import app.ui.adapters.ContactViewHolder;
import app.ui.adapters.PatientListAdapter2;
import app.ui.adapters.PatientSelection;

import app.ui.binding.ItemCheckableBinding;
import app.ui.binding.ProfileItemBinding2;

import app.gallery.AvailableImage;
import gallery.ConnectionFilterState;
import app.gallery.GalleryViewModel;
import gallery.MediaFileManager;
import app.gallery.PhotoGridFragment;
import app.gallery.SelectImageCoroutine;
import app.gallery.TileViewHolder;
import app.gallery.UnitActionLambda;

import app.connections2.AddColleaguesFragment;
import app.connections2.SelectLocalContactsOutput;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui2.x_2;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessPerformedChallenges;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PatientDataSource;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.ui.connection.addconnections.LocalContactsActivity;
import nz.co.dravonia.app.ui.patient.lookup.CylaToResultActivity;

import cylato.CylaToHolder;
import cylato.CylaToView;

import pb.F_2;
import pb.t_2;

public final class LivenessMultiClickListener implements View.OnClickListener {
    public final int index;
    /**
     * owner, item and extra hold whatever the chosen branch expects, and their meaning changes
     * with the index. For example, with index 2 they are the adapter, the contact and the view
     * holder.
     */
    public final Object owner;
    public final Object item;
    public final Object extra;

    public LivenessMultiClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.index = i;
        this.owner = obj;
        this.item = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.owner;
        Object obj2 = this.item;
        Object obj3 = this.extra;
        switch (i) {
            case 0:
                // Casts owner to the fragment, item to the performed challenges and extra to a
                // String, then passes the clicked view along.
                LivenessConfirmationFragment.onChallengeClick((LivenessConfirmationFragment) obj, (LivenessPerformedChallenges) obj2, (String) obj3, view);
                return;
            case 1:
                CheckableItemViewHolder bindingViewHolder2 = (CheckableItemViewHolder) obj;
                PatientListAdapter2 patientListAdapter2 = (PatientListAdapter2) obj2;
                PatientData patientData = (PatientData) obj3;
                // These checks throw at once if any captured object is null, before the checkbox
                // is touched.
                Intrinsics.checkNotNullParameter(bindingViewHolder2, "$holder");
                Intrinsics.checkNotNullParameter(patientListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(patientData, "$patientData");
                ItemCheckableBinding itemCheckableBinding = bindingViewHolder2.binding;
                // XOR with true negates the current state, so isChecked is the state after this
                // click. Setting it on the checkbox keeps the view in step with the model update
                // below.
                boolean isChecked = itemCheckableBinding.checkBox.isChecked() ^ true;
                itemCheckableBinding.checkBox.setChecked(isChecked);
                // The adapter's listener must be a CylaToHolder here. That holder's own listener
                // field is the adapter whose items are rewritten below.
                CylaToHolder cylaToHolder = (CylaToHolder) patientListAdapter2.listener;
                cylaToHolder.getClass();
                PatientListAdapter2 patientListAdapter22 = cylaToHolder.listener;
                if (isChecked) {
                    // Checking first records this patient as the chosen one, then rewrites the
                    // list.
                    cylaToHolder.patientData = patientData;
                    patientListAdapter22.getClass();
                    // Marks exactly those entries whose source id equals the clicked patient's
                    // source id and clears all others, so selection acts like a radio group.
                    // areEqual treats two nulls as equal, so a clicked patient with no source also
                    // selects every entry without a source.
                    for (PatientSelection patientSelection : t_2.P1(patientListAdapter22.items)) {
                        PatientDataSource source = patientSelection.patientData.getSource();
                        String id = source != null ? source.getId() : null;
                        PatientDataSource source2 = patientData.getSource();
                        patientSelection.selected = Intrinsics.areEqual(id, source2 != null ? source2.getId() : null);
                    }
                    // A full refresh is needed because rows other than the clicked one may change
                    // their checkbox.
                    patientListAdapter22.notifyDataSetChanged();
                    CylaToView cylaToView = cylaToHolder.view;
                    // view is a late-initialised property: if it was never set, the runtime throws
                    // UninitializedPropertyAccessException. When it is present, the confirm button
                    // is enabled because a patient is now chosen.
                    if (cylaToView != null) {
                        ((CylaToResultActivity) cylaToView).getBinding().confirmButton.setEnabled(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    // Unchecking clears every entry, not only the clicked one, because after the
                    // branch above at most the matching entries can be selected.
                    for (PatientSelection patientSelection2 : t_2.P1(patientListAdapter22.items)) {
                        patientSelection2.selected = false;
                    }
                    patientListAdapter22.notifyDataSetChanged();
                    CylaToView cylaToView2 = cylaToHolder.view;
                    if (cylaToView2 != null) {
                        ((CylaToResultActivity) cylaToView2).getBinding().confirmButton.setEnabled(false);
                        // The chosen patient is cleared only after view is found present. If view
                        // is uninitialised, the exception comes first and patientData keeps its
                        // old value.
                        cylaToHolder.patientData = null;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 2:
                ContactListAdapter2 contactListAdapter2 = (ContactListAdapter2) obj;
                Contact contact = (Contact) obj2;
                ContactViewHolder contactViewHolder = (ContactViewHolder) obj3;
                Intrinsics.checkNotNullParameter(contactListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$contact");
                Intrinsics.checkNotNullParameter(contactViewHolder, "$viewHolder");
                // contains says whether the contact is already selected and contains2 whether it
                // is enabled; both are read before either set changes.
                boolean contains = contactListAdapter2.selectedIds.contains(contact.getId());
                boolean contains2 = contactListAdapter2.enabledIds.contains(contact.getId());
                // z is true only in single-select mode when the clicked contact differs from
                // selectedContactId. For example, with singleSelect on and selectedContactId "a",
                // clicking "b" gives true and clicking "a" gives false.
                boolean z = contactListAdapter2.singleSelect && !Intrinsics.areEqual((Object) contact.getId(), contactListAdapter2.selectedContactId);
                ProfileItemBinding2 profileItemBinding2 = contactViewHolder.binding;
                // isChecked2 is the toggled checkbox state, computed before any branch applies it.
                boolean isChecked2 = profileItemBinding2.checkBox.isChecked() ^ true;
                Function2 function2 = contactListAdapter2.onSelectionChange;
                // In single-select mode, clicking another contact that is not yet selected checks
                // it and replaces both sets with the results of F_2.z on its id. It then notifies
                // the optional selection callback and onContactClick, and returns early. An
                // already selected contact falls through to the enabled check below.
                if (z) {
                    if (!contains) {
                        profileItemBinding2.checkBox.setChecked(isChecked2);
                        contactListAdapter2.selectedIds = F_2.z(contactListAdapter2.selectedIds, contact.getId());
                        contactListAdapter2.enabledIds = F_2.z(contactListAdapter2.enabledIds, contact.getId());
                        if (function2 != null) {
                            function2.invoke(contact, Boolean.valueOf(isChecked2));
                        }
                        contactListAdapter2.onContactClick.invoke(contact);
                        return;
                    }
                }
                // For a contact in enabledIds, the checkbox toggles, both sets are replaced with
                // F_2.x results and the optional callback gets the new state. A contact not in
                // enabledIds keeps its checkbox unchanged.
                if (contains2) {
                    profileItemBinding2.checkBox.setChecked(isChecked2);
                    contactListAdapter2.enabledIds = F_2.x(contactListAdapter2.enabledIds, contact.getId());
                    contactListAdapter2.selectedIds = F_2.x(contactListAdapter2.selectedIds, contact.getId());
                    if (function2 != null) {
                        function2.invoke(contact, Boolean.valueOf(isChecked2));
                    }
                }
                // onContactClick runs on every path that reaches this point, whether or not the
                // selection changed.
                contactListAdapter2.onContactClick.invoke(contact);
                return;
            case 3:
                AddColleaguesFragment addColleaguesFragment = (AddColleaguesFragment) obj;
                List list = (List) obj2;
                List list2 = (List) obj3;
                int i2 = AddColleaguesFragment.ZERO2;
                Intrinsics.checkNotNullParameter(addColleaguesFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$selectedUsers");
                Intrinsics.checkNotNullParameter(list2, "$deselectedUsers");
                FragmentActivity activity = addColleaguesFragment.getActivity();
                // A result is delivered only when the fragment is hosted by LocalContactsActivity.
                // In any other activity, or when getActivity returns null, the click does nothing.
                LocalContactsActivity localContactsActivity = activity instanceof LocalContactsActivity ? (LocalContactsActivity) activity : null;
                if (localContactsActivity != null) {
                    // Both lists travel together in one SelectLocalContactsOutput under the
                    // extra.result key, so the receiving side must read that key.
                    Intent putExtra = new Intent().putExtra("extra.result", new SelectLocalContactsOutput(list, list2));
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    // -1 is Activity.RESULT_OK; the result is set before finish so the calling
                    // screen receives it.
                    localContactsActivity.setResult(-1, putExtra);
                    localContactsActivity.finish();
                    return;
                }
                return;
            default:
                MediaFileManager mediaFileManager = (MediaFileManager) obj;
                AvailableImage availableImage = (AvailableImage) obj2;
                TileViewHolder tileViewHolder = (TileViewHolder) obj3;
                Intrinsics.checkNotNullParameter(mediaFileManager, "this$0");
                Intrinsics.checkNotNullParameter(tileViewHolder, "$viewHolder");
                Intrinsics.checkNotNull(availableImage);
                Long l = availableImage.duration;
                // A null duration skips this check. Only a duration strictly greater than 30000
                // shows the alert and stops selection, so exactly 30000 is accepted.
                if (l != null && l.longValue() > 30000) {
                    Context context = tileViewHolder.itemView.getContext();
                    Intrinsics.checkNotNull(context);
                    // Title, message and button label come from string resources. The dialog's
                    // single action runs UnitActionLambda.emptyCallback.
                    String string = context.getString(2132019126);
                    String string2 = context.getString(2132019125);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = context.getString(2132017557);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    UnitActionLambda unitActionLambda = UnitActionLambda.emptyCallback;
                    AppUtils.showAlertDialog(context, string, string2, new ActionItem(string3, unitActionLambda), null, null, null, false, 240);
                    return;
                }
                // filterState must be a PhotoGridFragment when set; when it is null the tap is
                // ignored.
                ConnectionFilterState connectionFilterState = mediaFileManager.filterState;
                if (connectionFilterState != null) {
                    PhotoGridFragment photoGridFragment = (PhotoGridFragment) connectionFilterState;
                    GalleryViewModel galleryViewModel = (GalleryViewModel) photoGridFragment.viewModel.getValue();
                    int i3 = photoGridFragment.maxPhotoNum;
                    // The image, the view model and maxPhotoNum go into a new
                    // SelectImageCoroutine, which is passed with the result of
                    // w.d_2.i(galleryViewModel) to x_2.k. The limit is read at tap time, so a
                    // later change to maxPhotoNum applies from the next tap.
                    x_2.k(w.d_2.i(galleryViewModel), null, null, new SelectImageCoroutine(availableImage, galleryViewModel, i3, null), 3);
                    return;
                }
                return;
        }
    }
}

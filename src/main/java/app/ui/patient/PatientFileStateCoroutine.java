/*
 * Renders each ViewState the patient file fragment receives. create makes a fresh instance per
 * emission holding that state, and invokeSuspend updates the binding once without suspending. A
 * PatientDetailSuccessViewState shows the content, rebinds the modified-by list, fills name,
 * description, patient and size fields with fallbacks, and rebuilds the options menu. A
 * ViewStateError shows an alert with the throwable's message or a fallback string. Any other state
 * returns Unit and leaves the views unchanged.
 */
package app.ui.patient;

import app.consent.state.ViewState;
import app.consent.state.ViewStateError;
import app.coroutine.CoroutineState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.patient.FinishOnErrorAction;
import app.ui.adapters.ModifiedByAdapter;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.conversation.ConversationScreensKt;
import app.errors.ErrorMessagesKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import androidx.core.widget.NestedScrollView;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.ModifiedBy;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class PatientFileStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted ViewState, set only by create. The viewer button's click listener reads it again
     * at click time.
     */
    public Object state;
    public final PatientFileFragment fragment;

    public PatientFileStateCoroutine(PatientFileFragment patientFileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = patientFileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PatientFileStateCoroutine patientFileStateCoroutine = new PatientFileStateCoroutine(this.fragment, continuation);
        patientFileStateCoroutine.state = obj;
        return patientFileStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to this emission, then runs it immediately with
        // Unit as the resumed value.
        return ((PatientFileStateCoroutine) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; invoke passes Unit, which is not one.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        if (viewState instanceof PatientDetailSuccessViewState) {
            ProfileDetailsBinding binding = this.fragment.fragmentBinding;
            // A null binding ends the coroutine with an exception. The throw null makes this
            // certain even if throwUninitialized returns.
            if (binding == null) {
                ConversationScreensKt.throwUninitialized("fragmentBinding");
                throw null;
            }
            NestedScrollView bodyScrollView = (NestedScrollView) binding.avatarImage;
            ConversationScreensKt.requireNotNullConcat(bodyScrollView, "container");
            // 0 is View.VISIBLE, so the scroll container appears once details arrive.
            bodyScrollView.setVisibility(0);
            ((Button) binding.lastSeenText).setOnClickListener(v -> this.fragment.startViewerActivity(((PatientDetailSuccessViewState) this.state).patientFileDetails));
            // The viewer button listener, wired on the line above, casts this.state at click time.
            // Since state is not reassigned after create, it opens these same details.
            PatientFileDetails patientFileDetails = ((PatientDetailSuccessViewState) viewState).patientFileDetails;
            List<ModifiedBy> modifiedByList = patientFileDetails.getModifiedBy();
            ModifiedByAdapter adapter = this.fragment.adapter;
            adapter.getClass();
            ConversationScreensKt.checkParameterNotNull(modifiedByList, "newItems");
            // The adapter's list is changed in place: cleared, refilled, then fully refreshed. An
            // empty modifiedBy list therefore empties the view.
            List<ModifiedBy> list = adapter.items;
            list.clear();
            list.addAll(modifiedByList);
            adapter.notifyDataSetChanged();
            String fileName = patientFileDetails.getFileName();
            // The condition is true when the name is null or empty, turning both into null so the
            // next check falls back to a string resource. For example, "" shows the fallback,
            // while "scan.pdf" is shown as is.
            if (((fileName == null || fileName.length() == 0) ^ true) == false) {
                fileName = null;
            }
            if (fileName == null) {
                fileName = this.fragment.getString(2132019081);
                ConversationScreensKt.requireNotNullConcat(fileName, "getString(...)");
            }
            binding.addressText.setText(fileName);
            String fileDescription = patientFileDetails.getFileDescription();
            // Same null-or-empty fallback as the file name, using a different string resource.
            if (((fileDescription == null || fileDescription.length() == 0) ^ true) == false) {
                fileDescription = null;
            }
            if (fileDescription == null) {
                fileDescription = this.fragment.getString(2132017941);
                ConversationScreensKt.requireNotNullConcat(fileDescription, "getString(...)");
            }
            binding.phoneText.setText(fileDescription);
            PatientData patientData = patientFileDetails.getPatientData();
            // True only for non-null, non-empty PatientData. It toggles the empty-state view and
            // the five detail rows in opposite directions, with 8 being View.GONE.
            boolean q = patientData != null && !patientData.isEmpty();
            View bioEditText = binding.bioText;
            ConversationScreensKt.requireNotNullConcat(bioEditText, "noPatientDetails");
            bioEditText.setVisibility(q ? 8 : 0);
            View profileEdited = (TableRow) binding.profileImage;
            ConversationScreensKt.requireNotNullConcat(profileEdited, "patientIdTableRow");
            profileEdited.setVisibility(q ? 0 : 8);
            View familyNameEdit = (TableRow) binding.contentLayout;
            ConversationScreensKt.requireNotNullConcat(familyNameEdit, "familyNameTableRow");
            familyNameEdit.setVisibility(q ? 0 : 8);
            View firstNameEditText = (TableRow) binding.statsLayout;
            ConversationScreensKt.requireNotNullConcat(firstNameEditText, "firstNameTableRow");
            firstNameEditText.setVisibility(q ? 0 : 8);
            View dateOfBirthEditText = (TableRow) binding.headerLayout;
            ConversationScreensKt.requireNotNullConcat(dateOfBirthEditText, "dateOfBirthTableRow");
            dateOfBirthEditText.setVisibility(q ? 0 : 8);
            View sexEditText = (TableRow) binding.cardLayout;
            ConversationScreensKt.requireNotNullConcat(sexEditText, "genderTableRow");
            sexEditText.setVisibility(q ? 0 : 8);
            // Each text is set even when patientData is null, passing null instead of leaving text
            // from an earlier state.
            binding.joinedText.setText(patientData != null ? patientData.getUid() : null);
            binding.emailText.setText(patientData != null ? patientData.getLastName() : null);
            binding.ageText.setText(patientData != null ? patientData.getFirstName() : null);
            LocalDate dateOfBirth = patientData != null ? patientData.getDateOfBirth() : null;
            // Uses the default locale's month names; for example, 5 March 2001 becomes "05 Mar
            // 2001" in English. A null date yields null text.
            binding.nameText.setText(dateOfBirth != null ? dateOfBirth.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) : null);
            binding.genderText.setText(patientData != null ? patientData.getGender() : null);
            long fileSize = patientFileDetails.getFileSize();
            TableRow sizeRow = (TableRow) binding.spinner;
            ConversationScreensKt.requireNotNullConcat(sizeRow, "sizeTableRow");
            // The size row is hidden for zero or negative sizes, though the text below is still
            // computed.
            sizeRow.setVisibility(fileSize > 0 ? 0 : 8);
            // Uses 1024-based units: 1572864 bytes prints "1.50 MB", 2048 prints "2.00 KB", and
            // 512 prints "512 bytes". String.format applies the default locale, so the decimal
            // separator may differ.
            binding.locationText.setText(fileSize >= 1048576 ? String.format("%.2f MB", Arrays.copyOf(new Object[]{Float.valueOf(((float) fileSize) / 1048576)}, 1)) : fileSize >= 1024 ? String.format("%.2f KB", Arrays.copyOf(new Object[]{Float.valueOf(((float) fileSize) / 1024)}, 1)) : fileSize + " bytes");
            // Asks the activity to rebuild its options menu so menu items can reflect the loaded
            // file.
            this.fragment.requireActivity().invalidateOptionsMenu();
            return Unit.INSTANCE;
        } else if (viewState instanceof ViewStateError) {
            Throwable th = ((ViewStateError) viewState).throwable;
            // A null throwable skips the lookup and falls through to the generic string below.
            String errorMessage = th != null ? ErrorMessagesKt.getErrorMessage(th, this.fragment.requireContext()) : null;
            int i = PatientFileFragment.DEFAULT_FLAG;
            Context requireContext = this.fragment.requireContext();
            ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
            if (errorMessage == null) {
                errorMessage = this.fragment.getString(2132017594);
                ConversationScreensKt.requireNotNullConcat(errorMessage, "getString(...)");
            }
            String ok = this.fragment.getString(2132018317);
            ConversationScreensKt.requireNotNullConcat(ok, "getString(...)");
            // The OK action wraps the fragment in FinishOnErrorAction, and the dialog is shown
            // from the fragment's context.
            AppUtils.showAlertDialog(requireContext, null, errorMessage, new ActionItem(ok, new FinishOnErrorAction(this.fragment)), null, null, null, false, 114);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}

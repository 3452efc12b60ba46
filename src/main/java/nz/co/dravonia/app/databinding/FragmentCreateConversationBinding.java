/*
 * Binds fragment_create_conversation, the new-conversation form, into typed fields for the
 * subject, the patient details, the cylaTo button with its progress bar, the compose host and the
 * cancel and send buttons. inflate builds the tree and optionally attaches it. bind then resolves
 * fourteen children one by one, throwing through missing on the first absent id, and passes them
 * to the private constructor.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * View binding of the new conversation form (fragment_create_conversation): subject, patient
 * details with the patient lookup, send and cancel.
 */
public final class FragmentCreateConversationBinding implements ViewBinding {
    /**
     * Private, with getRoot as its accessor, unlike the other views, which are public fields.
     */
    private final LinearLayout rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText subject;
    public final LinearLayout patientDetailsContent;
    /**
     * Declared with the patient section but taken as the last constructor argument and looked up
     * last in bind.
     */
    public final TextView patientDetailsFooter;
    public final TextInputEditText patientId;
    public final Button cylaTo;
    public final ProgressBar cylaToProgress;
    public final TextInputEditText firstName;
    public final TextInputEditText lastName;
    public final TextInputEditText dateOfBirth;
    public final TextInputEditText gender;
    public final ComposeView composeView;
    public final Button cancelButton;
    public final Button sendButton;

    /**
     * Private, so instances come only from bind. Argument order differs from field order, with
     * patientDetailsFooter at the end, so any change here must be mirrored in the call at the end
     * of bind.
     */
    private FragmentCreateConversationBinding(LinearLayout rootView, TextInputLayout inputLayout, TextInputEditText subject, LinearLayout patientDetailsContent, TextInputEditText patientId, Button cylaTo, ProgressBar cylaToProgress, TextInputEditText firstName, TextInputEditText lastName, TextInputEditText dateOfBirth, TextInputEditText gender, ComposeView composeView, Button cancelButton, Button sendButton, TextView patientDetailsFooter) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.subject = subject;
        this.patientDetailsContent = patientDetailsContent;
        this.patientId = patientId;
        this.cylaTo = cylaTo;
        this.cylaToProgress = cylaToProgress;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.composeView = composeView;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.patientDetailsFooter = patientDetailsFooter;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCreateConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root; it is added to parent
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static FragmentCreateConversationBinding bind(View root) {
        // id is set before every lookup, so missing reports the view just tried; e.g. if only
        // gender is absent, nine lookups succeed and the message names gender.
        int id;
        id = R.id.inputLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(root, id);
        if (inputLayout == null) {
            throw missing(root, id);
        }
        id = R.id.subject;
        TextInputEditText subject = ViewBindings.findChildViewById(root, id);
        if (subject == null) {
            throw missing(root, id);
        }
        id = R.id.patientDetailsContent;
        LinearLayout patientDetailsContent = ViewBindings.findChildViewById(root, id);
        if (patientDetailsContent == null) {
            throw missing(root, id);
        }
        id = R.id.patientId;
        TextInputEditText patientId = ViewBindings.findChildViewById(root, id);
        if (patientId == null) {
            throw missing(root, id);
        }
        id = R.id.cylaTo;
        Button cylaTo = ViewBindings.findChildViewById(root, id);
        if (cylaTo == null) {
            throw missing(root, id);
        }
        id = R.id.cylaToProgress;
        ProgressBar cylaToProgress = ViewBindings.findChildViewById(root, id);
        if (cylaToProgress == null) {
            throw missing(root, id);
        }
        id = R.id.firstName;
        TextInputEditText firstName = ViewBindings.findChildViewById(root, id);
        if (firstName == null) {
            throw missing(root, id);
        }
        id = R.id.lastName;
        TextInputEditText lastName = ViewBindings.findChildViewById(root, id);
        if (lastName == null) {
            throw missing(root, id);
        }
        id = R.id.dateOfBirth;
        TextInputEditText dateOfBirth = ViewBindings.findChildViewById(root, id);
        if (dateOfBirth == null) {
            throw missing(root, id);
        }
        id = R.id.gender;
        TextInputEditText gender = ViewBindings.findChildViewById(root, id);
        if (gender == null) {
            throw missing(root, id);
        }
        id = R.id.composeView;
        // Like every lookup here, the view's type is checked only by the cast the generic
        // findChildViewById result gets on assignment.
        ComposeView composeView = ViewBindings.findChildViewById(root, id);
        if (composeView == null) {
            throw missing(root, id);
        }
        id = R.id.cancelButton;
        Button cancelButton = ViewBindings.findChildViewById(root, id);
        if (cancelButton == null) {
            throw missing(root, id);
        }
        id = R.id.sendButton;
        Button sendButton = ViewBindings.findChildViewById(root, id);
        if (sendButton == null) {
            throw missing(root, id);
        }
        id = R.id.patientDetailsFooter;
        TextView patientDetailsFooter = ViewBindings.findChildViewById(root, id);
        if (patientDetailsFooter == null) {
            throw missing(root, id);
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException after all
        // fourteen lookups have passed.
        return new FragmentCreateConversationBinding((LinearLayout) root, inputLayout, subject, patientDetailsContent, patientId, cylaTo, cylaToProgress, firstName, lastName, dateOfBirth, gender, composeView, cancelButton, sendButton, patientDetailsFooter);
    }

    /**
     * Builds the exception instead of throwing it, so each call site can write throw missing(...),
     * which lets the compiler see that the branch ends there. The message is the fixed prefix
     * followed by the full resource name of id.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

/*
 * Builds a confirmation screen from a layout with a continue button, a help text, an image, a
 * title, a warning text and a toolbar. onCreateView inflates it, requires all six of those
 * children and keeps them in a binding. It then makes both the back press and the continue button
 * finish the host activity, and sends link taps in the help text to
 * ProfessionEnquiryEmailLinkAction with this fragment. getLayoutResId reports the same layout that
 * is inflated.
 */
package nz.co.dravonia.app.ui.verification.profession;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import nz.co.dravonia.app.databinding.ProfessionVerificationConfirmFragmentBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.ui.conversation.ConversationScreensKt;
import navigation.Navigator2;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import profession.Hilt_ProfessionVerificationConfirmFragment;
import androidx.viewbinding.ViewBindings;

public final class ProfessionVerificationConfirmFragment extends Hilt_ProfessionVerificationConfirmFragment {

    /**
     * Always 0, since it is the length of an empty array.
     */
    public static final int DEFAULT_FLAGS = new int[0].length;
    /**
     * Filled in onCreateView before any handler is attached; it stays null until then.
     */
    public ProfessionVerificationConfirmFragmentBinding binding;
    public final int layoutId = R.layout.profession_verification_confirm_fragment;

    public Navigator2 navigator;

    @Override
    public final Integer getLayoutResId() {
        return Integer.valueOf(layoutId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationScreensKt.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters.
        View inflate = inflater.inflate(R.layout.profession_verification_confirm_fragment, container, false);

        // Lookups run in a fixed order and stop at the first missing child, whose resource name
        // goes into the NullPointerException message.
        MaterialButton continueButton = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.continueButton)));
        }

        TextView helpView = (TextView)ViewBindings.findChildViewById(inflate, R.id.helpView);
        if (helpView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.helpView)));
        }

        ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageView)));
        }

        TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.titleText)));
        }

        TextView warningText = (TextView)ViewBindings.findChildViewById(inflate, R.id.warningText);
        if (warningText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.warningText)));
        }

        MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.toolbar)));
        }

        // The root cast assumes a ConstraintLayout; another root type throws ClassCastException.
        this.binding = new ProfessionVerificationConfirmFragmentBinding((ConstraintLayout)inflate, continueButton, helpView, imageView, titleText, warningText, toolbar);

        // The callback is created enabled, so it takes over back presses from the moment it is
        // registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // Back leaves the verification the way the continue button does: the callback holds
            // this fragment, and the screen is the last step of the flow.
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ConversationScreensKt.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Because the callback is bound to the view's lifecycle, it is dropped when the view is
        // destroyed, so a recreated view registers a fresh one instead of stacking callbacks that
        // each finish the activity.
        dispatcher.addCallback(viewLifecycleOwner, callback);
        ProfessionVerificationConfirmFragmentBinding binding = this.binding;
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }

        MaterialButton continueButton2 = binding.continueButton;
        // finish() closes the whole host activity, not just this fragment, so no earlier screen of
        // the flow is shown again.
        continueButton2.setOnClickListener(v -> requireActivity().finish());

        ProfessionVerificationConfirmFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }

        TextView helpText = binding2.helpView;
        ConversationScreensKt.checkNotNullExpressionValue(helpText, "helpText");
        ViewUtils2.setLinkClickHandler(helpText, new ProfessionEnquiryEmailLinkAction(this));

        ProfessionVerificationConfirmFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }

        // The binding's root is returned as the fragment's view.
        ConstraintLayout root = binding3.getRoot();
        ConversationScreensKt.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}

/*
 * Builds a screen from a layout with a continue button, a help text, an image, a title and a
 * warning text. onCreateView inflates the layout, requires each of those five children, and stores
 * them in a binding. It then wires link taps in the help text to EnquiryEmailLinkAction and the
 * continue button to ReturnToProfileClickListener, and returns the root. Both handlers receive
 * this fragment, so they act through it and not through the views alone.
 */
package nz.co.dravonia.app.ui.verification.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.conversation.ConversationScreensKt;
import app.ui.verification.IdentityVerificationEndHiltFragment;
import nz.co.dravonia.app.databinding.IdentityVerificationEndFragmentBinding;
import navigation.Navigator2;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import androidx.viewbinding.ViewBindings;

public final class IdentityVerificationEndFragment extends IdentityVerificationEndHiltFragment {

    public static final int DEFAULT_FLAGS = new int[0].length;
    /**
     * This is the same resource that onCreateView inflates; getLayoutResId boxes it for the base
     * class.
     */
    public final int layoutId = R.layout.identity_verification_end_fragment;

    public Navigator2 navigator;

    public IdentityVerificationEndFragmentBinding binding;

    @Override
    public final Integer getLayoutResId() {
        return Integer.valueOf(layoutId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationScreensKt.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the returned
        // view is attached by the fragment machinery.
        View viewInflate = inflater.inflate(R.layout.identity_verification_end_fragment, container, false);

        // Children are looked up in a fixed order, and the first missing one throws a
        // NullPointerException naming its resource, so a layout that lacks several views reports
        // only the first.
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.continueButton)));
        }

        TextView helpView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.helpView);
        if (helpView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.helpView)));
        }

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.imageView)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.titleText)));
        }

        TextView warningText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.warningText);
        // Here the check is inverted: the binding is built only when the warning text is found,
        // and the else branch throws the same missing-view error.
        if (warningText != null) {
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            this.binding = new IdentityVerificationEndFragmentBinding((ConstraintLayout) viewInflate, continueButton, helpView, imageView, titleText, warningText);

            ViewUtils2.setLinkClickHandler(helpView, new EnquiryEmailLinkAction(this));

            IdentityVerificationEndFragmentBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }

            buttonBinding.continueButton.setOnClickListener(new ReturnToProfileClickListener(this));

            IdentityVerificationEndFragmentBinding rootBinding = this.binding;
            if (rootBinding == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }

            // The root returned here becomes this fragment's view.
            ConstraintLayout root = rootBinding.root;
            ConversationScreensKt.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.warningText)));
        }
    }
}

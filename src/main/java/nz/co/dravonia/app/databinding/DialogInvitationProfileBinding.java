/*
 * Binds the invitation sheet layout, including a nested ProfileDetailsBinding for one of its child
 * views. inflate loads the layout and passes the root to bind. bind finds the child views in
 * order, binds the profileDetails view through ProfileDetailsBinding.bind before going on, and
 * casts the root to LinearLayout.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout dialog_invitation_profile (ProfileFragment2's invitation sheet). The
 * constructor takes the views in the order ProfileFragment2 looks them up.
 */
public final class DialogInvitationProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView backendError;
    public final AppCompatButton connectButton;
    public final LinearLayout connectionMessageLayout;
    /**
     * Binding built by bind from the child view with id profileDetails; the view itself is not
     * stored.
     */
    public final ProfileDetailsBinding profileDetails;
    public final ProgressBar progressBar;
    public final AppCompatButton sendButton;

    /**
     * Public and unchecked, so a caller building it directly must pass a profile details binding
     * that is already bound.
     */
    public DialogInvitationProfileBinding(LinearLayout rootView, TextView backendError, AppCompatButton connectButton,
            LinearLayout connectionMessageLayout, ProfileDetailsBinding profileDetails, ProgressBar progressBar,
            AppCompatButton sendButton) {
        this.rootView = rootView;
        this.backendError = backendError;
        this.connectButton = connectButton;
        this.connectionMessageLayout = connectionMessageLayout;
        this.profileDetails = profileDetails;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Attach false keeps the layout root as the return value; a true flag needs a non-null parent.
     */
    public static DialogInvitationProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invitation_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static DialogInvitationProfileBinding bind(View root) {
        int id = R.id.backendError;
        TextView backendError = ViewBindings.findChildViewById(root, id);
        if (backendError != null) {
            id = R.id.connectButton;
            AppCompatButton connectButton = ViewBindings.findChildViewById(root, id);
            if (connectButton != null) {
                id = R.id.connectionMessageLayout;
                LinearLayout connectionMessageLayout = ViewBindings.findChildViewById(root, id);
                if (connectionMessageLayout != null) {
                    id = R.id.profileDetails;
                    // Looked up as a plain View, since only the binding built from it is kept.
                    View profileDetails = ViewBindings.findChildViewById(root, id);
                    if (profileDetails != null) {
                        // Whatever ProfileDetailsBinding.bind does with this view happens here,
                        // before progressBar and sendButton are searched.
                        ProfileDetailsBinding profileDetailsBinding = ProfileDetailsBinding.bind(profileDetails);
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                        if (progressBar != null) {
                            id = R.id.sendButton;
                            AppCompatButton sendButton = ViewBindings.findChildViewById(root, id);
                            if (sendButton != null) {
                                // Throws ClassCastException if the root is not a LinearLayout.
                                return new DialogInvitationProfileBinding((LinearLayout) root, backendError, connectButton,
                                        connectionMessageLayout, profileDetailsBinding, progressBar, sendButton);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, if the nested bind succeeded but sendButton is
        // missing, the message names sendButton.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

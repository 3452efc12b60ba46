/*
 * Holds typed references to the views of the group invite layout, so the screen's code can reach
 * each one without its own lookups. A binding is made only through inflate or bind, because the
 * constructor is private. inflate builds the view tree and hands it to bind, which looks up eleven
 * child views under the root and stops at the first one it cannot find. The root itself is not
 * looked up but cast, so the layout's top view must be a FrameLayout.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of the group / case chat invite screen (fragment_group_invite): the progress bar,
 * the content with the admin settings (allow participants to share, reset the link) and the
 * invite actions (email, SMS, share link).
 */
public final class FragmentGroupInviteBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the top view only through getRoot.
     */
    private final FrameLayout rootView;
    public final LinearLayout content;
    public final ProgressBar progressBar;
    public final TextView adminSettingsTitle;
    public final LinearLayout allowParticipants;
    public final TextView allowParticipantsDescription;
    /**
     * A SwitchCompat, so its checked state is read and set through the usual CompoundButton
     * methods.
     */
    public final SwitchCompat allowParticipantsSwitch;
    public final LinearLayout resetInviteLink;
    public final TextView resetInviteLinkDescription;
    public final TextView inviteViaEmail;
    public final TextView inviteViaSms;
    public final TextView inviteViaLink;

    /**
     * Private so that every instance comes from bind, which only reaches this call once every
     * lookup has returned a view, so no field is null.
     */
    private FragmentGroupInviteBinding(FrameLayout rootView, LinearLayout content, ProgressBar progressBar,
                                       TextView adminSettingsTitle, LinearLayout allowParticipants,
                                       TextView allowParticipantsDescription, SwitchCompat allowParticipantsSwitch,
                                       LinearLayout resetInviteLink, TextView resetInviteLinkDescription,
                                       TextView inviteViaEmail, TextView inviteViaSms, TextView inviteViaLink) {
        this.rootView = rootView;
        this.content = content;
        this.progressBar = progressBar;
        this.adminSettingsTitle = adminSettingsTitle;
        this.allowParticipants = allowParticipants;
        this.allowParticipantsDescription = allowParticipantsDescription;
        this.allowParticipantsSwitch = allowParticipantsSwitch;
        this.resetInviteLink = resetInviteLink;
        this.resetInviteLinkDescription = resetInviteLinkDescription;
        this.inviteViaEmail = inviteViaEmail;
        this.inviteViaSms = inviteViaSms;
        this.inviteViaLink = inviteViaLink;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the same view that bind received as its root, typed as FrameLayout.
        return this.rootView;
    }

    /** Inflates the layout without attaching it to the container. */
    public static FragmentGroupInviteBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing container while attachToRoot is false lets the inflater build layout params for
        // the new root from the container without adding the root to it.
        return bind(inflater.inflate(R.layout.fragment_group_invite, container, false));
    }

    /** Finds every view of the layout in root; a missing one throws, naming its id. */
    public static FragmentGroupInviteBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup fails and control falls through to
        // the throw, id still holds the id that was not found. For example, if content exists but
        // progress_bar does not, the message names progress_bar and no later ids are searched.
        int id = R.id.content;
        // findChildViewById searches under root and returns null when no view has the id. The
        // result takes the variable's type, so a view of another class under that id fails with
        // ClassCastException instead.
        LinearLayout content = ViewBindings.findChildViewById(root, id);
        if (content != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.admin_settings_title;
                TextView adminSettingsTitle = ViewBindings.findChildViewById(root, id);
                if (adminSettingsTitle != null) {
                    id = R.id.allow_participants;
                    LinearLayout allowParticipants = ViewBindings.findChildViewById(root, id);
                    if (allowParticipants != null) {
                        id = R.id.allow_participants_description;
                        TextView allowParticipantsDescription = ViewBindings.findChildViewById(root, id);
                        if (allowParticipantsDescription != null) {
                            id = R.id.allow_participants_switch;
                            SwitchCompat allowParticipantsSwitch = ViewBindings.findChildViewById(root, id);
                            if (allowParticipantsSwitch != null) {
                                id = R.id.reset_invite_link;
                                LinearLayout resetInviteLink = ViewBindings.findChildViewById(root, id);
                                if (resetInviteLink != null) {
                                    id = R.id.reset_invite_link_description;
                                    TextView resetInviteLinkDescription = ViewBindings.findChildViewById(root, id);
                                    if (resetInviteLinkDescription != null) {
                                        id = R.id.invite_via_email;
                                        TextView inviteViaEmail = ViewBindings.findChildViewById(root, id);
                                        if (inviteViaEmail != null) {
                                            id = R.id.invite_via_sms;
                                            TextView inviteViaSms = ViewBindings.findChildViewById(root, id);
                                            if (inviteViaSms != null) {
                                                id = R.id.invite_via_link;
                                                TextView inviteViaLink = ViewBindings.findChildViewById(root, id);
                                                if (inviteViaLink != null) {
                                                    // The cast requires the layout's top-level view to
                                                    // be a FrameLayout; any other root type throws
                                                    // ClassCastException here even when all children
                                                    // were found.
                                                    return new FragmentGroupInviteBinding((FrameLayout) root, content, progressBar,
                                                            adminSettingsTitle, allowParticipants, allowParticipantsDescription,
                                                            allowParticipantsSwitch, resetInviteLink, resetInviteLinkDescription,
                                                            inviteViaEmail, inviteViaSms, inviteViaLink);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

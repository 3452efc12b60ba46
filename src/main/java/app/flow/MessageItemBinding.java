package app.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * Views of one inflated layout, found by id by the factory that inflated it. The same binding type
 * serves several layouts; type tells which one built it (6 = the outgoing message row of the chat:
 * highlight, date header, bubble with the message content or the deleted text, resend button,
 * delivered tick and seen-by avatars). Other layouts add their views and factories beside these.
 */
public final class MessageItemBinding {
    public static final int TYPE_OUTGOING_MESSAGE = 6;

    public final View root;
    public final int type;

    public View highlightLayout;
    public View dateTextView;
    public View messageContent;
    public View bubbleContent;
    public View messageDeletedTextView;
    public View resendMessageBtn;
    public View deliveredImageView;
    public View seenByImageView;

    public MessageItemBinding(View root, int type) {
        this.root = root;
        this.type = type;
    }

    /** Inflates layout item_message_outgoing (not attached to parent) and binds its views. */
    public static MessageItemBinding inflateOutgoingMessage(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_message_outgoing, parent, false);
        MessageItemBinding binding = new MessageItemBinding(root, TYPE_OUTGOING_MESSAGE);
        binding.highlightLayout = ViewBindings.findChildViewById(root, R.id.highlightLayout);
        binding.dateTextView = ViewBindings.findChildViewById(root, R.id.dateTextView);
        binding.messageContent = ViewBindings.findChildViewById(root, R.id.messageContent);
        binding.bubbleContent = ViewBindings.findChildViewById(root, R.id.bubbleContent);
        binding.messageDeletedTextView = ViewBindings.findChildViewById(root, R.id.messageDeletedTextView);
        binding.resendMessageBtn = ViewBindings.findChildViewById(root, R.id.resendMessageBtn);
        binding.deliveredImageView = ViewBindings.findChildViewById(root, R.id.deliveredImageView);
        binding.seenByImageView = ViewBindings.findChildViewById(root, R.id.seenByImageView);
        return binding;
    }

    /** Layout join_workspace_details (the workspace details step of joining a workspace). */
    public static final int TYPE_JOIN_WORKSPACE_DETAILS = 22;

    public TextInputEditText email;
    public TextInputEditText workspaceEditText;
    public TextInputLayout departmentLayout;
    public TextInputEditText departmentEditText;
    public TextInputLayout positionLayout;
    public TextInputEditText position;
    public MaterialButton save;
    public View progressBar;

    /** Binds the views of an inflated join_workspace_details layout (RalnoRelDetailsFragment). */
    public static MessageItemBinding bindJoinWorkspaceDetails(View root) {
        MessageItemBinding binding = new MessageItemBinding(root, TYPE_JOIN_WORKSPACE_DETAILS);
        binding.email = ViewBindings.findChildViewById(root, R.id.join_details_email);
        binding.workspaceEditText = ViewBindings.findChildViewById(root, R.id.join_details_workspace);
        binding.departmentLayout = ViewBindings.findChildViewById(root, R.id.join_details_department_layout);
        binding.departmentEditText = ViewBindings.findChildViewById(root, R.id.join_details_department);
        binding.positionLayout = ViewBindings.findChildViewById(root, R.id.join_details_position_layout);
        binding.position = ViewBindings.findChildViewById(root, R.id.join_details_position);
        binding.save = ViewBindings.findChildViewById(root, R.id.join_details_save);
        binding.progressBar = ViewBindings.findChildViewById(root, R.id.join_details_progress);
        return binding;
    }
}

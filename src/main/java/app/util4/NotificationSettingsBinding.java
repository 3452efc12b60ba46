package app.util4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * Views of one inflated layout, found by id by the factory that inflated it. The same binding type
 * serves several layouts; type tells which one built it (TYPE_INCOMING_MESSAGE = the chat row of a
 * message from another participant: highlight, date header, sender name and avatar, bubble with
 * the message content or the deleted text, and the spacers around it). Other layouts add their
 * views and factories beside these.
 */
public final class NotificationSettingsBinding {
    public static final int TYPE_INCOMING_MESSAGE = 100;

    public final View root;
    public final int type;

    public View highlightLayout;
    public View dateTextView;
    public View messageContent;
    public View bubbleContent;
    public View messageDeletedTextView;
    public View profileImageView;
    public View sentByTextView;
    public View spaceSmallTopMessage;
    public View spaceSmallBottomMessage;
    public View spaceLargeBottomMessage;

    public NotificationSettingsBinding(View root, int type) {
        this.root = root;
        this.type = type;
    }

    /** Inflates layout item_message_incoming (not attached to parent) and binds its views. */
    public static NotificationSettingsBinding inflateIncomingMessage(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_message_incoming, parent, false);
        NotificationSettingsBinding binding = new NotificationSettingsBinding(root, TYPE_INCOMING_MESSAGE);
        binding.highlightLayout = ViewBindings.findChildViewById(root, R.id.highlightLayout);
        binding.dateTextView = ViewBindings.findChildViewById(root, R.id.dateTextView);
        binding.messageContent = ViewBindings.findChildViewById(root, R.id.messageContent);
        binding.bubbleContent = ViewBindings.findChildViewById(root, R.id.bubbleContent);
        binding.messageDeletedTextView = ViewBindings.findChildViewById(root, R.id.messageDeletedTextView);
        binding.profileImageView = ViewBindings.findChildViewById(root, R.id.profileImageView);
        binding.sentByTextView = ViewBindings.findChildViewById(root, R.id.sentByTextView);
        binding.spaceSmallTopMessage = ViewBindings.findChildViewById(root, R.id.spaceSmallTopMessage);
        binding.spaceSmallBottomMessage = ViewBindings.findChildViewById(root, R.id.spaceSmallBottomMessage);
        binding.spaceLargeBottomMessage = ViewBindings.findChildViewById(root, R.id.spaceLargeBottomMessage);
        return binding;
    }

    /** Layout notification_settings_fragment (the notification settings screen). */
    public static final int TYPE_NOTIFICATION_SETTINGS = 101;

    public View ringtoneLayout;
    public TextView ringtoneName;

    /** Inflates layout notification_settings_fragment (not attached to parent) and binds its views. */
    public static NotificationSettingsBinding inflateNotificationSettings(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.notification_settings_fragment, parent, false);
        NotificationSettingsBinding binding = new NotificationSettingsBinding(root, TYPE_NOTIFICATION_SETTINGS);
        binding.ringtoneLayout = ViewBindings.findChildViewById(root, R.id.notification_settings_ringtone);
        binding.ringtoneName = ViewBindings.findChildViewById(root, R.id.notification_settings_ringtone_name);
        return binding;
    }

    /** Layout signal_r_event_item (one SignalR log row, SignalRLogAdapter). */
    public static final int TYPE_SIGNALR_EVENT = 102;

    public View rootLayout;
    public View errorText;
    public View internetStatus;
    public View foregroundText;
    public View connectionIdText;
    public View reason;
    public View eventLoggedText;
    public View tokenExpiryText;
    public View statusText;
    public View accessTokenText;

    /**
     * The SignalR log row, with its views in the order SignalRLogAdapter finds them (ids error,
     * internet_status, is_foreground, notifications, reason, the root, signalr_last_event_logged,
     * signalr_status_changed_time, signalr_status_variable, token_column).
     */
    public NotificationSettingsBinding(View root, View error, View internetStatus, View isForeground,
            View notifications, View reason, View signalrLayout, View signalrLastEventLogged,
            View signalrStatusChangedTime, View signalrStatusVariable, View tokenColumn) {
        this(root, TYPE_SIGNALR_EVENT);
        this.errorText = error;
        this.internetStatus = internetStatus;
        this.foregroundText = isForeground;
        this.connectionIdText = notifications;
        this.reason = reason;
        this.rootLayout = signalrLayout;
        this.eventLoggedText = signalrLastEventLogged;
        this.tokenExpiryText = signalrStatusChangedTime;
        this.statusText = signalrStatusVariable;
        this.accessTokenText = tokenColumn;
    }

    /** Layout fragment_profession (ProfessionFragment: the user's profession, to verify or remove). */
    public static final int TYPE_PROFESSION = 103;

    public TextView helpText;
    public com.google.android.material.textfield.TextInputLayout categoryLayout;
    public com.google.android.material.textfield.TextInputEditText categoryInput;
    /** The remove text (R.id.profession_first_text_view). */
    public TextView saveText;
    public com.google.android.material.textfield.TextInputLayout nameLayout;
    public com.google.android.material.textfield.TextInputEditText nameInput;
    public com.google.android.material.appbar.MaterialToolbar toolbar;
    public com.google.android.material.textfield.TextInputLayout statusLayout;
    public com.google.android.material.textfield.TextInputEditText statusInput;
    /** The verify text (R.id.profession_second_text_view). */
    public TextView clearText;

    /** The profession form, with its views in the order ProfessionFragment finds them (ids ascending). */
    public NotificationSettingsBinding(androidx.constraintlayout.widget.ConstraintLayout root, TextView helpText,
            com.google.android.material.textfield.TextInputLayout categoryLayout, com.google.android.material.textfield.TextInputEditText categoryInput,
            TextView removeText, com.google.android.material.textfield.TextInputLayout nameLayout,
            com.google.android.material.textfield.TextInputEditText nameInput, com.google.android.material.appbar.MaterialToolbar toolbar,
            com.google.android.material.textfield.TextInputLayout statusLayout, com.google.android.material.textfield.TextInputEditText statusInput,
            TextView verifyText) {
        this(root, TYPE_PROFESSION);
        this.helpText = helpText;
        this.categoryLayout = categoryLayout;
        this.categoryInput = categoryInput;
        this.saveText = removeText;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        this.statusLayout = statusLayout;
        this.statusInput = statusInput;
        this.clearText = verifyText;
    }
}

/*
 * Shows logged push notification records as rows of labelled lines. Each row is a coloured
 * key/value span for each field of a NotificationLogEntity. onCreateViewHolder inflates the row
 * and checks every required child before wrapping them in a binding and a holder. onBindViewHolder
 * fills those views and picks the status colour from the status enum's ordinal. Missing optional
 * text is shown as a placeholder, and the reason line is hidden when it is empty. Row identity and
 * change detection come from the diff callback passed to the constructor.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import app.data.NotificationLogEntity;
import app.data.NotificationStatus;
import app.data.NotificationStatus2;
import app.flow.DiffListAdapter;
import app.ui.binding.SettingsBinding;
import app.ui.conversation.ConversationScreensKt;
import app.ui.conversation2.ConversationItemViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Date;

import strings.StringUtils;

import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import androidx.viewbinding.ViewBindings;

public final class PushLogAdapter extends DiffListAdapter {
    /**
     * The diff callback decides which rows are rebound when a new list is submitted.
     */
    public PushLogAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override // app.flow.DiffListAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConversationItemViewHolder conversationItemViewHolder = (ConversationItemViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(conversationItemViewHolder, "holder");
        NotificationLogEntity notificationLogEntity = (NotificationLogEntity) getItem(i);
        // Positions with no item are left unbound.
        if (notificationLogEntity != null) {
            SettingsBinding settingsBinding = conversationItemViewHolder.binding;
            // A new click listener is created on each bind with the current holder, so a recycled
            // row never keeps an older one.
            conversationItemViewHolder.itemView.setOnClickListener(new NotificationLogRowClickListener(conversationItemViewHolder));
            Date receivedOnUtc = notificationLogEntity.receivedOnUtc;
            // The receive time is formatted with a fixed pattern ending in a literal Z; a null
            // time leaves the value null in the label.
            String receivedOn = receivedOnUtc != null ? AppUtilsKt.formatDate(receivedOnUtc, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null) : null;
            ((TextView) settingsBinding.spacerTop).setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Received: ", receivedOn));
            NotificationStatus2 status = notificationLogEntity.status;
            int statusColor;
            // Colours follow the enum's ordinal, so reordering or inserting status constants
            // changes which colour each status gets. A null status throws here.
            switch (status.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                case 11:
                case 14:
                case 20:
                    // These ordinals use the subtitle colour.
                    statusColor = conversationItemViewHolder.getSubtitleColor();
                    break;
                case 18:
                    statusColor = ((Number) conversationItemViewHolder.dividerColor.getValue()).intValue();
                    break;
                case 19:
                case 21:
                case 22:
                    statusColor = ((Number) conversationItemViewHolder.accentColor.getValue()).intValue();
                    break;
                default:
                    // Any ordinal not listed falls back to the title colour.
                    statusColor = conversationItemViewHolder.getTitleColor();
                    break;
            }
            ((TextView) settingsBinding.dividerBottom).setText(ConversationItemViewHolder.createLabelSpan(statusColor, "- Status: ", status.name()));
            settingsBinding.valueText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- FCM Title: ", notificationLogEntity.title));
            settingsBinding.subtitleText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- FCM Body:", notificationLogEntity.body));
            settingsBinding.footerText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- NId: ", StringUtils.withPrefix("_PushPull", notificationLogEntity.notificationId)));
            String richTitle = notificationLogEntity.richTitle;
            // A null rich title or rich body is shown as "<EMPTY>"; the plain title and body are
            // passed as they are.
            settingsBinding.extraText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Notification Title: ", richTitle == null ? "<EMPTY>" : richTitle));
            String richBody = notificationLogEntity.richBody;
            settingsBinding.actionText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Notification Body: ", richBody == null ? "<EMPTY>" : richBody));
            settingsBinding.titleText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Conversation Id: ", notificationLogEntity.conversationId));
            settingsBinding.labelText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Message Id: ", notificationLogEntity.messageId));
            settingsBinding.detailText.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Message Type: ", notificationLogEntity.messageType));
            settingsBinding.toggleSwitch.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Sender Id: ", notificationLogEntity.notificationUserId));
            String senderName = notificationLogEntity.senderName;
            ((TextView) settingsBinding.spacerBottom).setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- SenderName: ", senderName != null ? senderName : "<EMPTY>"));
            TextView textView = (TextView) settingsBinding.dividerTop;
            boolean connected = notificationLogEntity.isSignalRConnectedWhenReceived;
            // A logged-out user overrides the connection flag. For example, logged out and
            // connected gives "Disconnected - User Not Logged In".
            String signalRStatus = !notificationLogEntity.isUserLoggedInAndAuthenticated ? "Disconnected - User Not Logged In" : connected ? "Connected" : "Disconnected";
            // The colour follows only the connection flag. In the logged-out, connected case the
            // text reads Disconnected while the divider colour still applies.
            textView.setText(ConversationItemViewHolder.createLabelSpan(connected ? ((Number) conversationItemViewHolder.dividerColor.getValue()).intValue() : conversationItemViewHolder.getSubtitleColor(), "- SignalR Status When FCM Notification arrived: ", signalRStatus));
            TextView textView2 = (TextView) settingsBinding.frame;
            ConversationScreensKt.requireNotNullConcat(textView2, "reason");
            String str = notificationLogEntity.reason;
            // The reason line is hidden when the reason is null or empty, but its text is still
            // set.
            ViewUtils2.setVisible(textView2, !(str == null || str.length() == 0));
            textView2.setText(ConversationItemViewHolder.createLabelSpan(conversationItemViewHolder.getTitleColor(), "- Fetching Failed because of: ", str));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        // Each required child is looked up in turn. missingId always holds the id being checked,
        // so a failure reports the first one absent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558722, viewGroup, false);
        int missingId = 2131361983;
        // This child is only checked for presence; it is not passed to the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361983)) != null) {
            missingId = 2131362246;
            TextView text1 = (TextView) ViewBindings.findChildViewById(inflate, 2131362246);
            if (text1 != null) {
                missingId = 2131362327;
                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362327);
                if (innerLayout != null) {
                    missingId = 2131362524;
                    TextView text2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362524);
                    if (text2 != null) {
                        missingId = 2131362525;
                        TextView text3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362525);
                        if (text3 != null) {
                            missingId = 2131362855;
                            TextView text4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362855);
                            if (text4 != null) {
                                missingId = 2131362859;
                                TextView text5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362859);
                                if (text5 != null) {
                                    missingId = 2131362980;
                                    TextView text6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362980);
                                    if (text6 != null) {
                                        missingId = 2131362981;
                                        TextView text7 = (TextView) ViewBindings.findChildViewById(inflate, 2131362981);
                                        if (text7 != null) {
                                            missingId = 2131362985;
                                            TextView text8 = (TextView) ViewBindings.findChildViewById(inflate, 2131362985);
                                            if (text8 != null) {
                                                missingId = 2131363255;
                                                TextView text9 = (TextView) ViewBindings.findChildViewById(inflate, 2131363255);
                                                if (text9 != null) {
                                                    missingId = 2131363256;
                                                    TextView text10 = (TextView) ViewBindings.findChildViewById(inflate, 2131363256);
                                                    if (text10 != null) {
                                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                        missingId = 2131363402;
                                                        TextView text11 = (TextView) ViewBindings.findChildViewById(inflate, 2131363402);
                                                        if (text11 != null) {
                                                            missingId = 2131363403;
                                                            TextView text12 = (TextView) ViewBindings.findChildViewById(inflate, 2131363403);
                                                            if (text12 != null) {
                                                                missingId = 2131363449;
                                                                TextView text13 = (TextView) ViewBindings.findChildViewById(inflate, 2131363449);
                                                                if (text13 != null) {
                                                                    missingId = 2131363505;
                                                                    TextView text14 = (TextView) ViewBindings.findChildViewById(inflate, 2131363505);
                                                                    if (text14 != null) {
                                                                        // The root layout fills two slots in the binding,
                                                                        // the root and one inner view.
                                                                        SettingsBinding settingsBinding = new SettingsBinding(rootLayout, text1, innerLayout, text2, text3, text4, text5, text6, text7, text8, text9, text10, rootLayout, text11, text12, text13, text14);
                                                                        return new ConversationItemViewHolder(settingsBinding);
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
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

/*
 * Displays stored SignalR connection log entries, one card per SignalRLogEntity, as labeled lines
 * whose values are colored by meaning. onCreateViewHolder inflates signal_r_event_item, looks up
 * its required child views and wraps them in a NotificationSettingsBinding for a
 * SignalRLogViewHolder. onBindViewHolder formats each field into a SpannableString with
 * SignalRLogViewHolder.buildLabel. It takes the connected, disconnected and default colors from
 * the holder's lazily resolved colors, and hides the line of an optional field when that field is
 * absent. The caller supplies the diff callback, which is passed to BaseListAdapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import app.data.SignalRConnectionStatus;
import app.data.SignalRLogEntity;
import app.flow.BaseListAdapter;

import app.util4.NotificationSettingsBinding;

import logging.AppLogger;
import logging.Logger2;


import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class SignalRLogAdapter extends BaseListAdapter {
    public SignalRLogAdapter(DiffUtil.ItemCallback diffUtil) {
        super(diffUtil);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SignalRLogViewHolder viewHolder = (SignalRLogViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Logger2 logger = AppLogger.logger;
        // Each bind logs its position, and logs again below once an entry is found, so the two
        // messages together show which positions had no item.
        logger.log("SignalRLogViewHolder : " + position);
        SignalRLogEntity log = (SignalRLogEntity) getItem(position);
        // With no entry, nothing below runs and the row's views are not updated.
        if (log == null) return;

        logger.log("SignalRLogViewHolder not null : " + position);

        NotificationSettingsBinding binding = viewHolder.binding;
        TextView timestamp = (TextView) binding.eventLoggedText;
        // In this pattern the quoted Z is printed as a literal character, not computed from a zone
        // offset.
        String timestampString = AppUtilsKt
                .formatDate(log.createdTimeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null);
        int defaultColor = viewHolder.getDefaultColor();
        timestamp.setText(SignalRLogViewHolder
                .buildLabel(defaultColor, "Event Logged @ ", timestampString));
        ((TextView) binding.connectionIdText).setText(SignalRLogViewHolder
                .buildLabel(defaultColor, "ConnId: ", log.connectionId));

        TextView signalRStatus = (TextView) binding.statusText;
        String statusString;
        // Each handled status has a fixed label. Any other value throws
        // NoWhenBranchMatchedException, and a null status throws before any case is reached.
        switch (log.status) {
            case Connected: {
                statusString = "Connected";
                break;
            }
            case Disconnected: {
                statusString = "Disconnected";
                break;
            }
            case Closed: {
                statusString = "Disconnected (Closed)";
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Only Connected gets the connected color; Disconnected and Closed both use the
        // disconnected color.
        int color = log.status == SignalRConnectionStatus.Connected
                ? ((Number) viewHolder.connectedColor.getValue()).intValue()
                : ((Number) viewHolder.disconnectedColor.getValue()).intValue();
        signalRStatus.setText(SignalRLogViewHolder
                .buildLabel(color, "SignalR Status: ", statusString));

        TextView reason = (TextView) binding.reason;
        Intrinsics.checkNotNullExpressionValue(reason, "reason");
        String reasonString = log.reason;
        // Example: null or "" hides the reason line, while " " (a single space) has length 1 and
        // shows it.
        boolean showReason = reasonString != null && reasonString.length() != 0;
        ViewUtils2.setVisible(reason, showReason);

        TextView internetStatus = (TextView) binding.internetStatus;
        Intrinsics.checkNotNullExpressionValue(internetStatus, "internetStatus");
        Boolean isInternetConnected = log.isInternetAvailable;
        // Null means the entry records no internet state, so the line is hidden; true or false
        // shows it.
        boolean showInternetStatus = isInternetConnected != null;
        ViewUtils2.setVisible(internetStatus, showInternetStatus);

        // The reason text is written only when its line is shown.
        if (showReason) {
            ((TextView) binding.reason).setText(SignalRLogViewHolder.buildLabel(viewHolder.getDefaultColor(), "Reason: ", reasonString));
        }

        if (isInternetConnected != null) {
            TextView internetStatus2 = (TextView) binding.internetStatus;
            String internetStatusText = isInternetConnected ? "Connected" : "Disconnected";
            // Unboxing cannot fail here because null was excluded above; true picks the connected
            // color and the "Connected" text.
            int colorStatus = isInternetConnected
                    ? ((Number) viewHolder.connectedColor.getValue()).intValue()
                    : ((Number) viewHolder.disconnectedColor.getValue()).intValue();

            internetStatus2.setText(
                    SignalRLogViewHolder
                            .buildLabel(colorStatus, "Internet Status: ", internetStatusText)
            );
        }

        String token = log.accessToken;
        // A null token becomes the text "null", which buildLabel then colors with the default
        // color. errorString is passed as it is, so a null error shows as "Error: null" with no
        // value color.
        if (token == null) token = "null";

        ((TextView) binding.errorText).setText(SignalRLogViewHolder
                .buildLabel(((Number) viewHolder.disconnectedColor.getValue()).intValue(), "Error: ", log.errorString));
        ((TextView) binding.accessTokenText).setText(SignalRLogViewHolder
                .buildLabel(viewHolder.getDefaultColor(), "Access Token: ", token));

        TextView tokenExpiration = (TextView) binding.tokenExpiryText;
        String expirationString;

        Number tokenExpiry = log.tokenExpiryTimestamp;
        if (tokenExpiry != null) {
            long expirySeconds = tokenExpiry.longValue();
            // The stored expiry is in seconds and Date takes milliseconds, so 1000 becomes 1000000
            // ms. A null expiry passes null to buildLabel, which shows "Token Expiry Timestamp:
            // null" with no value color.
            Date date = new Date(expirySeconds * 1000L);
            expirationString = AppUtilsKt.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null);
        } else expirationString = null;

        tokenExpiration.setText(SignalRLogViewHolder.buildLabel(viewHolder.getDefaultColor(), "Token Expiry Timestamp: ", expirationString));
        ((TextView) binding.foregroundText).setText(SignalRLogViewHolder
                .buildLabel(viewHolder
                        .getDefaultColor(), "Is App in Foreground: ", String.valueOf(log.isAppInForeground)
                )
        );
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Each required child is looked up in turn, and id is updated before each lookup so that a
        // failure names the first missing view. For example, if error is found but internet_status
        // is absent, the exception names internet_status.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_r_event_item, parent, false);
        int id = R.id.error;
        TextView error = (TextView) ViewBindings.findChildViewById(view, R.id.error);

        if (error != null) {
            id = R.id.internet_status;
            TextView internetStatus = (TextView) ViewBindings.findChildViewById(view, R.id.internet_status);
            if (internetStatus != null) {
                id = R.id.is_foreground;
                TextView isForeground = (TextView) ViewBindings.findChildViewById(view, R.id.is_foreground);

                if (isForeground != null) {
                    id = R.id.notifications;
                    TextView notifications = (TextView) ViewBindings.findChildViewById(view, R.id.notifications);

                    if (notifications != null) {
                        id = R.id.reason;
                        TextView reason = (TextView) ViewBindings.findChildViewById(view, R.id.reason);

                        if (reason != null) {
                            // The root is cast to ConstraintLayout and passed to the binding
                            // twice, as its first argument and again in the seventh position.
                            ConstraintLayout signalrLayout = (ConstraintLayout) view;
                            id = R.id.signalr_last_event_logged;
                            TextView signalrLastEventLogged = (TextView) ViewBindings.findChildViewById(view, R.id.signalr_last_event_logged);

                            if (signalrLastEventLogged != null) {
                                id = R.id.signalr_status_changed_time;
                                TextView signalrStatusChangedTime = (TextView) ViewBindings.findChildViewById(view, R.id.signalr_status_changed_time);

                                if (signalrStatusChangedTime != null) {
                                    id = R.id.signalr_status_variable;
                                    TextView signalrStatusVariable = (TextView) ViewBindings.findChildViewById(view, R.id.signalr_status_variable);

                                    if (signalrStatusVariable != null) {
                                        id = R.id.token_column;
                                        TextView tokenColumn = (TextView) ViewBindings.findChildViewById(view, R.id.token_column);

                                        if (tokenColumn != null) {
                                            // Reached only when all nine child lookups succeed;
                                            // the binding and holder are created nowhere else.
                                            NotificationSettingsBinding binding = new NotificationSettingsBinding(
                                                    signalrLayout,
                                                    error,
                                                    internetStatus,
                                                    isForeground,
                                                    notifications,
                                                    reason,
                                                    signalrLayout,
                                                    signalrLastEventLogged,
                                                    signalrStatusChangedTime,
                                                    signalrStatusVariable,
                                                    tokenColumn);
                                            return new SignalRLogViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; id still holds that lookup's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

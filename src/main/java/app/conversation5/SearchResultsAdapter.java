/*
 * Shows search hits in a RecyclerView. For each row it builds a view binding by looking up the
 * row's child views, then binds the sender's avatar and name, the send date, the message text with
 * every query match in bold, and an optional call duration. Items are compared with
 * SearchResultDiffCallback, and tapping a row passes that result's messageMarker to the callback
 * given at construction.
 */
package app.conversation5;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import nz.co.dravonia.app.databinding.ItemSearchInConversationBinding;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;


public final class SearchResultsAdapter extends ListAdapter {

    /**
     * Called with a result's messageMarker when its row is tapped.
     */
    public final Function1 onMessageClicked;

    public SearchResultsAdapter(Function1 onMessageClicked) {
        super(new SearchResultDiffCallback());
        this.onMessageClicked = onMessageClicked;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(2131558718, parent, false);

        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names the first missing view.
        int viewId = 2131362101;
        TextView divider = (TextView) ViewBindings.findChildViewById(view, 2131362101);
        if (divider != null) {
            viewId = 2131362769;
            LinearLayout messageHolder = (LinearLayout) ViewBindings.findChildViewById(view, 2131362769);
            if (messageHolder != null) {
                viewId = 2131362852;
                ConstraintLayout messageItem = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362852);
                if (messageItem != null) {
                    viewId = 2131362879;
                    TextView result = (TextView) ViewBindings.findChildViewById(view, 2131362879);
                    if (result != null) {
                        viewId = 2131363613;
                        TextView searchFromTime = (TextView) ViewBindings.findChildViewById(view, 2131363613);
                        if (searchFromTime != null) {
                            viewId = 2131363722;
                            TextView searchHighlightDuration = (TextView) ViewBindings.findChildViewById(view, 2131363722);
                            if (searchHighlightDuration != null) {
                                viewId = 2131363723;
                                UserAvatarBadgeView userProfileImageView = (UserAvatarBadgeView) ViewBindings.findChildViewById(view, 2131363723);
                                if (userProfileImageView != null) {
                                    ItemSearchInConversationBinding binding = new ItemSearchInConversationBinding(
                                            (LinearLayout) view,
                                            divider,
                                            messageHolder,
                                            messageItem,
                                            result,
                                            searchFromTime,
                                            searchHighlightDuration,
                                            userProfileImageView
                                    );

                                    return new SearchViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        checkNotNullParameter(holder, "holder");

        // The item comes from the list last submitted to the adapter; a null item fails here.
        SearchInConversationResult result = (SearchInConversationResult) this.getItem(position);
        checkNotNull(result);
        final Function1 onMessageClicked = this.onMessageClicked;

        checkNotNullParameter(onMessageClicked, "onMessageClicked");

        ItemSearchInConversationBinding binding = ((SearchViewHolder) holder).binding;

        View userProfileImageView1 = binding.userProfileImageView;
        checkNotNullExpressionValue(userProfileImageView1, "userProfileImageView");
        // 0 is View.VISIBLE; the avatar is made visible on every bind.
        userProfileImageView1.setVisibility(0);

        UserAvatarBadgeView avatarView = binding.userProfileImageView;

        // sentByParticipant is read without a null check, so a result built with a null sender
        // throws here.
        SentByParticipant participant = result.sentByParticipant;
        avatarView.bind(participant.url, participant.initials, participant.badgeRes);
        binding.searchHighlightDuration.setTypeface(Typeface.DEFAULT_BOLD);
        binding.searchHighlightDuration.setText(participant.firstAndLastName);
        binding.searchFromTime.setText(result.formattedSentDate);

        // Stays null when messageText is null, so setText below clears the row rather than leaving
        // a recycled row's old text.
        SpannableStringBuilder messageSpannable = null;
        String message = result.messageText;
        TextView messageView = binding.result;
        if (message != null) {

            messageSpannable = new SpannableStringBuilder(message);

            String delimiter = result.query;

            checkNotNullParameter(delimiter, "delimiter");

            ArrayList positions = new ArrayList<>();
            int index = 0;
            // The true argument makes matching ignore case, so a query of hi also finds Hi.
            index = kotlin.text.StringsKt.indexOf(message, delimiter, index, true);

            // Appending the data to the list as long as the index is available
            while(index >= 0) {
                // Restarting at index + 1 also finds overlapping matches: message aaa with query
                // aa gives positions 0 and 1.
                positions.add(index);
                // Overwriting index with the next occurrence of the string
                index = kotlin.text.StringsKt.indexOf(message, delimiter, index + 1, true);
            }

            Iterator iter = kotlin.collections.CollectionsKt.toList(positions).iterator();

            while(iter.hasNext()) {
                Number position1 = (Number)iter.next();
                int start = position1.intValue();
                // Bolds query-length spans starting at each position; for aaa and aa the spans
                // cover 0 to 2 and 1 to 3 and overlap.
                messageSpannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + delimiter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        messageView.setText(messageSpannable);


        // The binding's divider view is the one used to show the call duration.
        TextView callDurationView = binding.divider;
        checkNotNull(callDurationView);
        Integer callDuration = result.callDurationInMinutes;
        ViewUtils2.setVisible(callDurationView, callDuration != null);
        // Checked after the visibility update, so text is only computed when the view is shown (0
        // is View.VISIBLE); callDuration must then be non-null.
        if (callDurationView.getVisibility() == 0) {
            String text;
            checkNotNull(callDuration);
            // A positive duration is formatted into a string together with the minute count; zero
            // or a negative value uses a separate fixed string.
            if (callDuration > 0) {
                text = holder.itemView.getContext().getString(2132017274,
                               new Object[]{callDuration});

                checkNotNull(text);
            } else {
                text = holder.itemView.getContext().getString(2132018076);
                checkNotNull(text);
            }

            callDurationView.setText(text);
        }

        // The listener captures this bind's result, so a recycled holder reports the marker of the
        // item it currently shows.
        binding.getRoot().setOnClickListener(v -> onMessageClicked.invoke(result.messageMarker));
    }
}

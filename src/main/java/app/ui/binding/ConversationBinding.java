/*
 * Gives the chat screen typed handles to the views of layout fragment_conversation, and fails at
 * once if any of them is absent. Both inflate overloads lead to bind, which looks up 32 child
 * views by id in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find, and builds the binding only after all of them are found. The constructor just stores what
 * bind found, and since the fields are final, a handle read later is the same view the layout held
 * when it was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_conversation (the chat screen): toolbar, message list, banners and the chat box host.
 */
public final class ConversationBinding implements ViewBinding {
    /**
     * The root FrameLayout that getRoot returns. bind takes it as the view it was given and casts
     * it; it is not looked up as a child.
     */
    public final FrameLayout rootView;
    /**
     * Header views: the toolbar, then the contact name, title and conversation state text views.
     */
    public final Toolbar toolbar;
    public final TextView conversationMessageContactName;
    public final TextView titleView;
    public final TextView conversationStateView;
    /**
     * connectionStatusBanner, messagesComposeView and chatBoxComposeView are ComposeView hosts.
     * Their content is Compose UI set into them from outside this class, not widgets declared in
     * the layout.
     */
    public final ComposeView connectionStatusBanner;
    public final TextView patientDetailsView;
    /**
     * The preview banner is a LinearLayout with its own title and subtitle text views, each bound
     * separately.
     */
    public final LinearLayout previewBanner;
    public final TextView previewBannerTitle;
    public final TextView previewBannerSubtitle;
    /**
     * The message area holds a FrameLayout container, a RecyclerView list and a ComposeView. The
     * empty-chat and error layouts are bound next to them.
     */
    public final FrameLayout messageContainer;
    public final RecyclerView messageList;
    public final ComposeView messagesComposeView;
    public final LinearLayout emptyChatContent;
    public final LinearLayout conversationErrorLayout;
    /**
     * The date banner with its text, then the Lottie animation view bound under the name
     * lottieProgressBar.
     */
    public final LinearLayout dateBanner;
    public final TextView dateBannerText;
    public final LottieAnimationView lottieProgressBar;
    /**
     * New-message alert views: a layout with a counter and a text line, a second alert layout, and
     * the image button bound as bottomOfConversationButton.
     */
    public final LinearLayout alertNewMessageContent;
    public final TextView alertNewMessageCounter;
    public final TextView alertNewMessageText;
    public final LinearLayout messageAlertContent;
    public final ImageButton bottomOfConversationButton;
    /**
     * Three notice blocks, each a LinearLayout with a text view: do not disturb, which also has a
     * button, the blocked notice and the send-disabled notice.
     */
    public final LinearLayout doNotDisturbContent;
    public final TextView doNotDisturbMessage;
    public final Button doNotDisturbButton;
    public final LinearLayout youBlockedContent;
    public final TextView chatBlockedWithText;
    public final LinearLayout chatSendDisabledContent;
    public final TextView sendMessageDisabledView;
    /**
     * The input area: the FrameLayout around the input, the send controls frame and the Compose
     * chat box.
     */
    public final FrameLayout messageInputContent;
    public final FrameLayout sendControls;
    public final ComposeView chatBoxComposeView;

    /**
     * Stores each argument as given, with no lookups and no null checks. bind is the path that
     * ensures every view is present, so code that calls this constructor directly must supply real
     * views itself.
     */
    public ConversationBinding(FrameLayout rootView, Toolbar toolbar, TextView conversationMessageContactName, TextView titleView, TextView conversationStateView, ComposeView connectionStatusBanner, TextView patientDetailsView, LinearLayout previewBanner, TextView previewBannerTitle, TextView previewBannerSubtitle, FrameLayout messageContainer, RecyclerView messageList, ComposeView messagesComposeView, LinearLayout emptyChatContent, LinearLayout conversationErrorLayout, LinearLayout dateBanner, TextView dateBannerText, LottieAnimationView lottieProgressBar, LinearLayout alertNewMessageContent, TextView alertNewMessageCounter, TextView alertNewMessageText, LinearLayout messageAlertContent, ImageButton bottomOfConversationButton, LinearLayout doNotDisturbContent, TextView doNotDisturbMessage, Button doNotDisturbButton, LinearLayout youBlockedContent, TextView chatBlockedWithText, LinearLayout chatSendDisabledContent, TextView sendMessageDisabledView, FrameLayout messageInputContent, FrameLayout sendControls, ComposeView chatBoxComposeView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.conversationMessageContactName = conversationMessageContactName;
        this.titleView = titleView;
        this.conversationStateView = conversationStateView;
        this.connectionStatusBanner = connectionStatusBanner;
        this.patientDetailsView = patientDetailsView;
        this.previewBanner = previewBanner;
        this.previewBannerTitle = previewBannerTitle;
        this.previewBannerSubtitle = previewBannerSubtitle;
        this.messageContainer = messageContainer;
        this.messageList = messageList;
        this.messagesComposeView = messagesComposeView;
        this.emptyChatContent = emptyChatContent;
        this.conversationErrorLayout = conversationErrorLayout;
        this.dateBanner = dateBanner;
        this.dateBannerText = dateBannerText;
        this.lottieProgressBar = lottieProgressBar;
        this.alertNewMessageContent = alertNewMessageContent;
        this.alertNewMessageCounter = alertNewMessageCounter;
        this.alertNewMessageText = alertNewMessageText;
        this.messageAlertContent = messageAlertContent;
        this.bottomOfConversationButton = bottomOfConversationButton;
        this.doNotDisturbContent = doNotDisturbContent;
        this.doNotDisturbMessage = doNotDisturbMessage;
        this.doNotDisturbButton = doNotDisturbButton;
        this.youBlockedContent = youBlockedContent;
        this.chatBlockedWithText = chatBlockedWithText;
        this.chatSendDisabledContent = chatSendDisabledContent;
        this.sendMessageDisabledView = sendMessageDisabledView;
        this.messageInputContent = messageInputContent;
        this.sendControls = sendControls;
        this.chatBoxComposeView = chatBoxComposeView;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's concrete
     * class without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's own layout params are then not resolved
     * against any container, and the caller must add the returned root to a view tree itself.
     */
    public static ConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never asks the inflater to attach. With attach set to true, LayoutInflater.inflate
     * returns parent instead of the new view, and bind would then search and cast parent. Adding
     * the view afterwards keeps root as the fragment_conversation root in both cases, while
     * passing parent still lets the root's layout params be built for it.
     */
    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up with ViewBindings.findChildViewById, which searches below rootView
     * rather than matching rootView itself. Each result is checked before the next lookup, so the
     * order below is the order in which absent views are reported.
     */
    public static ConversationBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // getResourceName gives the full resource name, such as a package:id/toolbar form, so
            // the message names the exact view the layout lacks. Throwing here means bind stops
            // before any binding object exists.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView conversationMessageContactName = ViewBindings.findChildViewById(rootView, R.id.conversationMessageContactName);
        if (conversationMessageContactName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.conversationMessageContactName));
        }
        // Example: if a layout lacked both titleView and dateBanner, this check throws first and
        // the dateBanner check is never reached. Restoring titleView alone would make the next
        // bind fail at dateBanner instead.
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        TextView conversationStateView = ViewBindings.findChildViewById(rootView, R.id.conversationStateView);
        if (conversationStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.conversationStateView));
        }
        // findChildViewById is generic, so the result is cast to the type of the variable it is
        // assigned to. An id that belongs to a view of another class fails with a
        // ClassCastException at this assignment, before the null check runs.
        ComposeView connectionStatusBanner = ViewBindings.findChildViewById(rootView, R.id.connectionStatusBanner);
        if (connectionStatusBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.connectionStatusBanner));
        }
        TextView patientDetailsView = ViewBindings.findChildViewById(rootView, R.id.patientDetailsView);
        if (patientDetailsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.patientDetailsView));
        }
        LinearLayout previewBanner = ViewBindings.findChildViewById(rootView, R.id.previewBanner);
        if (previewBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previewBanner));
        }
        TextView previewBannerTitle = ViewBindings.findChildViewById(rootView, R.id.previewBannerTitle);
        if (previewBannerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previewBannerTitle));
        }
        TextView previewBannerSubtitle = ViewBindings.findChildViewById(rootView, R.id.previewBannerSubtitle);
        if (previewBannerSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previewBannerSubtitle));
        }
        FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, R.id.messageContainer);
        if (messageContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageContainer));
        }
        // messageList and messagesComposeView are each checked on their own, so the layout has to
        // declare both for bind to succeed.
        RecyclerView messageList = ViewBindings.findChildViewById(rootView, R.id.messageList);
        if (messageList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageList));
        }
        ComposeView messagesComposeView = ViewBindings.findChildViewById(rootView, R.id.messagesComposeView);
        if (messagesComposeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messagesComposeView));
        }
        LinearLayout emptyChatContent = ViewBindings.findChildViewById(rootView, R.id.emptyChatContent);
        if (emptyChatContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyChatContent));
        }
        // The error layout is required even though the screen's other code decides when it shows;
        // only its presence is checked here, not its visibility.
        LinearLayout conversationErrorLayout = ViewBindings.findChildViewById(rootView, R.id.conversationErrorLayout);
        if (conversationErrorLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.conversationErrorLayout));
        }
        LinearLayout dateBanner = ViewBindings.findChildViewById(rootView, R.id.dateBanner);
        if (dateBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateBanner));
        }
        TextView dateBannerText = ViewBindings.findChildViewById(rootView, R.id.dateBannerText);
        if (dateBannerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateBannerText));
        }
        // Requiring a LottieAnimationView means the layout must use that view class for this id. A
        // plain ProgressBar with the same id would fail the cast at this assignment.
        LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, R.id.lottieProgressBar);
        if (lottieProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottieProgressBar));
        }
        LinearLayout alertNewMessageContent = ViewBindings.findChildViewById(rootView, R.id.alertNewMessageContent);
        if (alertNewMessageContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.alertNewMessageContent));
        }
        TextView alertNewMessageCounter = ViewBindings.findChildViewById(rootView, R.id.alertNewMessageCounter);
        if (alertNewMessageCounter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.alertNewMessageCounter));
        }
        TextView alertNewMessageText = ViewBindings.findChildViewById(rootView, R.id.alertNewMessageText);
        if (alertNewMessageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.alertNewMessageText));
        }
        LinearLayout messageAlertContent = ViewBindings.findChildViewById(rootView, R.id.messageAlertContent);
        if (messageAlertContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageAlertContent));
        }
        ImageButton bottomOfConversationButton = ViewBindings.findChildViewById(rootView, R.id.bottomOfConversationButton);
        if (bottomOfConversationButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomOfConversationButton));
        }
        // The do-not-disturb block, its message and its button are three separate required ids;
        // any one of them being absent stops the bind.
        LinearLayout doNotDisturbContent = ViewBindings.findChildViewById(rootView, R.id.doNotDisturbContent);
        if (doNotDisturbContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.doNotDisturbContent));
        }
        TextView doNotDisturbMessage = ViewBindings.findChildViewById(rootView, R.id.doNotDisturbMessage);
        if (doNotDisturbMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.doNotDisturbMessage));
        }
        Button doNotDisturbButton = ViewBindings.findChildViewById(rootView, R.id.doNotDisturbButton);
        if (doNotDisturbButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.doNotDisturbButton));
        }
        LinearLayout youBlockedContent = ViewBindings.findChildViewById(rootView, R.id.youBlockedContent);
        if (youBlockedContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.youBlockedContent));
        }
        TextView chatBlockedWithText = ViewBindings.findChildViewById(rootView, R.id.chatBlockedWithText);
        if (chatBlockedWithText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatBlockedWithText));
        }
        LinearLayout chatSendDisabledContent = ViewBindings.findChildViewById(rootView, R.id.chatSendDisabledContent);
        if (chatSendDisabledContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatSendDisabledContent));
        }
        // sendMessageDisabledView is a TextView inside the send-disabled block; like every view
        // here, it is found by id alone, not by its position in the layout.
        TextView sendMessageDisabledView = ViewBindings.findChildViewById(rootView, R.id.sendMessageDisabledView);
        if (sendMessageDisabledView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendMessageDisabledView));
        }
        FrameLayout messageInputContent = ViewBindings.findChildViewById(rootView, R.id.messageInputContent);
        if (messageInputContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageInputContent));
        }
        FrameLayout sendControls = ViewBindings.findChildViewById(rootView, R.id.sendControls);
        if (sendControls == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendControls));
        }
        // chatBoxComposeView is the last lookup; once it is found, all 32 required views have been
        // found.
        ComposeView chatBoxComposeView = ViewBindings.findChildViewById(rootView, R.id.chatBoxComposeView);
        if (chatBoxComposeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatBoxComposeView));
        }
        // The root is cast to FrameLayout only after every lookup has succeeded, so a layout with
        // a different root class passes all the id checks and then fails here with a
        // ClassCastException. Arguments go in the constructor's parameter order. Several
        // neighbours share a type (TextViews, LinearLayouts, ComposeViews), so swapping two would
        // still compile but bind the wrong views.
        return new ConversationBinding((FrameLayout) rootView, toolbar, conversationMessageContactName, titleView, conversationStateView, connectionStatusBanner, patientDetailsView, previewBanner, previewBannerTitle, previewBannerSubtitle, messageContainer, messageList, messagesComposeView, emptyChatContent, conversationErrorLayout, dateBanner, dateBannerText, lottieProgressBar, alertNewMessageContent, alertNewMessageCounter, alertNewMessageText, messageAlertContent, bottomOfConversationButton, doNotDisturbContent, doNotDisturbMessage, doNotDisturbButton, youBlockedContent, chatBlockedWithText, chatSendDisabledContent, sendMessageDisabledView, messageInputContent, sendControls, chatBoxComposeView);
    }
}

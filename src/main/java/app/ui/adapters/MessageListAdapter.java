/*
 * Shows a conversation's rows in a RecyclerView: section headers, participant rows, incoming and
 * outgoing messages, and placeholders. getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder for that number, and onBindViewHolder picks its
 * branch by the holder's class. Each branch casts the item to the type that produced that holder,
 * so the numbers in the two methods must stay in step. Message holders receive a shared
 * ChatItemCallbacks, which sends user and call taps back to the two handler functions the adapter
 * was built with.
 */
package app.ui.adapters;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.MediaUrlBuilder;
import app.data.MessageContentUIO;
import app.data.MessageHeaderUIO;
import app.data.MessageParticipantUIO;
import app.data.MessageUIO;
import app.ui.binding.IconRowBinding;
import app.ui.binding.ProfileBadgeBinding;
import app.ui.conversation.ConversationScreensKt;
import app.ui.conversation2.BindingViewHolder;
import app.ui.conversation2.ConversationMessageViewHolder;
import app.ui.conversation2.DataBindingViewHolder;
import app.ui.conversation2.MessageUiModel;
import app.ui.conversation2.OutgoingMessageViewHolder;
import app.ui.messages.ObservableViewState;
import app.ui.profile2.BadgeType;
import app.ui.profile2.ProfileDetails;

import timber.log.Timber;
import app.flow.MessageItemBinding;
import app.util4.NotificationSettingsBinding;
import androidx.recyclerview.widget.ListAdapter;


import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;


import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;
import nz.co.dravonia.app.ui.widgets.ProfileImageWithBadgeView;

public final class MessageListAdapter extends ListAdapter {
    /**
     * Passed to participant and message holders so they can resolve media URLs.
     */
    public final Marker imageResolver;
    public final Function1 onUserClick;
    public final Function1 onCallClick;
    /**
     * One instance shared by every message holder this adapter creates.
     */
    public final ChatItemCallbacks listener;

    /**
     * The first handler receives user ids and the second receives call ids, as ChatItemCallbacks
     * shows. The listener is built last and holds this adapter, so it always reaches these same
     * handler fields.
     */
    public MessageListAdapter(Marker marker, Function1<? super String, kotlin.Unit> userSelectionHandler, Function1<? super String, kotlin.Unit> userSelectionHandler2) {
        super(new TypedDiffCallback(0));
        this.imageResolver = marker;
        this.onUserClick = userSelectionHandler;
        this.onCallClick = userSelectionHandler2;
        this.listener = new ChatItemCallbacks(this);
    }

    // 0: header, 1: participant, 2: message from others, 3: own message, 4: no item yet
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        MessageUIO messageUIO = (MessageUIO) getItem(i);
        if (messageUIO == null) {
            // A null item gets the placeholder type, so paging gaps never reach the typed
            // branches.
            return 4;
        }
        if (messageUIO instanceof MessageHeaderUIO) {
            return 0;
        }
        if (messageUIO instanceof MessageContentUIO) {
            MessageUiModel messageUIO2 = ((MessageContentUIO) messageUIO).messageUIO;
            String sentBy = messageUIO2.message.getSentBy();
            Participant currentUser = messageUIO2.conversation.getCurrentUser();
            // Own vs. other is decided by comparing the sender id with the current participant's
            // user id. With no current participant the sender is compared against null, so most
            // messages get type 2.
            return ConversationScreensKt.areEqual(sentBy, currentUser != null ? currentUser.getUserId() : null) ? 3 : 2;
        }
        if (messageUIO instanceof MessageParticipantUIO) {
            return 1;
        }
        // Any new MessageUIO subtype must be added here, or building the list throws.
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        MessageUIO messageUIO = (MessageUIO) getItem(i);
        // Placeholder rows stay as they are; nothing is bound to them.
        if (messageUIO != null) {
            if (holder instanceof BindingViewHolder) {
                // The cast relies on header items being the only ones given a BindingViewHolder.
                MessageHeaderUIO messageHeaderUIO = (MessageHeaderUIO) messageUIO;
                IconRowBinding iconRowBinding = ((BindingViewHolder) holder).binding;
                iconRowBinding.label.setText(messageHeaderUIO.label);
                ImageView imageView = iconRowBinding.icon;
                ConversationScreensKt.requireNotNullConcat(imageView, "imageView");
                Integer imageSource = messageHeaderUIO.imageSource;
                // 8 and 0 are View.GONE and View.VISIBLE, so the icon collapses when a header has
                // no image.
                imageView.setVisibility(imageSource == null ? 8 : 0);
                if (imageSource != null) {
                    // The resource is set only for a non-null source; a hidden icon keeps whatever
                    // image it had.
                    imageView.setImageResource(imageSource.intValue());
                }
            } else if (holder instanceof DataBindingViewHolder) {
                MessageParticipantUIO messageParticipantUIO = (MessageParticipantUIO) messageUIO;
                DataBindingViewHolder dataBindingViewHolder = (DataBindingViewHolder) holder;
                Participant participant2 = messageParticipantUIO.participant;
                Timber.Forest.d("APP-2835 binding VH with participant: " + participant2, new Object[0]);
                String str;
                // For the signed-in user, the full name is placed into a string resource. For
                // anyone else, the plain full name is used. For a missing participant the value is
                // null, which becomes an empty title below.
                if (ConversationScreensKt.areEqual(LoggedInUser.INSTANCE.getUserId(), participant2 != null ? participant2.getUserId() : null)) {
                    View view = dataBindingViewHolder.itemView;
                    ConversationScreensKt.requireNotNullConcat(view, "itemView");
                    str = view.getContext().getString(2132018062, PersonNameFormatter.formatFullName(participant2));
                    ConversationScreensKt.requireNotNullConcat(str, "getString(...)");
                } else if (participant2 != null) {
                    str = PersonNameFormatter.formatFullName(participant2);
                } else {
                    str = null;
                }
                ObservableViewState observableViewState = dataBindingViewHolder.avatarBinder;
                // A null title clears the recycled holder's previous text; the same
                // applies to a null timestamp below.
                observableViewState.conversationTitle = str != null ? str : "";
                // Each field write is followed by notifyPropertyChanged so the bound layout
                // redraws that value.
                observableViewState.notifyPropertyChanged(28);
                String timeStamp = messageParticipantUIO.timeStamp;
                observableViewState.cannotUploadVerb = timeStamp != null ? timeStamp : "";
                observableViewState.notifyPropertyChanged(31);
                ProfileBadgeBinding profileBadgeBinding = dataBindingViewHolder.binding;
                // A participant row shows the avatar. A row without one hides it, as the else
                // branch below does.
                if (participant2 != null) {
                    ProfileImageWithBadgeView avatarView = profileBadgeBinding != null ? profileBadgeBinding.avatarView : null;
                    if (avatarView != null) {
                        ViewUtils2.setVisible(avatarView, true);
                    }
                    if (profileBadgeBinding != null) {
                        ProfileImageWithBadgeView badgeView = profileBadgeBinding.avatarView;
                        if (badgeView != null) {
                            // The old image is cleared before new details are set, so a recycled
                            // row does not keep the previous participant's picture.
                            badgeView.profileImage.clearImage();
                        }
                    }
                    String profilePic = participant2.getProfilePic();
                    // A small-size URL is resolved only when a profile picture exists; otherwise
                    // the URL is null and the names are still passed on.
                    String resolveMediaUrl = profilePic != null ? ((MediaUrlBuilder) dataBindingViewHolder.imageUrlResolver).resolveMediaUrl(profilePic, SizeOption.Small) : null;
                    Timber.Forest.d("APP-2835 binding VH with URL: " + resolveMediaUrl, new Object[0]);
                    if (profileBadgeBinding != null) {
                        ProfileImageWithBadgeView badgeView = profileBadgeBinding.avatarView;
                        if (badgeView != null) {
                            String firstName = participant2.getFirstName();
                            String lastName = participant2.getLastName();
                            BadgeType badgeType = participant2.getBadgeType();
                            ConversationScreensKt.checkParameterNotNull(badgeType, "badgeType");
                            ProfileDetails profileDetails = new ProfileDetails(resolveMediaUrl, firstName, lastName);
                            ProfileImageView profileImage = badgeView.profileImage;
                            profileImage.setDetails(profileDetails);
                            // Do-not-disturb is always turned off for participant avatars here.
                            profileImage.setDoNotDisturb(false);
                            badgeView.badgeImage.setImageResource(badgeType.getDrawableId());
                        }
                    }
                } else {
                    ProfileImageWithBadgeView avatarView = profileBadgeBinding != null ? profileBadgeBinding.avatarView : null;
                    if (avatarView != null) {
                        ViewUtils2.setVisible(avatarView, false);
                    }
                }
            } else if (holder instanceof ConversationMessageViewHolder) {
                ((ConversationMessageViewHolder) holder).bind(((MessageContentUIO) messageUIO).messageUIO, null, null, true);
            } else if (holder instanceof OutgoingMessageViewHolder) {
                OutgoingMessageViewHolder outgoingMessageViewHolder = (OutgoingMessageViewHolder) holder;
                MessageUiModel messageUIO2 = ((MessageContentUIO) messageUIO).messageUIO;
                ConversationScreensKt.checkParameterNotNull(messageUIO2, "messageUIO");
                // Outgoing messages bind only the header and the status, each through its own
                // call.
                outgoingMessageViewHolder.bindHeader(messageUIO2, true);
                outgoingMessageViewHolder.bindStatus(messageUIO2, false);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each case number must match a value that getItemViewType returns.
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        switch (i) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                IconRowBinding iconRowBinding = (IconRowBinding) ViewDataBinding.inflateInternal(inflater, 2131558721, viewGroup, false, null);
                ConversationScreensKt.requireNotNullConcat(iconRowBinding, "inflate(...)");
                return new BindingViewHolder(iconRowBinding);
            }
            case 1: {
                // The resolver must be non-null before it is handed to the participant holder.
                ConversationScreensKt.checkParameterNotNull(this.imageResolver, "imageUrlResolver");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558720, viewGroup, false);
                ConversationScreensKt.requireNotNull(view);
                return new DataBindingViewHolder(view, this.imageResolver);
            }
            case 2:
                // Type 2 is another user's message, type 3 an own message.
                return new ConversationMessageViewHolder(NotificationSettingsBinding.inflateIncomingMessage(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.listener, this.imageResolver);
            case 3:
                return new OutgoingMessageViewHolder(MessageItemBinding.inflateOutgoingMessage(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.listener, this.imageResolver);
            case 4:
                return new EmptyViewHolder(viewGroup);
            default:
                // Reached only if getItemViewType gains a value with no case here.
                throw new IllegalArgumentException("Unknown view type -> " + i);
        }
    }
}

/*
 * Renders one chat message inside a vertical layout: an optional forwarded header, an optional
 * preview of the message it replies to, at most one body view (PDF, media or video call), the text
 * with clickable mentions and links, and the send time. The constructor inflates the layout once
 * and caches its child views in viewBinding. Each call to bindMessage stores its resolver, color
 * scheme and listener in fields before anything else, because later steps read those fields back.
 * It then sets the visibility, text, colors and click handlers of every child for the given
 * message. Click and long-click listeners set on this view are also passed on to chosen children.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.binding.ReplyMessageViewBinding;
import androidx.core.content.ContextCompat;

import app.ui.conversation.ConversationScreensKt;

import app.ui.binding.VideoCallMessageViewBinding;

import app.ui.conversation2.ClickableLinkSpan;
import app.ui.conversation2.MessageColorScheme;
import app.ui.conversation2.MessageListener;
import app.ui.conversation2.MessageUiModel;

import android.content.Context;
import app.ui.binding.MessageContentViewBinding;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util4.UtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model2.VideoCallStatusParser;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import kotlin.Triple;


import app.ui.callbacks2.MessageContentClickListener;
import app.ui.callbacks2.VideoCallSwitchMaps;

import androidx.viewbinding.ViewBindings;


import app.analytics.MediaUrlBuilder;

import timber.log.Timber;

import androidx.appcompat.content.res.AppCompatResources;


import kotlin.jvm.functions.Function0;


import com.bumptech.glide.request.target.ViewTarget;

import app.ui.binding.PdfMessageViewBinding;

/**
 * A message bubble's content area. It is meant to be bound again and again through bindMessage,
 * which sets the visibility of every section each time so nothing depends on a previous bind.
 */
public final class MessageContentView extends LinearLayout {
    public static final int defaultFlag = 0;

    /**
     * Set by bindMessage and used to build small photo URLs for reply thumbnails and media bodies.
     * It is cast to MediaUrlBuilder at each use, so any other Marker fails with ClassCastException
     * once a photo URL is needed.
     */
    public Marker imageUrlResolver;

    /**
     * Color scheme of the last bind; every color, background and the PDF icon choice comes from
     * it. It is null until bindMessage runs, and each read checks it and throws through
     * throwUninitialized if it is still unset.
     */
    public MessageColorScheme messageDirection;

    /**
     * Listener from the last bind; mention taps reach it through MentionClickHandler.
     */
    public MessageListener messageListener;

    /**
     * Built once in the constructor and holds the seven required child views of the inflated
     * layout.
     */
    public final MessageContentViewBinding viewBinding;

    /**
     * Fails fast if the layout lacks any expected child view, rather than failing later during a
     * bind.
     */
    public MessageContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ConversationScreensKt.checkParameterNotNull(context, "context");
        // Inflated with attachToRoot false and then added by hand, so roots is the layout's own
        // root view rather than this view, and the lookups below search under that root.
        View roots = LayoutInflater.from(context).inflate(2131558756, this, false);
        addView(roots);
        // Holds the id of the view being looked up at each step. When a lookup returns null, the
        // nesting is left with this variable still naming that view, so the exception reports the
        // first missing child.
        int missingId = 2131362838;
        MediaMessageView mediaMessageView = (MediaMessageView) ViewBindings.findChildViewById(roots, 2131362838);
        if (mediaMessageView != null) {
            missingId = 2131362849;
            ForwardMessageView forwardMessageView = (ForwardMessageView) ViewBindings.findChildViewById(roots, 2131362849);
            if (forwardMessageView != null) {
                missingId = 2131362858;
                ReplyMessageView replyMessageView = (ReplyMessageView) ViewBindings.findChildViewById(roots, 2131362858);
                if (replyMessageView != null) {
                    missingId = 2131362850;
                    TextView textView = (TextView) ViewBindings.findChildViewById(roots, 2131362850);
                    if (textView != null) {
                        missingId = 2131363075;
                        PDFMessageView pDFMessageView = (PDFMessageView) ViewBindings.findChildViewById(roots, 2131363075);
                        if (pDFMessageView != null) {
                            missingId = 2131363611;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(roots, 2131363611);
                            if (textView2 != null) {
                                missingId = 2131363754;
                                VideoCallMessageView videoCallMessageView = (VideoCallMessageView) ViewBindings.findChildViewById(roots, 2131363754);
                                if (videoCallMessageView != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be of that type. The return skips the exception below,
                                    // which is reached only when some lookup failed.
                                    this.viewBinding = new MessageContentViewBinding((ConstraintLayout) roots, mediaMessageView, forwardMessageView, replyMessageView, textView, pDFMessageView, textView2, videoCallMessageView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the id to its full resource name so the message names the
        // missing view.
        String resourceName = roots.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The listener captures this message and this view, so it is replaced on every bind.
     * bindMessage calls it last, and it runs for every message type even while the PDF view is
     * hidden.
     */
    private final void setUpPdfLayoutOnClickListener(Message message) {
        MessageContentViewBinding messageContentBinding = this.viewBinding;
        messageContentBinding.pdfContent.setOnClickListener(new PdfContentClickListener(message, this));
    }

    /**
     * The four arguments must be non-null. Steps run in a fixed order: fields, forwarded header,
     * reply preview, forwarded tint, typed body, text, time, then the PDF click listener. A
     * changed step must keep setting both the shown and hidden state of its views, because a view
     * bound a second time keeps whatever the earlier bind left.
     */
    public final void bindMessage(Marker imageUrlResolver, MessageUiModel messageUIO, MessageColorScheme messageDirection, MessageListener messageListener) {
        ConversationScreensKt.checkParameterNotNull(imageUrlResolver, "imageUrlResolver");
        ConversationScreensKt.checkParameterNotNull(messageUIO, "messageUIO");
        ConversationScreensKt.checkParameterNotNull(messageDirection, "messageDirection");
        ConversationScreensKt.checkParameterNotNull(messageListener, "messageListener");
        // These must be stored before the reply and body steps, which read them back through the
        // fields and throw if they are unset.
        this.imageUrlResolver = imageUrlResolver;
        this.messageDirection = messageDirection;
        this.messageListener = messageListener;
        MessageContentViewBinding binding = this.viewBinding;
        ForwardMessageView forwardMessageView = binding.messageForwarded;
        ConversationScreensKt.requireNotNullConcat(forwardMessageView, "messageForwarded");
        Message message = messageUIO.message;
        // The forwarded header shows only when the message says it was forwarded, and is hidden
        // otherwise.
        ViewUtils2.setVisible(forwardMessageView, message.isForwardedMessage());
        Message reply = message.getReply();
        // Set to Unit only when a reply preview is shown, and left null otherwise. The check after
        // the reply block hides the reply view when it is still null.
        Unit replyResult;
        if (reply != null) {
            // The reply is wrapped with the same conversation as the outer message. That gives it
            // the current-user flag and participant list used for the sender name, and the model
            // passed to the reply click listener.
            MessageUiModel replyItem = UtilsKt.toMessageItem(reply, messageUIO.conversation);
            Message replyMessage = replyItem.message;
            // Any deletion state other than None counts as deleted, so a reply in a pending
            // deletion state already shows as deleted.
            boolean isDeleted = DeletionState.None != replyMessage.getDeletionSyncStatus();
            SystemMessageType replyType = replyMessage.getType();
            int replyTypeIndex;
            // A null type maps to -1, which falls through to the plain-text preview. A non-null
            // type goes through the shared switch map, the same one the body switch below uses.
            if (replyType == null) {
                replyTypeIndex = -1;
            } else {
                replyTypeIndex = VideoCallSwitchMaps.$SwitchMap$state$SystemMessageType[replyType.ordinal()];
            }
            // Preview text, icon and thumbnail URL of the replied-to message
            Triple replyPreview;
            // Index 1 builds a file preview, index 2 a media preview, and any other index the
            // reply's text. For example, index 1 with file name "scan.pdf" gives ("scan.pdf", file
            // icon, no image).
            if (replyTypeIndex != 1) {
                if (replyTypeIndex != 2) {
                    String replyText = replyMessage.getMessageText();
                    // Missing text becomes an empty preview instead of null, which keeps the
                    // requireNotNull on previewText from failing.
                    String previewSource = replyText == null ? "" : replyText;
                    replyPreview = new Triple(previewSource, null, null);
                } else {
                    Context mediaContext = getContext();
                    MediaType mediaType = replyMessage.getMediaType();
                    MediaType videoType = MediaType.Video;
                    // Video replies get one label and icon. Every other media type, including a
                    // null media type, gets the other pair.
                    String mediaLabel = mediaContext.getString(mediaType == videoType ? 2132018055 : 2132017974);
                    Integer mediaIcon = replyMessage.getMediaType() == videoType ? 2131231303 : 2131231063;
                    MessageMetadata metadata = replyMessage.getMetadata();
                    String thumbnailUrl;
                    // A thumbnail URL is built only when the metadata has a photo id; otherwise
                    // the image slot stays empty and the preview image is hidden below.
                    if (metadata != null) {
                        String photoId = metadata.getPhotoId();
                        if (photoId != null) {
                            Marker resolver = this.imageUrlResolver;
                            if (resolver == null) {
                                ConversationScreensKt.throwUninitialized("imageUrlResolver");
                                // throwUninitialized is expected to throw; the throw null only
                                // ends this path for the compiler.
                                throw null;
                            }
                            // Reply thumbnails always use the Small size.
                            SizeOption size = SizeOption.Small;
                            thumbnailUrl = ((MediaUrlBuilder) resolver).buildPhotoUrl(photoId, size);
                        } else {
                            thumbnailUrl = null;
                        }
                    } else {
                        thumbnailUrl = null;
                    }
                    replyPreview = new Triple(mediaLabel, mediaIcon, thumbnailUrl);
                }
            } else {
                MessageMetadata metadata = replyMessage.getMetadata();
                String fileName;
                // The assignment inside the condition reads the file name only when metadata
                // exists; either kind of null leaves an empty name.
                if (metadata == null || (fileName = metadata.getFileName()) == null) {
                    fileName = "";
                }
                Integer fileIcon = 2131231060;
                replyPreview = new Triple(fileName, fileIcon, null);
            }
            // The casts take the triple apart as text (never null here), an optional icon resource
            // and an optional image URL.
            String previewText = (String) replyPreview.getFirst();
            Integer previewIcon = (Integer) replyPreview.getSecond();
            String previewImageUrl = (String) replyPreview.getThird();
            ReplyMessageView replyMessageView = binding.messageReply;
            String senderName;
            // Replies sent by the current user show a fixed string resource instead of a looked-up
            // name.
            if (replyItem.isCurrentUser) {
                senderName = getContext().getString(2132018061);
            } else {
                List<Participant> participants = replyItem.conversation.getParticipants();
                if (participants != null) {
                    // The do-while walks the list until a participant's userId equals the reply's
                    // sentBy, or sets candidate to null when the list runs out. With participants
                    // [A, B] and sentBy equal to B's id, it stops on B. With no match, or an empty
                    // list, candidate ends null.
                    Iterator<Participant> iterator = participants.iterator();
                    Participant candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!ConversationScreensKt.areEqual(candidate.getUserId(), replyMessage.getSentBy()));
                    Participant participant = candidate;
                    if (participant != null) {
                        // A matched participant whose formatted name is null also falls back to an
                        // empty sender name.
                        senderName = PersonNameFormatter.formatFullName(participant);
                        if (senderName == null) {
                            senderName = "";
                        }
                    } else {
                        senderName = "";
                    }
                } else {
                    senderName = "";
                }
            }
            ConversationScreensKt.requireNotNull(senderName);
            ConversationScreensKt.requireNotNull(previewText);
            MessageColorScheme messageColorScheme = this.messageDirection;
            if (messageColorScheme == null) {
                ConversationScreensKt.throwUninitialized("messageDirection");
                throw null;
            }
            // Marks the reply as shown before the view is filled, so the hide step after this
            // block is skipped.
            replyResult = Unit.INSTANCE;
            ReplyMessageViewBinding replyMessageBinding = replyMessageView.binding;
            // A deleted reply shows only the deleted notice, in the scheme's deleted color, and
            // hides the text block and the image.
            if (isDeleted) {
                TextView deletedText = replyMessageBinding.messageDeleted;
                Context deletedContext = replyMessageView.getContext();
                int deletedColorRes = messageColorScheme.getDeletedTextColor();
                deletedText.setTextColor(ContextCompat.getColor(deletedContext, deletedColorRes));
                TextView textView2 = replyMessageBinding.messageDeleted;
                ConversationScreensKt.requireNotNullConcat(textView2, "messageDeleted");
                ViewUtils2.setVisible(textView2, true);
                LinearLayout linearLayout = replyMessageBinding.msgReplyTextLayout;
                ConversationScreensKt.requireNotNullConcat(linearLayout, "msgReplyTextLayout");
                ViewUtils2.setVisible(linearLayout, false);
                ImageView imageView2 = replyMessageBinding.repliedMsgImageView;
                ConversationScreensKt.requireNotNullConcat(imageView2, "repliedMsgImageView");
                ViewUtils2.setVisible(imageView2, false);
            } else {
                TextView textView3 = replyMessageBinding.messageDeleted;
                ConversationScreensKt.requireNotNullConcat(textView3, "messageDeleted");
                ViewUtils2.setVisible(textView3, false);
                LinearLayout linearLayout = replyMessageBinding.msgReplyTextLayout;
                ConversationScreensKt.requireNotNullConcat(linearLayout, "msgReplyTextLayout");
                ViewUtils2.setVisible(linearLayout, true);
                replyMessageBinding.repliedMsgSenderTextView.setText(senderName);
                replyMessageBinding.repliedMsgTextView.setText(previewText);
                TextView textView4 = replyMessageBinding.repliedMsgTextView;
                ConversationScreensKt.requireNotNullConcat(textView4, "repliedMsgTextView");
                // iconResult mirrors replyResult: it is non-null only when an icon was set, and
                // otherwise the compound drawables are cleared. If this view is bound again, an
                // icon from an earlier bind is not left on a text-only preview.
                Unit iconResult;
                if (previewIcon != null) {
                    Context context2 = textView4.getContext();
                    ConversationScreensKt.requireNotNullConcat(context2, "getContext(...)");
                    // The icon is placed at the start (left) of the preview text, at its own
                    // intrinsic size.
                    textView4.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context2, previewIcon.intValue()), null, null, null);
                    iconResult = replyResult;
                } else {
                    iconResult = null;
                }
                if (iconResult == null) {
                    textView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                ViewTarget imageTarget;
                if (previewImageUrl != null) {
                    ImageView imageView3 = replyMessageBinding.repliedMsgImageView;
                    ConversationScreensKt.requireNotNullConcat(imageView3, "repliedMsgImageView");
                    ViewUtils2.setVisible(imageView3, true);
                    RequestManager requestManager = Glide.with(replyMessageView.getContext());
                    ImageView repliedImageView = replyMessageBinding.repliedMsgImageView;
                    // Clearing the ImageView first drops any load still pending from an earlier
                    // bind, so an older request cannot finish later and replace this thumbnail.
                    requestManager.clear(repliedImageView);
                    // Glide shows the placeholder while loading and cross-fades to the loaded
                    // image. into returns a target, so imageTarget is null only when there is no
                    // URL, and then the image view is hidden below.
                    imageTarget = Glide.with(replyMessageView.getContext()).load(previewImageUrl).placeholder(2131231535).transition(DrawableTransitionOptions.withCrossFade())
                            .into(replyMessageBinding.repliedMsgImageView);
                } else {
                    imageTarget = null;
                }
                if (imageTarget == null) {
                    ImageView imageView5 = replyMessageBinding.repliedMsgImageView;
                    ConversationScreensKt.requireNotNullConcat(imageView5, "repliedMsgImageView");
                    ViewUtils2.setVisible(imageView5, false);
                }
            }
            ReplyMessageView replyMessageView2 = binding.messageReply;
            MessageColorScheme messageColorScheme2 = this.messageDirection;
            if (messageColorScheme2 == null) {
                ConversationScreensKt.throwUninitialized("messageDirection");
                throw null;
            }
            // The reply header's background and text tint are set after the content, on every
            // bind, from the current scheme.
            replyMessageView2.setBackground(messageColorScheme2.getReplyHeaderBackgroundDrawable());
            ReplyMessageView replyMessageView3 = binding.messageReply;
            Context context3 = getContext();
            MessageColorScheme messageColorScheme3 = this.messageDirection;
            if (messageColorScheme3 == null) {
                ConversationScreensKt.throwUninitialized("messageDirection");
                throw null;
            }
            int n6 = messageColorScheme3.getReplyHeaderTintColor();
            replyMessageView3.setTextColor(ContextCompat.getColor(context3, n6));
            // Tapping the reply preview passes the reply's model, not the outer message's, to
            // MessageContentClickListener.
            binding.messageReply.setOnClickListener(new MessageContentClickListener(this, replyItem));
            ReplyMessageView replyMessageView4 = binding.messageReply;
            ConversationScreensKt.requireNotNullConcat(replyMessageView4, "messageReply");
            ViewUtils2.setVisible(replyMessageView4, true);
        } else {
            replyResult = null;
        }
        // Reached with null only when the message has no reply, so the reply view is hidden.
        if (replyResult == null) {
            ReplyMessageView replyMessageView5 = binding.messageReply;
            ConversationScreensKt.requireNotNullConcat(replyMessageView5, "messageReply");
            ViewUtils2.setVisible(replyMessageView5, false);
        }
        Context context4 = getContext();
        MessageColorScheme messageColorScheme4 = this.messageDirection;
        if (messageColorScheme4 == null) {
            ConversationScreensKt.throwUninitialized("messageDirection");
            throw null;
        }
        // The forwarded header is tinted on every bind, whether it is visible or not.
        int n8 = messageColorScheme4.getForwardedHeaderTintColor();
        int n9 = ContextCompat.getColor(context4, n8);
        binding.messageForwarded.setTextColor(n9);
        SystemMessageType n10 = message.getType();
        // The same switch-map index as the reply preview picks which body view shows: 1 for PDF, 2
        // and 3 for media, and 4 for video call. Any other index, including -1 for a null type,
        // hides all three body views.
        switch (n10 == null ? -1 : VideoCallSwitchMaps.$SwitchMap$state$SystemMessageType[n10.ordinal()]) {
            default: {
                PDFMessageView pDFMessageView = binding.pdfContent;
                ConversationScreensKt.requireNotNullConcat(pDFMessageView, "pdfContent");
                ViewUtils2.setVisible(pDFMessageView, false);
                MediaMessageView mediaMessageView = binding.mediaContent;
                ConversationScreensKt.requireNotNullConcat(mediaMessageView, "mediaContent");
                ViewUtils2.setVisible(mediaMessageView, false);
                VideoCallMessageView videoCallMessageView = binding.videoCallContent;
                ConversationScreensKt.requireNotNullConcat(videoCallMessageView, "videoCallContent");
                ViewUtils2.setVisible(videoCallMessageView, false);
                break;
            }
            // The video call body shows its status, its text and a join action. Its state comes
            // from the metadata's resource id and resource status strings, either of which may be
            // null.
            case 4: {
                PDFMessageView pDFMessageView = binding.pdfContent;
                ConversationScreensKt.requireNotNullConcat(pDFMessageView, "pdfContent");
                ViewUtils2.setVisible(pDFMessageView, false);
                MediaMessageView mediaMessageView = binding.mediaContent;
                ConversationScreensKt.requireNotNullConcat(mediaMessageView, "mediaContent");
                ViewUtils2.setVisible(mediaMessageView, false);
                VideoCallMessageView videoCallMessageView = binding.videoCallContent;
                ConversationScreensKt.requireNotNullConcat(videoCallMessageView, "videoCallContent");
                ViewUtils2.setVisible(videoCallMessageView, true);
                MessageMetadata metadata = message.getMetadata();
                String string8;
                if (metadata != null) {
                    string8 = metadata.getResourceId();
                } else {
                    string8 = null;
                }
                MessageMetadata messageMetadata = message.getMetadata();
                String string9;
                if (messageMetadata != null) {
                    string9 = messageMetadata.getResourceStatus();
                } else {
                    string9 = null;
                }
                Timber.Tree logTree = Timber.tag("message_resource");
                // Logs the raw id and status at debug level under the "message_resource" tag. With
                // no metadata it logs "id: null, status: null".
                logTree.d("id: " + string8 + ", status: " + string9);
                // A status the parser cannot map, or a null status, is treated as Ended, so the
                // call view never lacks a state.
                VideoCallStatus videoCallStatus = VideoCallStatusParser.parse(string9);
                if (videoCallStatus == null) {
                    videoCallStatus = VideoCallStatus.Ended;
                }
                VideoCallMessageView videoCallMessageView2 = binding.videoCallContent;
                String string10 = message.getMessageText();
                if (string10 == null) {
                    string10 = "";
                }
                ConversationScreensKt.checkParameterNotNull(videoCallStatus, "status");
                VideoCallMessageViewBinding directoryItemBinding = videoCallMessageView2.binding;
                TextView textView5 = directoryItemBinding.callStatusText;
                CharSequence charSequence;
                // Ended with a positive duration formats a string resource with the minutes, so a
                // duration of 12 passes 12 as the format argument. A duration of zero or less
                // shows a fixed string. A null duration sets null, which clears the status text.
                switch (videoCallStatus) {
                    case Ended: {
                        Integer n11 = messageUIO.callDurationInMinutes;
                        charSequence = n11 != null
                                ? n11.intValue() > 0 ? videoCallMessageView2.getContext().getString(2132017274, n11)
                                : videoCallMessageView2.getContext().getString(2132018076) : null;
                        break;
                    }
                    case InProgress:
                        charSequence = videoCallMessageView2.getContext().getText(2132019035);
                        break;
                    // Only Ended and InProgress are handled; any other status value throws
                    // NoWhenBranchMatchedException, here and in the color switch below.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                textView5.setText(charSequence);
                TextView callMessageText = directoryItemBinding.callMessageText;
                callMessageText.setText(string10);
                // The join handler gets the status and the resource id, which may be null when
                // metadata is missing.
                videoCallMessageView2.setOnJoinCallClickListener(new JoinCallClickHandler(videoCallStatus, string8, this));
                Context context5 = binding.videoCallContent.getContext();
                MessageColorScheme messageColorScheme5 = this.messageDirection;
                if (messageColorScheme5 == null) {
                    ConversationScreensKt.throwUninitialized("messageDirection");
                    throw null;
                }
                int messageTextColor = ContextCompat.getColor(context5, messageColorScheme5.getMessageTextColor());
                Context context7 = binding.videoCallContent.getContext();
                int statusColorRes;
                // The status text color depends on the status: a duration color for Ended and a
                // tap-to-join color for InProgress.
                switch (videoCallStatus) {
                    case Ended: {
                        MessageColorScheme messageColorScheme6 = this.messageDirection;
                        if (messageColorScheme6 == null) {
                            ConversationScreensKt.throwUninitialized("messageDirection");
                            throw null;
                        }
                        statusColorRes = messageColorScheme6.getCallDurationTextColor();
                        break;
                    }
                    case InProgress: {
                        MessageColorScheme messageColorScheme6 = this.messageDirection;
                        if (messageColorScheme6 == null) {
                            ConversationScreensKt.throwUninitialized("messageDirection");
                            throw null;
                        }
                        statusColorRes = messageColorScheme6.getTapToJoinTextColor();
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                int n15 = ContextCompat.getColor(context7, statusColorRes);
                Context context8 = binding.videoCallContent.getContext();
                MessageColorScheme messageColorScheme7 = this.messageDirection;
                if (messageColorScheme7 == null) {
                    ConversationScreensKt.throwUninitialized("messageDirection");
                    throw null;
                }
                int n17 = ContextCompat.getColor(context8, messageColorScheme7.getCallImageTintColor());
                MessageColorScheme messageColorScheme8 = this.messageDirection;
                if (messageColorScheme8 == null) {
                    ConversationScreensKt.throwUninitialized("messageDirection");
                    throw null;
                }
                int n18 = messageColorScheme8.getCallImageBgDrawable();
                // All call colors are applied together at the end: message text, status text, icon
                // tint and icon background.
                callMessageText.setTextColor(messageTextColor);
                directoryItemBinding.callStatusText.setTextColor(n15);
                ImageView callIcon = directoryItemBinding.callIcon;
                callIcon.setColorFilter(n17);
                callIcon.setBackgroundResource(n18);
                break;
            }
            // Index 3 is the media body in its uploading-or-failed form. It shows only a file id,
            // an empty string when missing, with no photo URL, no video flag and no mismatch flag.
            case 3: {
                MediaMessageView mediaMessageView = binding.mediaContent;
                ConversationScreensKt.requireNotNullConcat(mediaMessageView, "mediaContent");
                ViewUtils2.setVisible(mediaMessageView, true);
                PDFMessageView pDFMessageView = binding.pdfContent;
                ConversationScreensKt.requireNotNullConcat(pDFMessageView, "pdfContent");
                ViewUtils2.setVisible(pDFMessageView, false);
                VideoCallMessageView videoCallMessageView = binding.videoCallContent;
                ConversationScreensKt.requireNotNullConcat(videoCallMessageView, "videoCallContent");
                ViewUtils2.setVisible(videoCallMessageView, false);
                boolean bl2;
                // A message whose sync status is Error counts as failed. bindMedia receives this
                // flag and also its negation, and the retry callback receives the flag too.
                if (message.getSyncStatus() == MessageStatus2.Error) {
                    bl2 = true;
                } else {
                    bl2 = false;
                }
                MediaMessageView mediaMessageView2 = binding.mediaContent;
                MessageMetadata messageMetadata = message.getMetadata();
                String string12;
                if (messageMetadata == null || (string12 = messageMetadata.getFileId()) == null) {
                    string12 = "";
                }
                mediaMessageView2.bindMedia(string12, false, false, bl2, !bl2, new MediaRetryCallback(bl2, this, messageUIO));
                // A media message that is uploading or failed opens nothing: the tap is taken and dropped.
                binding.mediaContent.setOnClickListener(view -> { });
                break;
            }
            // Index 2 is the media body for an uploaded photo or video, built from a small photo
            // URL.
            case 2: {
                MediaMessageView mediaMessageView = binding.mediaContent;
                ConversationScreensKt.requireNotNullConcat(mediaMessageView, "mediaContent");
                ViewUtils2.setVisible(mediaMessageView, true);
                PDFMessageView pDFMessageView = binding.pdfContent;
                ConversationScreensKt.requireNotNullConcat(pDFMessageView, "pdfContent");
                ViewUtils2.setVisible(pDFMessageView, false);
                VideoCallMessageView videoCallMessageView = binding.videoCallContent;
                ConversationScreensKt.requireNotNullConcat(videoCallMessageView, "videoCallContent");
                ViewUtils2.setVisible(videoCallMessageView, false);
                MediaMessageView mediaMessageView3 = binding.mediaContent;
                MessageMetadata messageMetadata = message.getMetadata();
                String string13;
                // Without a photo id, either missing metadata or a null id, the URL is an empty
                // string rather than null.
                if (messageMetadata != null) {
                    String string14 = messageMetadata.getPhotoId();
                    if (string14 != null) {
                        Marker resolver = this.imageUrlResolver;
                        if (resolver == null) {
                            ConversationScreensKt.throwUninitialized("imageUrlResolver");
                            throw null;
                        }
                        SizeOption size = SizeOption.Small;
                        string13 = ((MediaUrlBuilder) resolver).buildPhotoUrl(string14, size);
                    } else {
                        string13 = "";
                    }
                } else {
                    string13 = "";
                }
                // Only MediaType.Video marks the body as video; any other media type, including
                // null, does not.
                boolean bl = message.getMediaType() == MediaType.Video;
                // Uploaded media has no retry action, so its callback does nothing.
                Function0<Unit> callback = () -> Unit.INSTANCE;
                mediaMessageView3.bindMedia(string13, bl, messageUIO.isPatientMismatch, false, false, callback);
                // Unlike index 3, a tap here goes to MessageContentClickListener with this
                // message's model.
                binding.mediaContent.setOnClickListener(new MessageContentClickListener(messageUIO, this));
                break;
            }
            // Index 1 is the PDF body, showing a file name, a description and an icon.
            case 1: {
                PDFMessageView pDFMessageView = binding.pdfContent;
                ConversationScreensKt.requireNotNullConcat(pDFMessageView, "pdfContent");
                ViewUtils2.setVisible(pDFMessageView, true);
                MediaMessageView mediaMessageView = binding.mediaContent;
                ConversationScreensKt.requireNotNullConcat(mediaMessageView, "mediaContent");
                ViewUtils2.setVisible(mediaMessageView, false);
                VideoCallMessageView videoCallMessageView = binding.videoCallContent;
                ConversationScreensKt.requireNotNullConcat(videoCallMessageView, "videoCallContent");
                ViewUtils2.setVisible(videoCallMessageView, false);
                MessageMetadata messageMetadata = message.getMetadata();
                // With no metadata, the PDF view is shown but its name, description, tint and icon
                // are left as they were. The step then goes on to the text section.
                if (messageMetadata == null) break;
                PDFMessageView pdfFileView = binding.pdfContent;
                String string15 = messageMetadata.getFileName();
                if (string15 == null) {
                    // A null file name falls back to a string resource so the name line is never
                    // empty because of missing data.
                    string15 = getContext().getString(2132018049);
                    ConversationScreensKt.requireNotNullConcat(string15, "getString(...)");
                }
                boolean isPatientMismatch = messageUIO.isPatientMismatch;
                String string16;
                // A patient mismatch replaces the file description with a fixed string, even when
                // the metadata has a description of its own.
                if (isPatientMismatch) {
                    string16 = getContext().getString(2132017966);
                } else {
                    string16 = messageMetadata.getFileDescription();
                    if (string16 == null) {
                        string16 = getContext().getString(2132017941);
                        ConversationScreensKt.requireNotNullConcat(string16, "getString(...)");
                    }
                }
                ConversationScreensKt.requireNotNull(string16);
                PdfMessageViewBinding pdfMessageBinding = pdfFileView.binding;
                pdfMessageBinding.fileNameText.setText(string15);
                pdfMessageBinding.fileDescriptionText.setText(string16);
                Context pdfContext = binding.pdfContent.getContext();
                MessageColorScheme pdfColorScheme = this.messageDirection;
                if (pdfColorScheme == null) {
                    ConversationScreensKt.throwUninitialized("messageDirection");
                    throw null;
                }
                int n20 = ContextCompat.getColor(pdfContext, pdfColorScheme.getPdfContentColorTintColor());
                binding.pdfContent.setTextColor(n20);
                PDFMessageView pDFMessageView2 = binding.pdfContent;
                int n21;
                // A mismatch uses its own icon. Otherwise the icon depends on direction: one for
                // the In scheme and another for every other scheme.
                if (isPatientMismatch) {
                    n21 = 2131231152;
                } else {
                    MessageColorScheme incoming = MessageColorScheme.In;
                    MessageColorScheme iconColorScheme = this.messageDirection;
                    if (iconColorScheme == null) {
                        ConversationScreensKt.throwUninitialized("messageDirection");
                        throw null;
                    }
                    n21 = incoming == iconColorScheme ? 2131231153 : 2131231154;
                }
                pDFMessageView2.setFileIcon(n21);
            }
        }
        TextView textView6 = binding.messageTextView;
        ConversationScreensKt.requireNotNullConcat(textView6, "messageTextView");
        // The text view shows only for non-empty text on a non-VideoCall message, because the
        // video call body shows its text itself. A null text hides it, and the view keeps whatever
        // text an earlier bind set.
        ViewUtils2.setVisible(textView6, !TextUtils.isEmpty(message.getMessageText()) && message.getType() != SystemMessageType.VideoCall);
        // These two lines read the messageDirection parameter, which bindMessage has already
        // stored in the field above.
        binding.messageTextView.setTextColor(ContextCompat.getColor(getContext(), messageDirection.getMessageTextColor()));
        binding.messageTextView.setLinkTextColor(ContextCompat.getColor(getContext(), messageDirection.getMessageTextLinkColor()));
        String string17 = message.getMessageText();
        if (string17 != null) {
            TextView textView7 = binding.messageTextView;
            ConversationScreensKt.requireNotNullConcat(textView7, "messageTextView");
            // The spans are built on a copy of the text, which is then set on the view in one
            // step.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string17);
            MessageColorScheme messageColorScheme9 = this.messageDirection;
            if (messageColorScheme9 == null) {
                ConversationScreensKt.throwUninitialized("messageDirection");
                throw null;
            }
            int n25 = messageColorScheme9.getMentionColor();
            // One handler serves every mention of this message and carries the listener and model
            // to each tap.
            MentionClickHandler mentionHandler = new MentionClickHandler(messageListener, messageUIO);
            // Make each mention that fits inside the text clickable and colored
            for (MessageMention mention : message.getMentions()) {
                // A mention covers the range from index up to index plus the name's length. For
                // the text "Hi Sam" (length 6), a mention at 3 named "Sam" gives 3 to 6 and is
                // kept. One at 5 would end at 8, past the end, and is skipped.
                int n26 = mention.getIndex();
                int n27 = mention.getName().length() + n26;
                // The index must be non-negative, the end must stay within the text, and the name
                // must not be empty. Mentions that fail any test get no spans and stay plain text.
                if (n26 > -1 && n27 <= spannableStringBuilder.length() && n26 < n27) {
                    // Each kept mention gets two spans on the same range: one for taps and one for
                    // color. The flag value 33 is used for both.
                    spannableStringBuilder.setSpan(new ClickableLinkSpan(mentionHandler, mention, 0), n26, n27, 33);
                    // The scheme's mention color is passed through getThemeColor with the text
                    // view, and the result is used as the span color.
                    int n28 = ViewUtils2.getThemeColor(textView7, n25);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(n28), n26, n27, 33);
                }
            }
            // LinkMovementMethod is what sends taps on the text to the clickable spans; without
            // it, neither mentions nor links would respond.
            textView7.setMovementMethod(LinkMovementMethod.getInstance());
            textView7.setFocusable(true);
            textView7.setText(spannableStringBuilder);
            // Linkify runs after setText because it scans the text already on the view and adds
            // link spans for the kinds selected by the mask 15.
            Linkify.addLinks(textView7, 15);
        }
        TextView textView8 = binding.timeTextView;
        ConversationScreensKt.requireNotNullConcat(textView8, "timeTextView");
        ViewUtils2.setVisible(textView8, true);
        // The send time is formatted with the "h:mm a" pattern, a 12-hour clock with a marker such
        // as "2:05 PM". It is shown on every bind.
        binding.timeTextView.setText(AppUtilsKt.formatDate(message.getSentOnUtc(), "h:mm a", null));
        binding.timeTextView.setTextColor(ContextCompat.getColor(getContext(), messageDirection.getTimeTextColor()));
        // Runs last so the PDF click listener captures the message of this bind.
        setUpPdfLayoutOnClickListener(message);
    }

    /**
     * Also passes the listener to the text view. Once a movement method is set, a TextView handles
     * taps itself, so without this, taps on the text would not reach this view's listener. A null
     * listener clears only this view; the text view keeps its earlier listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        if (onClickListener != null) {
            this.viewBinding.messageTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Passes a non-null long-click listener to the PDF, media, reply and text views, which handle
     * their own touches. The forwarded header and video call views are not given it. A null
     * listener clears only this view, and the children keep their earlier ones.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
        if (onLongClickListener != null) {
            MessageContentViewBinding messageContentBinding = this.viewBinding;
            messageContentBinding.pdfContent.setOnLongClickListener(onLongClickListener);
            messageContentBinding.mediaContent.setOnLongClickListener(onLongClickListener);
            messageContentBinding.messageReply.setOnLongClickListener(onLongClickListener);
            messageContentBinding.messageTextView.setOnLongClickListener(onLongClickListener);
        }
    }
}

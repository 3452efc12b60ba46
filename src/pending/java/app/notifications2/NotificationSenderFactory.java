package app.notifications2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import app.analytics.MediaUrlBuilder;
import app.glide.GlideRequest;
import app.glide.GlideRequests;
import app.imaging.ImageOptions;
import app.imaging.RequestFuture;
import app.imaging.decode.BitmapDecodeFormat;
import app.imaging.executor.ExecutorHolder;
import app.imaging.signature.StringSignature;
import app.lang.Lazy2;
import app.logging.AppLogger;
import app.notification.compat.ConversationSpec;
import app.notification.compat.Message;
import app.notification.compat.Person;
import app.search.photos.ActionDispatcher;
import app.support.ReflectJvmMapping2;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.ImageUrlResolver;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

/**
 * Builds the people and message lists for conversation-style notifications.
 */
public final class NotificationSenderFactory {
    public final Context context;
    public final ImageUrlResolver imageUrlResolver;
    public final Lazy2 currentUserName;

    public NotificationSenderFactory(Context context, ImageUrlResolver imageUrlResolver) {
        ConversationScreensKt.checkParameterNotNull(imageUrlResolver, "imageUrlResolver");
        this.context = context;
        this.imageUrlResolver = imageUrlResolver;
        this.currentUserName = ReflectJvmMapping2.lazy(new ActionDispatcher(17, this));
    }

    public final void addMessage(String text, long timestamp, String userId, String senderId, String avatarId, String senderName, ConversationSpec conversation) {
        ConversationScreensKt.checkParameterNotNull(text, "text");
        ConversationScreensKt.checkParameterNotNull(senderId, "senderId");
        ConversationScreensKt.checkParameterNotNull(senderName, "senderName");
        // A message the user sent themselves shows the current user's name instead of the sender
        // name that was passed in.
        Person person = createPerson(ConversationScreensKt.areEqual(userId, senderId) ? (String) currentUserName.getValue() : senderName, senderId, avatarId);
        Message message = new Message(text, timestamp, person);
        ArrayList messages = conversation.messages;
        messages.add(message);
        // keep only the 25 most recent messages
        if (messages.size() > 25) {
            messages.remove(0);
        }
    }

    public final ConversationSpec createConversationSpec(String conversationTitle, String userId, String senderId, boolean isGroupConversation, String avatarId, String senderName) {
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(senderId, "senderId");
        ConversationScreensKt.checkParameterNotNull(senderName, "senderName");
        // When the user and the sender are the same, the current user's name is used, as in
        // addMessage.
        String name = ConversationScreensKt.areEqual(userId, senderId) ? (String) currentUserName.getValue() : senderName;
        ConversationSpec conversationSpec = new ConversationSpec(createPerson(name, senderId, avatarId));
        conversationSpec.conversationTitle = conversationTitle;
        conversationSpec.isGroupConversation = isGroupConversation;
        return conversationSpec;
    }

    public final Person createPerson(String name, String key, String avatarId) {
        IconCompat icon;
        // With no avatarId, the person is built without an icon.
        if (avatarId != null) {
            try {
                ImageUrlResolver resolver = imageUrlResolver;
                SizeOption size = SizeOption.Small;
                String url = ((MediaUrlBuilder) resolver).resolveMediaUrl(avatarId, size);
                GlideRequest request = ((GlideRequests) com.bumptech.glide.b_2.f(context)).asBitmap();
                if (ImageOptions.cachedDefaults == null) {
                    // The shared defaults are built once and then locked. They are copied before
                    // the format is changed, because a locked options object cannot be modified.
                    ImageOptions.cachedDefaults = (ImageOptions) ((ImageOptions) new ImageOptions().withDefaults()).lock();
                }
                com.bumptech.glide.m_2 builder = (GlideRequest) request.apply(((ImageOptions) ImageOptions.cachedDefaults.copy()).format(BitmapDecodeFormat.PREFER_ARGB_8888))
                        .signature(new StringSignature(url)).load(url);
                builder.getClass();
                // Integer.MIN_VALUE for both dimensions asks Glide for the original size.
                RequestFuture future = new RequestFuture(Integer.MIN_VALUE, Integer.MIN_VALUE);
                builder.J(future, future, builder, ExecutorHolder.direct);
                // Blocks until the load finishes, so this must not run on the main thread.
                Bitmap bitmap = (Bitmap) future.get();
                PorterDuff.Mode tintMode = IconCompat.k;
                bitmap.getClass();
                icon = new IconCompat(1);
                icon.b = bitmap;
            } catch (Exception e) {
                AppLogger.logger.error(e);
                icon = null;
            }
        } else {
            icon = null;
        }
        Person person = new Person();
        person.name = name;
        person.icon = icon;
        person.uri = null;
        person.key = key;
        person.isBot = false;
        person.isImportant = false;
        return person;
    }
}

/*
 * Builds androidx MessagingStyle parts for conversation notifications. createConversationSpec
 * makes a style whose user is the sender, and addMessage appends messages to an existing style,
 * keeping at most 25. Both go through createPerson, which uses the localised self name when the
 * sender is the current user and loads a small avatar bitmap through Glide. The avatar load blocks
 * the calling thread until the image arrives or fails.
 */
package app.notifications2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.logging.AppLogger;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

public final class NotificationSenderFactory {
    public final Context context;
    /**
     * Turns an avatar id and size option into the URL that Glide loads.
     */
    public final Marker imageUrlResolver;
    public final Lazy currentUserName;

    public NotificationSenderFactory(Context context, Marker imageUrlResolver) {
        ConversationScreensKt.checkParameterNotNull(imageUrlResolver, "imageUrlResolver");
        this.context = context;
        this.imageUrlResolver = imageUrlResolver;
        // The name shown for the user's own messages, read once from the resources.
        this.currentUserName = LazyKt.lazy(() -> this.context.getString(R.string.notification_sender_self));
    }

    /**
     * userId may be null; it is compared with senderId only to choose the self name. Each message
     * goes to the end of the style's own list, so order follows call order, not timestamp.
     */
    public final void addMessage(String text, long timestamp, String userId, String senderId, String avatarId, String senderName, NotificationCompat.MessagingStyle conversation) {
        ConversationScreensKt.checkParameterNotNull(text, "text");
        ConversationScreensKt.checkParameterNotNull(senderId, "senderId");
        ConversationScreensKt.checkParameterNotNull(senderName, "senderName");
        Person person = createPerson(ConversationScreensKt.areEqual(userId, senderId) ? (String) currentUserName.getValue() : senderName, senderId, avatarId);
        NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(text, timestamp, person);
        List<NotificationCompat.MessagingStyle.Message> messages = conversation.getMessages();
        messages.add(message);
        // keep only the 25 most recent messages
        if (messages.size() > 25) {
            // Removes one oldest entry per call, so the cap holds as long as every message is
            // added here; for example, a 26th message drops index 0 and leaves 25.
            messages.remove(0);
        }
    }

    public final NotificationCompat.MessagingStyle createConversationSpec(String conversationTitle, String userId, String senderId, boolean isGroupConversation, String avatarId, String senderName) {
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(senderId, "senderId");
        ConversationScreensKt.checkParameterNotNull(senderName, "senderName");
        // Uses the same self-name rule as addMessage, so the style's own user matches how that
        // person appears in later messages.
        String name = ConversationScreensKt.areEqual(userId, senderId) ? (String) currentUserName.getValue() : senderName;
        NotificationCompat.MessagingStyle conversationSpec = new NotificationCompat.MessagingStyle(createPerson(name, senderId, avatarId));
        conversationSpec.setConversationTitle(conversationTitle);
        conversationSpec.setGroupConversation(isGroupConversation);
        return conversationSpec;
    }

    public final Person createPerson(String name, String key, String avatarId) {
        IconCompat icon;
        // A null avatar id skips loading. Any exception during URL resolution, loading or decoding
        // is logged and gives a person with no icon.
        if (avatarId != null) {
            try {
                Marker resolver = imageUrlResolver;
                SizeOption size = SizeOption.Small;
                String url = resolver.resolveMediaUrl(avatarId, size);
                // The URL also serves as the cache signature, so a new URL for the same avatar id
                // gets a new cache entry.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                RequestBuilder<Bitmap> builder = request.apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                        .signature(new ObjectKey(url)).load(url);
                // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, which decodes
                // at the image's own dimensions.
                FutureTarget<Bitmap> future = builder.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                // get() blocks until the bitmap is ready or the load fails; a failure throws into
                // the catch below.
                Bitmap bitmap = future.get();
                bitmap.getClass();
                icon = IconCompat.createWithBitmap(bitmap);
            } catch (Exception e) {
                AppLogger.logger.error(e);
                icon = null;
            }
        } else {
            icon = null;
        }
        // The key is set to the sender id so the system can match one person across messages; the
        // person has no uri and is marked neither bot nor important.
        return new Person.Builder()
                .setName(name)
                .setIcon(icon)
                .setUri(null)
                .setKey(key)
                .setBot(false)
                .setImportant(false)
                .build();
    }
}

/*
 * Gson type token that captures List<? extends MessageEntityMention>, so the generic element type
 * survives erasure during deserialization.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MessageListTypeToken extends TypeToken<List<? extends MessageEntityMention>> {
}

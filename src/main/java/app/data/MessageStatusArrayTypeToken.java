/*
 * Gson type token for MessageStatusEntity[], used to read a JSON array into status entities.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

public final class MessageStatusArrayTypeToken extends TypeToken<MessageStatusEntity[]> {
}

/*
 * Encodes lists to JSON with the shared Gson, and decodes JSON into a list of Profession objects
 * using the type from ProfessionListTypeToken. Empty text or a JSON null decodes to an empty list,
 * so fromJson never returns null.
 */
package app.database.typeconverters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import app.ui.conversation.ConversationScreensKt;

import app.util3.JsonConfig;

import kotlin.collections.CollectionsKt;

public final class StringListConverter {
    public final Type listType = new ProfessionListTypeToken().getType();

    public static String toJson(List value) {
        ConversationScreensKt.checkParameterNotNull(value, "value");
        String json = JsonConfig.gson.toJson(value);
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }

    public final List fromJson(String value) {
        ConversationScreensKt.checkParameterNotNull(value, "value");
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        Gson gson = JsonConfig.gson;
        List list = (List) JsonConfig.gson.fromJson(value, this.listType);
        return list != null ? list : CollectionsKt.emptyList();
    }
}

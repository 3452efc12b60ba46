/*
 * Converts lists of WorkspaceEntity2 to JSON text and back with the shared Gson from JsonConfig.
 * Decoding uses the list type captured by RoleListTypeToken. Empty text and a JSON null both come
 * back as an empty list, never as null.
 */
package app.database.typeconverters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import app.data.WorkspaceEntity2;

import app.ui.conversation.ConversationScreensKt;

import app.util3.JsonConfig;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ItemListConverter {
    public final Type listType = new RoleListTypeToken().getType();

    public static String toJson(List value) {
        ConversationScreensKt.checkParameterNotNull(value, "value");
        String json = JsonConfig.gson.toJson(value);
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }

    public final List fromJson(String value) {
        List asList;
        ConversationScreensKt.checkParameterNotNull(value, "value");
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        Type type = this.listType;
        // Without a list type, parse as an array and wrap it
        if (type == null) {
            Gson gson = JsonConfig.gson;
            asList = ArraysKt.asList(JsonConfig.gson.fromJson(value, WorkspaceEntity2[].class));
        } else {
            Gson gson2 = JsonConfig.gson;
            List list = (List) JsonConfig.gson.fromJson(value, type);
            // Gson returns null for input such as the text null, so that case becomes an empty
            // list instead of reaching the caller as null.
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            asList = list;
        }
        return asList;
    }
}

/*
 * Deserializes a JSON string into an UpdateAction by upper-casing it and matching the constant
 * name, returning null when nothing matches.
 */
package app.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import app.data.UpdateAction;

import java.lang.reflect.Type;
import java.util.Locale;

public final class UpperCaseEnumAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        UpdateAction result = null;
        try {
            String resultString = "";
            if (json != null) {
                String name = json.getAsString();
                if (name != null) {
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    Locale locale = Locale.ROOT;
                    String upperCaseName = name.toUpperCase(locale);
                    resultString = upperCaseName;
                }
            }
            // A null element leaves the empty string, which valueOf rejects, so it also yields
            // null; only IllegalArgumentException is absorbed.
            result = UpdateAction.valueOf(resultString);
        } catch (IllegalArgumentException ignore) {
        }
        return result;
    }
}

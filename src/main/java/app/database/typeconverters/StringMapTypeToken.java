/*
 * Captures Map<String, ? extends String> as a runtime type for Gson.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}

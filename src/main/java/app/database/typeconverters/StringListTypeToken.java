/*
 * Captures List<? extends String> as a runtime type for Gson decoding.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}

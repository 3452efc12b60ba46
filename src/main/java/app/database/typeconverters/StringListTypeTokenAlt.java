/*
 * Captures the same List<? extends String> type as StringListTypeToken.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeTokenAlt extends TypeToken<List<? extends String>> {
}

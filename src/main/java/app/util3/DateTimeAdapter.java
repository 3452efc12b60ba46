/*
 * Converts LocalDate values to and from JSON strings in the ISO local-date form yyyy-MM-dd, for
 * registration with a Gson builder; both directions use the same formatter, so a written value
 * reads back unchanged.
 */
package app.util3;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Adapter for converting between date-time values and their string representation.
 */
public final class DateTimeAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement input, Type typeOfT, JsonDeserializationContext context) {
        final String dateTimeString = (input == null) ? null : input.getAsString();
        // ISO_LOCAL_DATE accepts only the date, so text that also carries a time or offset fails
        // to parse.
        final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
        Intrinsics.checkNotNullExpressionValue(formatter, "formatter");
        // A string that doesn't match throws DateTimeParseException out of deserialize; nothing
        // here catches it.
        final LocalDate parsed = formatter.parse(dateTimeString, LocalDate.FROM);
        return parsed;
    }

    @Override
    public JsonElement serialize(LocalDate input, Type typeOfSrc, JsonSerializationContext context) {
        final LocalDate dateTime = input;
        // Same formatter as parsing; null skips formatting and is wrapped as null.
        final String jsonValue = (dateTime == null) ? null : dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return new JsonPrimitive(jsonValue);
    }
}

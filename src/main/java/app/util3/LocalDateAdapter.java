/*
 * Converts LocalDateTime values to and from JSON strings with the ISO date-time formatter in both
 * directions, for registration with a Gson builder.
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

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateAdapter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(JsonElement input, Type typeOfT, JsonDeserializationContext context) {
        String earlyMorningGift = null;
        if (input != null) {
            earlyMorningGift = input.getAsString();
        }
        // ISO_DATE_TIME also accepts a trailing offset and zone id such as +01:00;
        // LocalDateTime.FROM keeps only the local date and time, so the offset is dropped without
        // shifting the clock time.
        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        Intrinsics.checkNotNullExpressionValue(formatter, "formatter");
        // A string without a time part fails with DateTimeParseException, which is not caught
        // here.
        LocalDateTime parse = formatter.parse(earlyMorningGift, LocalDateTime.FROM);
        return parse;
    }

    @Override
    public JsonElement serialize(LocalDateTime input, Type typeOfSrc, JsonSerializationContext context) {
        LocalDateTime value = input;
        String format = null;
        if (value != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
            Intrinsics.checkNotNullExpressionValue(formatter, "formatter");
            // Same formatter as deserialize uses, so both directions share one format.
            format = formatter.format(value);
        }
        return new JsonPrimitive(format);
    }
}

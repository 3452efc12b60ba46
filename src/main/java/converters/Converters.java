package converters;

import android.util.Log;

import app.data.MessageListTypeToken;
import app.data.PrivacySettingsTypeToken;
import app.database.typeconverters.ParticipantTypeToken;
import app.util3.JsonConfig;

import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * The Room type converters of the app's databases: dates as epoch milliseconds (LocalDateTime
 * values read as UTC), lists and maps as JSON text, enums as their names or ordinals. The DAOs,
 * their insert/update adapters and query callables call these statically.
 */
public final class Converters {

    public Converters() {
    }

    // ---- dates

    /** Null maps to null. */
    public static Date toDate(Long millis) {
        return millis != null ? new Date(millis) : null;
    }

    /** Inverse of toDate. Null maps to null. */
    public static Long toMillis(Date date) {
        return date != null ? date.getTime() : null;
    }

    /** Treats the value as UTC, the inverse of fromTimestamp. Null maps to null. */
    public static Long readLongField(LocalDateTime dateTime) {
        return dateTime != null ? dateTime.toInstant(ZoneOffset.UTC).toEpochMilli() : null;
    }

    /** Same conversion as readLongField, for the timestamp columns written by the adapters. */
    public static Long toTimestampOrNull(LocalDateTime dateTime) {
        return readLongField(dateTime);
    }

    /** Same conversion as readLongField. */
    public static Long dateToMillis(LocalDateTime dateTime) {
        return readLongField(dateTime);
    }

    /** Epoch milliseconds read as a UTC date-time. Null maps to null. */
    public static LocalDateTime fromTimestamp(Long millis) {
        return millis != null ? LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC) : null;
    }

    // ---- JSON lists and maps

    /** A null list becomes an empty string, which parseStringList reads back as an empty list. */
    public static String toJson(List<?> list) {
        return list != null ? JsonConfig.gson.toJson(list) : "";
    }

    /** A null result from the serializer becomes an empty string. */
    public static String toJsonOrEmpty(List<?> list) {
        String json = JsonConfig.gson.toJson(list);
        return json == null ? "" : json;
    }

    /** Null input gives null, not an empty JSON array. */
    public static String toJsonOrNull(List<?> list) {
        return list != null ? JsonConfig.gson.toJson(list) : null;
    }

    public static String mentionsToJson(List<?> mentions) {
        return toJsonOrEmpty(mentions);
    }

    public static String participantsToJson(List<?> participants) {
        return toJsonOrNull(participants);
    }

    public static String teamIdsToJson(List<?> teamIds) {
        return toJsonOrNull(teamIds);
    }

    public static String settingsToJson(Map<?, ?> settings) {
        return JsonConfig.gson.toJson(settings);
    }

    /** The stored mentions; an empty string gives an empty list, other parse errors propagate. */
    public static List parseList(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        return (List) JsonConfig.gson.fromJson(json, new MessageListTypeToken().getType());
    }

    /** Null, empty or malformed JSON all give an empty list. */
    public static List<String> parseStringList(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            String[] values = JsonConfig.gson.fromJson(json, String[].class);
            return values != null ? Arrays.asList(values) : Collections.<String>emptyList();
        } catch (JsonSyntaxException e) {
            return Collections.emptyList();
        }
    }

    /** Null or empty input gives an empty list; malformed JSON is logged and gives null. */
    public static List parseParticipants(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Participant[] participants = JsonConfig.gson.fromJson(json, Participant[].class);
            return participants != null ? Arrays.asList(participants) : null;
        } catch (Exception e) {
            Log.e("Converters", "Failed to convert " + json + " to participants", e);
            return null;
        }
    }

    public static Participant parseParticipant(String json) {
        return json != null ? (Participant) JsonConfig.gson.fromJson(json, new ParticipantTypeToken().getType()) : null;
    }

    /** Empty input and unparseable JSON both give an empty list. */
    public static List<Long> parseLongArray(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Long[] values = JsonConfig.gson.fromJson(json, Long[].class);
            return values != null ? Arrays.asList(values) : Collections.<Long>emptyList();
        } catch (RuntimeException e) {
            Log.e("Converters", "Failed to convert " + json + " to an array", e);
            return Collections.emptyList();
        }
    }

    public static Map parseMap(String json) {
        return (Map) JsonConfig.gson.fromJson(json, new PrivacySettingsTypeToken().getType());
    }

    // ---- enums

    /** The stored ordinal back to its SystemMessageType; null maps to null. */
    public static app.model.state.SystemMessageType systemMessageTypeFromOrdinal(Integer ordinal) {
        return ordinal != null ? app.model.state.SystemMessageType.values()[ordinal] : null;
    }

    /** An unknown name makes valueOf throw IllegalArgumentException. Null maps to null. */
    public static MediaType parseMediaType(String name) {
        return name != null ? MediaType.valueOf(name) : null;
    }

    public static String mediaTypeToString(MediaType type) {
        return type != null ? type.name() : null;
    }

    public static String mediaTypeName(MediaType type) {
        return mediaTypeToString(type);
    }

    /** The stored value is the ordinal, so reordering the enum changes what stored rows mean. */
    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    public static long conversationTypeToLong(Enum<?> type) {
        return type.ordinal();
    }

    public static long sourceToLong(Enum<?> source) {
        return source.ordinal();
    }

    public static Integer nullableOrdinal(Enum<?> value) {
        return value != null ? value.ordinal() : null;
    }

    public static Integer typeToInt(Enum<?> value) {
        return nullableOrdinal(value);
    }
}

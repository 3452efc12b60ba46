/*
 * Turns one activity-feed JSON object into an ActivityFeedResponseModel for Gson. It reads id,
 * userId, type and timeStampUtc, then uses the parsed type to choose which ActivityFeedMetaData
 * subclass the metadata element is decoded into. A type string that is not an ActivityFeedItemType
 * constant falls back to Unknown. An empty or unparseable timestamp, or null metadata, ends the
 * call with an exception rather than a partial model.
 */
package app.network;


import app.activityfeed.sync.ActivityFeedItemType;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class ActivityFeedResponseAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ActivityFeedMetaData dataType;
        LocalDateTime dateTime = null;
        Object result = null;

        JsonObject obj = null;
        // A null element skips the cast and is rejected by the JsonParseException below; a
        // non-object element fails earlier with IllegalStateException.
        if (json != null) {
            if (!(json instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + json);
            }
            obj = (JsonObject) json;
        }
        if (obj == null) {
            throw new JsonParseException("Expected JsonObject but received " + json);
        }
        // get returns null for an absent key, so a missing id or userId fails here with
        // NullPointerException.
        String id = obj.get("id").getAsString();

        String userId = obj.get("userId").getAsString();

        ActivityFeedItemType type;
        // Any failure, from a missing field to a name with no matching constant, maps to Unknown;
        // valueOf is case-sensitive.
        try {
            String rawType = obj.get("type").getAsString();
            type = ActivityFeedItemType.valueOf(rawType);
        } catch (Exception e) {
            type = ActivityFeedItemType.Unknown;
        }

        String dateString = obj.get("timeStampUtc").getAsString();

        kotlin.jvm.internal.Intrinsics.checkNotNull(dateString);
        if (dateString.length() != 0) {
            Object resultDate;
            try {
                // Expects milliseconds and a literal trailing Z; the Z is matched as text, not
                // read as an offset, so the value becomes a zone-less LocalDateTime.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                resultDate = formatter.parse(dateString, LocalDateTime.FROM);
            } catch (Throwable ex) {
                resultDate = ResultKt.createFailure(ex);
            }
            // Only a value that is not a kotlin.Result.Failure is kept, so a parse failure also leaves dateTime
            // null.
            if (!(resultDate instanceof kotlin.Result.Failure)) {
                result = resultDate;
            }
            dateTime = (LocalDateTime) result;
        }
        // An empty string or a failed parse leaves dateTime null, and this check then throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dateTime);

        JsonElement rawMetadata = obj.get("metadata");

        // Each listed type has its own metadata class; a constant without a case here reaches
        // NoWhenBranchMatchedException.
        switch (type) {
            case Mention:
                dataType = new Gson().fromJson(rawMetadata, ActivityFeedMetaData.Message.class);
                break;
            case TeamOnOffCall:
                dataType = new Gson().fromJson(rawMetadata, ActivityFeedMetaData.TeamMetaData.class);
                break;
            case WorkspaceJoined:
                dataType = new Gson().fromJson(rawMetadata, ActivityFeedMetaData.WorkspaceMetaData.class);
                break;
            case Unknown:
                // Unknown, which includes unrecognised type strings, decodes the metadata as
                // GeneralMetaData.
                dataType = new Gson().fromJson(rawMetadata, ActivityFeedMetaData.GeneralMetaData.class);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        kotlin.jvm.internal.Intrinsics.checkNotNull(id);
        kotlin.jvm.internal.Intrinsics.checkNotNull(userId);
        // Gson returns null for missing or JSON-null metadata, and this check rejects that.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dataType);
        return new ActivityFeedResponseModel(
                id,
                userId,
                type,
                dateTime,
                dataType
        );
    }
}

/*
 * Converts activity feed metadata to and from JSON through the shared JsonConfig.gson instance.
 * Reading parses the text twice: first into a JsonObject to find the type tag, then into the
 * concrete ActivityFeedMetaData subclass that the tag selects.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

import app.util3.JsonConfig;


import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaDataType;

public final class ActivityFeedMetaDataJson {

    /**
     * Serialises whatever runtime subclass item is, and passes the result through
     * requireNotNullConcat before returning it.
     */
    public static String toJson3(ActivityFeedMetaData item) {
        ConversationScreensKt.checkParameterNotNull(item, "item");
        String json = JsonConfig.gson.toJson(item);
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }

    /**
     * The input must be a JSON object. The tag is read before the full decode because Gson's
     * fromJson needs the target class up front.
     */
    public static ActivityFeedMetaData fromJson2(String string) {
        ConversationScreensKt.checkParameterNotNull(string, "string");
        Gson gson = JsonConfig.gson;
        JsonObject jsonObject = gson.fromJson(string, JsonObject.class);

        JsonElement typeElement = jsonObject.get("type");
        String typeName;
        ActivityFeedMetaDataType activityFeedMetaDataType;
        if (typeElement != null && (typeName = typeElement.getAsString()) != null) {
            // valueOf is case-sensitive and throws IllegalArgumentException for a name that is not
            // a constant, for example "team" instead of "Team".
            activityFeedMetaDataType = ActivityFeedMetaDataType.valueOf(typeName);
        } else {
            activityFeedMetaDataType = null;
        }
        // The "type" field picks the concrete metadata class; without it the general one is used.
        Class metaData;
        if (activityFeedMetaDataType != null) {
            switch (activityFeedMetaDataType) {
                case Message:
                    metaData = ActivityFeedMetaData.Message.class;
                    break;
                case Workspace:
                    metaData = ActivityFeedMetaData.WorkspaceMetaData.class;
                    break;
                case Team:
                    metaData = ActivityFeedMetaData.TeamMetaData.class;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            metaData = ActivityFeedMetaData.GeneralMetaData.class;
        }
        // Second parse of the same string into the chosen class; for example, "type":"Workspace"
        // decodes as WorkspaceMetaData.
        Object object = gson.fromJson(string, metaData);
        ConversationScreensKt.requireNotNullConcat(object, "fromJson(...)");
        return (ActivityFeedMetaData) object;
    }
}

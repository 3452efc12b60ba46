package app.network;

import X7.q_2;
import X7.r_2;

import app.activityfeed.sync.ActivityFeedItemType;

import app.util4.R2_2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import kotlin.NoWhenBranchMatchedException;

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;

/**
 * Builds an ActivityFeedResponseModel from one feed item; the class used for its metadata depends
 * on the item type.
 */
public final class ActivityFeedResponseAdapter implements q_2 {
    @Override // X7.q_2
    public final Object a(r_2 json) {
        ActivityFeedMetaData dataType;
        Nf.j_2 dateTime = null;
        Object result = null;

        JsonObject obj = null;
        // A null element raises JsonParseException; a non-object element raises
        // IllegalStateException first.
        if (json != null) {
            if (!(json instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + json);
            }
            obj = (JsonObject) json;
        }
        if (obj == null) {
            throw new JsonParseException("Expected JsonObject but received " + json);
        }
        String id = obj.k("id").e();

        String userId = obj.k("userId").e();

        ActivityFeedItemType type;
        // An unrecognised type name falls back to Unknown instead of failing the whole item.
        try {
            String rawType = obj.k("type").e();
            type = ActivityFeedItemType.valueOf(rawType);
        } catch (Exception e) {
            type = ActivityFeedItemType.Unknown;
        }

        String dateString = obj.k("timeStampUtc").e();

        H5.j_2.i(dateString);
        // An empty timestamp leaves dateTime null.
        if (dateString.length() != 0) {
            Object resultDate;
            try {
                // The pattern needs exactly three fractional digits and a literal Z suffix; any
                // other shape fails to parse.
                Pf.b_2 formatter = Pf.b_2.b("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                Nf.j_2 DEFAULT = Nf.j_2.c;
                resultDate = (Nf.j_2) formatter.c(dateString, Nf.j_2.e);
            } catch (Throwable ex) {
                resultDate = R2_2.f(ex);
            }
            // Only a value that is not an ob.e_2 is kept, so a parse failure also leaves dateTime
            // null.
            if (!(resultDate instanceof ob.e_2)) {
                result = resultDate;
            }
            dateTime = (Nf.j_2) result;
        }
        H5.j_2.i(dateTime);

        r_2 rawMetadata = obj.k("metadata");

        // Unknown items still have their metadata read as GeneralMetaData. A type with no case
        // here throws NoWhenBranchMatchedException.
        switch (type) {
            case Mention:
                dataType = new Gson().c(rawMetadata, ActivityFeedMetaData.Message.class);
                break;
            case TeamOnOffCall:
                dataType = new Gson().c(rawMetadata, ActivityFeedMetaData.TeamMetaData.class);
                break;
            case WorkspaceJoined:
                dataType = new Gson().c(rawMetadata, ActivityFeedMetaData.WorkspaceMetaData.class);
                break;
            case Unknown:
                dataType = new Gson().c(rawMetadata, ActivityFeedMetaData.GeneralMetaData.class);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        H5.j_2.i(id);
        H5.j_2.i(userId);
        H5.j_2.i(dataType);
        return new ActivityFeedResponseModel(
                id,
                userId,
                type,
                dateTime,
                dataType
        );
    }
}

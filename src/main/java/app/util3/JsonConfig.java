package app.util3;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.data.UpdateAction;
import app.network.ActivityFeedResponseAdapter;
import app.network.UpperCaseEnumAdapter;
import app.network.UserInfoDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public abstract class JsonConfig {

    /**
     * Built once when the class loads; every adapter must be registered before the builder creates
     * it.
     */
    public static final Gson gson;

    static {
        // Configure Gson builder
        final GsonBuilder gsonBuilder = new GsonBuilder();

        // Set date format pattern after checking that it is valid
        try {
            // The instance is discarded; constructing it only validates the pattern, so a
            // malformed pattern fails class initialisation with a clear message.
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' is not valid", e);
        }
        // This pattern is assigned only after the check above has passed.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        // Register type adapters for the date types
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        gsonBuilder.registerTypeAdapter(LocalDate.class, new DateTimeAdapter());
        gsonBuilder.registerTypeAdapter(LocalDateTime.class, new LocalDateAdapter());

        // Register custom deserializer for user info
        gsonBuilder.registerTypeAdapter(UserInfo.class, new UserInfoDeserializer());

        // Register custom adapter for activity feed response
        gsonBuilder.registerTypeAdapter(ActivityFeedResponseModel.class, new ActivityFeedResponseAdapter());

        // Register adapter for update actions
        gsonBuilder.registerTypeAdapter(UpdateAction.class, new UpperCaseEnumAdapter());

        // Create Gson instance
        gson = gsonBuilder.create();
    }

    /**
     * Parses json into an object of the given type with the shared gson; malformed json gives
     * null instead of throwing.
     */
    public static <T> T fromJson(Class<T> type, String json) {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }
}

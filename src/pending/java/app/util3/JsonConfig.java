package app.util3;

import Nf.h_2;
import Nf.j_2;

import X7.o_2;

import app.data.UpdateAction;
import app.network.ActivityFeedResponseAdapter;
import app.network.UpperCaseEnumAdapter;
import app.network.UserInfoDeserializer;

import com.google.gson.Gson;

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
        final o_2 gsonBuilder = new o_2();

        // Set date format pattern after checking that it is valid
        try {
            // The instance is discarded; constructing it only validates the pattern, so a
            // malformed pattern fails class initialisation with a clear message.
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' is not valid", e);
        }
        // This pattern is assigned only after the check above has passed.
        gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        // Register type adapters for the date types
        gsonBuilder.b(Date.class, new DateTypeAdapter());
        gsonBuilder.b(h_2.class, new DateTimeAdapter());
        gsonBuilder.b(j_2.class, new LocalDateAdapter());

        // Register custom deserializer for user info
        gsonBuilder.b(UserInfo.class, new UserInfoDeserializer());

        // Register custom adapter for activity feed response
        gsonBuilder.b(ActivityFeedResponseModel.class, new ActivityFeedResponseAdapter());

        // Register adapter for update actions
        gsonBuilder.b(UpdateAction.class, new UpperCaseEnumAdapter());

        // Create Gson instance
        gson = gsonBuilder.a();
    }
}

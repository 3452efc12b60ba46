/*
 * Parses hand-built activity feed JSON with the shared Gson from JsonConfig and checks the type,
 * timestamp and metadata class it yields. item wraps a type, a timestamp and a raw metadata object
 * into one feed entry, and USER supplies the nested user object. The tests cover a Mention, a type
 * the enum does not name, and a timestamp without fractional seconds.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.activityfeed.sync.ActivityFeedItemType;
import com.google.gson.Gson;
import app.util3.JsonConfig;
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;
import org.junit.Test;
import org.threeten.bp.LocalDateTime;

/** Activity feed items as the app's Gson (JsonConfig) reads them. */
public class ActivityFeedResponseAdapterTest {
    private final Gson gson = JsonConfig.gson;

    /**
     * metadata is inserted without quotes, so it must already be a JSON object; type and time are
     * quoted.
     */
    private static String item(String type, String time, String metadata) {
        return "{\"id\":\"f1\",\"userId\":\"u1\",\"type\":\"" + type + "\",\"timeStampUtc\":\"" + time
                + "\",\"metadata\":" + metadata + "}";
    }

    private static final String USER = "{\"id\":\"u2\",\"firstName\":\"Ana\"}";

    @Test
    public void mentionCarriesItsConversationAndTime() {
        String metadata = "{\"id\":\"m1\",\"name\":\"Ward 3\",\"content\":\"@you\",\"user\":" + USER
                + ",\"type\":\"Message\",\"marker\":\"k\",\"read\":true,\"conversationType\":\"Group\","
                + "\"conversationId\":\"c9\"}";
        ActivityFeedResponseModel model = gson.fromJson(
                item("Mention", "2024-03-05T10:20:30.456Z", metadata), ActivityFeedResponseModel.class);

        assertEquals(ActivityFeedItemType.Mention, model.getType());
        // The ".456Z" fraction becomes 456_000_000 nanoseconds, and the clock fields are kept as
        // written in a LocalDateTime.
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 20, 30, 456_000_000), model.getTimeStampUtc());
        // For a Mention the metadata is read as the Message subtype, so this cast succeeds.
        ActivityFeedMetaData.Message message = (ActivityFeedMetaData.Message) model.getMetadata();
        assertEquals("c9", message.getConversationId());
        assertTrue(message.getRead());
    }

    @Test
    public void unknownTypeFallsBackToGeneralMetadata() {
        String metadata = "{\"id\":\"x\",\"name\":\"n\",\"content\":\"c\",\"user\":" + USER + ",\"type\":\"Team\"}";
        ActivityFeedResponseModel model = gson.fromJson(
                item("SomethingNew", "2024-03-05T10:20:30.000Z", metadata), ActivityFeedResponseModel.class);

        // "SomethingNew" matches no enum constant and maps to Unknown.
        assertEquals(ActivityFeedItemType.Unknown, model.getType());
        // The metadata, whose own type field is Team, still lands in GeneralMetaData.
        assertTrue(model.getMetadata() instanceof ActivityFeedMetaData.GeneralMetaData);
    }

    /**
     * Parsing "10:20:30Z" without milliseconds ends in a NullPointerException instead of a value.
     */
    @Test(expected = NullPointerException.class)
    public void timestampWithoutMillisecondsIsRejected() {
        gson.fromJson(item("Unknown", "2024-03-05T10:20:30Z", "{}"), ActivityFeedResponseModel.class);
    }
}

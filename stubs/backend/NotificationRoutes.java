// Stand-in for the app's backend (see Backend): the notification routes. The notifications waiting
// for the signed-in user's device (api/Notifications, each with its message) and the device's
// confirmation of their delivery, and the presence the app reports through the hub (UpdateUserStatus)
// and reads back (api/user/{userId}/presence). The device's push token is registered by AccountRoutes
// (api/UserDevices).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Date;
import java.util.List;

final class NotificationRoutes {
    private final Store store;

    NotificationRoutes(Backend backend) {
        this.store = backend.store;
        // The user's undelivered notifications; with Uid, the one a push named is listed too (the
        // device confirms that one as the push arrives, before it asks for the list).
        backend.onUser("GET", "api/Notifications", call -> {
            String uid = call.query("Uid");
            List<Store.Notification> found = store.undelivered(call.account.userId);
            for (Store.Notification notification : store.notifications) {
                if (notification.uid.equals(uid) && notification.userId.equals(call.account.userId) && !found.contains(notification)) {
                    found.add(0, notification);
                }
            }
            JsonArray answer = new JsonArray();
            for (Store.Notification notification : found) {
                answer.add(notification(notification));
            }
            return Backend.ok(answer);
        });
        backend.onUser("PATCH", "api/notifications", call -> {
            for (JsonElement element : call.json().getAsJsonArray()) {
                String uid = Backend.string(element.getAsJsonObject(), "uid");
                for (Store.Notification notification : store.notifications) {
                    if (notification.uid.equals(uid) && notification.userId.equals(call.account.userId) && notification.deliveredOn == null) {
                        notification.deliveredOn = new Date();
                    }
                }
            }
            return Backend.ok();
        });
        backend.onUser("GET", "api/user/{userId}/presence", call -> {
            Date seen = store.presence.get(call.param("userId"));
            if (seen == null) {
                return Backend.error(404, "No presence reported.");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", call.param("userId"));
            answer.addProperty("updatedOnUtc", Backend.utc(seen));
            return Backend.ok(answer);
        });
        backend.hub.on("UpdateUserStatus", (userId, arguments) -> store.presence.put(userId, new Date()));
    }

    /** A notification as the app's NotificationResponseModel reads it. */
    private static JsonObject notification(Store.Notification notification) {
        JsonObject json = new JsonObject();
        json.addProperty("type", notification.type);
        json.addProperty("messageId", notification.messageId);
        json.addProperty("conversationId", notification.conversationId);
        json.addProperty("uid", notification.uid);
        json.addProperty("title", notification.title);
        json.addProperty("text", notification.text);
        json.addProperty("conversationDescription", notification.conversationDescription);
        json.addProperty("userId", notification.userId);
        json.add("message", notification.message);
        json.addProperty("isSilent", notification.silent);
        return json;
    }
}

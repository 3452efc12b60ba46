// Stand-in for the app's backend (see Backend): the notification routes. The notifications waiting
// for the signed-in user's device (api/Notifications, each with its message) and the device's
// confirmation of their delivery, the user's activity feed (api/v2/activities), and the presence the
// app reports through the hub (UpdateUserStatus) and reads back (api/user/{userId}/presence). The
// device's push token is registered by AccountRoutes (api/UserDevices).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Date;
import java.util.List;

final class NotificationRoutes {
    private static final int PAGE_SIZE = 20;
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
        // The same report over REST, when the hub call failed.
        backend.onUser("POST", "api/Account/Presence", call -> {
            store.presence.put(call.account.userId, new Date());
            return Backend.ok();
        });
        // The user's activity feed, newest first, a page at a time: the page's Token is the index
        // of its first item; nextPageUri names the next page's.
        backend.onUser("GET", "api/v2/activities", call -> {
            List<JsonObject> feed = new java.util.ArrayList<>(store.activities.getOrDefault(call.account.userId, List.of()));
            java.util.Collections.reverse(feed);
            int from = call.query("Token", 0);
            int to = Math.min(feed.size(), from + PAGE_SIZE);
            JsonArray data = new JsonArray();
            for (JsonObject item : feed.subList(Math.min(from, to), to)) {
                data.add(item);
            }
            JsonObject page = new JsonObject();
            page.addProperty("previousPageUri", from > 0 ? "api/v2/activities?Token=" + Math.max(0, from - PAGE_SIZE) : null);
            page.addProperty("nextPageUri", to < feed.size() ? "api/v2/activities?Token=" + to : null);
            page.addProperty("hasNext", to < feed.size());
            page.addProperty("hasPrevious", from > 0);
            page.addProperty("pageSize", PAGE_SIZE);
            page.add("data", data);
            return Backend.ok(page);
        });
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

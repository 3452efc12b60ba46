// Stand-in for the app's backend (see Backend): the contacts and connections routes. A user asks
// another to connect; the request is listed to the one asked (api/connections), who accepts or
// declines it; accepted connections make the two users each other's contacts (api/v2/contacts,
// which AccountRoutes lists). Users are found by name (api/Contacts) and read by id (SettingsRoutes' api/v2/users
// answers with the connection and blocks between them); colleagues are invited by e-mail or phone (api/v2/user/invite;
// to a workspace, api/v2/workspaces/{id}/invite) or with the user's invitation link (api/v2/user/invitation); the
// participant picker's suggestions (api/v2/users/suggestions). Data is kept in the Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class ContactRoutes {
    private final Backend backend;
    private final Store store;

    ContactRoutes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;

        // People the picker suggests (SuggestedContact): those the user chats with, then workspace colleagues.
        backend.onUser("GET", "api/v2/users/suggestions", call -> {
            Map<String, String> found = new java.util.LinkedHashMap<>();
            for (Store.Conversation conversation : store.conversations.values()) {
                Store.Member me = conversation.member(call.account.userId);
                if (me != null && me.leftOn == null) {
                    conversation.members().forEach(member -> found.putIfAbsent(member.userId, "Chat"));
                }
            }
            for (Store.Account account : store.accounts()) {
                for (JsonObject membership : account.workspaces) {
                    String workspaceId = Backend.string(membership.getAsJsonObject("workspace"), "id");
                    boolean shared = call.account.workspaces.stream()
                            .anyMatch(mine -> workspaceId != null && workspaceId.equals(Backend.string(mine.getAsJsonObject("workspace"), "id")));
                    if (shared) {
                        found.putIfAbsent(account.userId, "Colleagues");
                    }
                }
            }
            found.remove(call.account.userId);
            JsonArray answer = new JsonArray();
            found.forEach((userId, type) -> {
                Store.Account account = store.account(userId);
                if (account != null) {
                    JsonObject suggestion = AccountRoutes.profile(account);
                    suggestion.addProperty("type", type);
                    suggestion.addProperty("identityVerified", false);
                    suggestion.addProperty("professionVerified", false);
                    suggestion.addProperty("workspaceVerified", false);
                    answer.add(suggestion);
                }
            });
            return Backend.ok(answer);
        });
        backend.onUser("GET", "api/connections", call -> {
            List<JsonObject> requests = new ArrayList<>();
            for (Store.Connection connection : store.connections.values()) {
                if (connection.userId.equals(call.account.userId) && "Pending".equals(connection.state)) {
                    requests.add(contact(store, store.account(connection.createdBy), call.account));
                }
            }
            return Backend.ok(Backend.page(requests, call));
        });
        backend.onUser("POST", "api/connections", call -> {
            Store.Account other = store.account(call.string("userId"));
            if (other == null || other == call.account) {
                return Backend.error(404, "There is no such user.");
            }
            store.connect(call.account.userId, other.userId);
            return Backend.ok(contact(store, other, call.account));
        });
        backend.onUser("PATCH", "api/connections/{connectionId}", call -> {
            Store.Connection connection = store.connections.get(call.param("connectionId"));
            if (connection == null || !connection.userId.equals(call.account.userId)) {
                return Backend.error(404, "There is no such connection request.");
            }
            for (JsonElement operation : call.json().getAsJsonArray()) {
                JsonObject patch = operation.getAsJsonObject();
                if ("/State".equalsIgnoreCase(Backend.string(patch, "path"))) {
                    store.setState(connection, Backend.string(patch, "value"));
                }
            }
            return Backend.ok(contact(store, store.account(connection.createdBy), call.account));
        });
        backend.onUser("DELETE", "api/connections/{connectionId}", call -> {
            Store.Connection connection = store.connections.get(call.param("connectionId"));
            if (connection == null || (!connection.userId.equals(call.account.userId) && !connection.createdBy.equals(call.account.userId))) {
                return Backend.error(404, "There is no such connection.");
            }
            store.disconnect(connection);
            return Backend.ok();
        });
        backend.onUser("GET", "api/Account/ConnectionRequests/status", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("connectionRequestSeen", requestsSeen(call.account));
            return Backend.ok(answer);
        });
        backend.onUser("POST", "api/Account/ConnectionRequests/status", call -> {
            store.requestsSeen.put(call.account.userId, new Date());
            return Backend.ok();
        });
        backend.onUser("GET", "api/v2/user/seenStatuses", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("activityFeedSeen", true);
            answer.addProperty("connectionRequestSeen", requestsSeen(call.account));
            return Backend.ok(answer);
        });
        backend.onUser("PUT", "api/v2/user/seenStatuses", call -> {
            JsonObject seen = call.json().getAsJsonObject();
            if (seen.has("connectionRequestSeen") && seen.get("connectionRequestSeen").getAsBoolean()) {
                store.requestsSeen.put(call.account.userId, new Date());
            }
            return Backend.ok();
        });
        backend.onUser("GET", "api/Contacts", this::findContacts);
        backend.onUser("POST", "api/v2/user/invitation", call -> Backend.ok(invitation(backend, call.account)));
        backend.onUser("POST", "api/v2/user/invite", call -> invite(call, call.account.userId));
        backend.onUser("POST", "api/v2/workspaces/{workspaceId}/invite", call -> invite(call, call.param("workspaceId")));
    }

    /** The user's own invitation link (InvitationResponseModel), as the invitation route and the user's profile give it. */
    static JsonObject invitation(Backend backend, Store.Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("uri", backend.url() + "invite/" + account.userId);
        answer.addProperty("allowAll", true);
        return answer;
    }

    /** Records the addresses invited (InviteColleaguesRequest) under [key]: the inviting user's id or the workspace's. */
    private okhttp3.mockwebserver.MockResponse invite(Backend.Call call, String key) {
        List<String> invited = store.invited.computeIfAbsent(key, id -> new CopyOnWriteArrayList<>());
        for (JsonElement element : call.json().getAsJsonObject().getAsJsonArray("contacts")) {
            JsonObject contact = element.getAsJsonObject();
            for (String list : new String[]{"userEmails", "phoneNumbers"}) {
                if (contact.has(list)) {
                    contact.getAsJsonArray(list).forEach(address -> invited.add(address.getAsString()));
                }
            }
        }
        return Backend.ok();
    }

    /**
     * api/Contacts: the users (other than the caller) whose full name contains FullName, or whose workspace
     * membership's position (Position) or department name (Department) contains the text; a membership's
     * match carries its workspace (CompanyContactResponseModel). Shaped as the app's NetworkResponse.
     */
    private okhttp3.mockwebserver.MockResponse findContacts(Backend.Call call) {
        String name = call.query("FullName");
        String position = call.query("Position");
        String department = call.query("Department");
        JsonArray found = new JsonArray();
        for (Store.Account account : store.accounts()) {
            if (account == call.account) {
                continue;
            }
            if (name != null && contains(account.firstName + " " + account.lastName, name)) {
                found.add(contact(store, account, call.account));
                continue;
            }
            for (JsonObject membership : account.workspaces) {
                JsonObject departmentOf = membership.has("department") && membership.get("department").isJsonObject()
                        ? membership.getAsJsonObject("department") : null;
                String positionHeld = Backend.string(membership, "position");
                if ((position != null && contains(positionHeld, position))
                        || (department != null && contains(Backend.string(departmentOf, "name"), department))) {
                    JsonObject contact = contact(store, account, call.account);
                    JsonObject workspace = membership.getAsJsonObject("workspace");
                    contact.addProperty("companyName", Backend.string(workspace, "name"));
                    contact.addProperty("companyId", Backend.string(workspace, "id"));
                    contact.addProperty("department", Backend.string(departmentOf, "name"));
                    contact.addProperty("departmentId", Backend.string(departmentOf, "id"));
                    contact.addProperty("position", positionHeld);
                    contact.addProperty("isTrimmed", false);
                    found.add(contact);
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        answer.addProperty("total", found.size());
        return Backend.ok(answer);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private boolean requestsSeen(Store.Account account) {
        Date seen = store.requestsSeen.get(account.userId);
        for (Store.Connection connection : store.connections.values()) {
            if (connection.userId.equals(account.userId) && "Pending".equals(connection.state)
                    && (seen == null || connection.lastModifiedOn.after(seen))) {
                return false;
            }
        }
        return true;
    }

    /** [account] as [me] sees it (ContactResponseModel): the profile with the connection and blocks between them. */
    static JsonObject contact(Store store, Store.Account account, Store.Account me) {
        JsonObject contact = AccountRoutes.profile(account);
        Store.Connection connection = store.connectionBetween(me.userId, account.userId);
        if (connection != null) {
            JsonObject shaped = new JsonObject();
            shaped.addProperty("id", connection.id);
            shaped.addProperty("userId", connection.userId);
            shaped.addProperty("createdBy", connection.createdBy);
            shaped.addProperty("lastModifiedOnUtc", Backend.utc(connection.lastModifiedOn));
            shaped.addProperty("state", connection.state);
            contact.add("connection", shaped);
        }
        Store.Account[][] sides = {{me, account}, {account, me}};
        for (Store.Account[] side : sides) {
            String blockId = blockOf(side[0], side[1].userId);
            if (blockId != null) {
                JsonObject block = new JsonObject();
                block.addProperty("id", blockId);
                block.addProperty("isBlocked", true);
                block.addProperty("lastModifiedOnUtc", Backend.utc(new Date()));
                contact.add(side[0] == me ? "blockedByMe" : "blockedMe", block);
            }
        }
        return contact;
    }

    /** The id of [blocker]'s block of [blocked] (SettingsRoutes keeps them), or null. */
    static String blockOf(Store.Account blocker, String blocked) {
        for (Map.Entry<String, String> block : blocker.blocks.entrySet()) {
            if (block.getValue().equals(blocked)) {
                return block.getKey();
            }
        }
        return null;
    }
}

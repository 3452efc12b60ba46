// Stand-in for the app's backend (see Backend): the conversation routes. The signed-in user's
// conversations (listed, searched, read one by one), their messages (read by count before/after a
// time or around a marker, sent as text, media or patient files, statuses set), and the user's own
// settings of a conversation (read mark, mute, pin, hide, leave). What changes reaches the other
// members' connections through the hub: new and changed messages on onMessageUpdates (statuses
// included, which is how a read is told), mute and pin on their own events.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import okhttp3.mockwebserver.MockResponse;

final class ConversationRoutes {
    /** Far enough ahead to stand for "muted until unmuted" (a mute interval of -1). */
    private static final long INDEFINITELY = 100L * 365 * 24 * 3600 * 1000;

    private final Backend backend;
    private final Store store;
    private final Hub hub;

    ConversationRoutes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        this.hub = backend.hub;
        backend.onUser("GET", "api/v2/Conversations", this::list);
        backend.onUser("POST", "api/Conversations", this::create);
        backend.onUser("POST", "api/Conversations/{conversationId}/Participants", call -> participants(call, true));
        backend.onUser("DELETE", "api/Conversations/{conversationId}/Participants", call -> participants(call, false));
        backend.onUser("POST", "api/Conversations/{conversationId}/Participants/Roles", call -> {
            Store.Conversation conversation = administered(call);
            if (conversation == null) {
                return Backend.error(403, "Only an administrator changes roles.");
            }
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject request = element.getAsJsonObject();
                Store.Member member = conversation.member(Backend.string(request, "userId"));
                String role = Backend.string(request, "role");
                if (member != null && member.leftOn == null && role != null) {
                    member.role = role;
                }
            }
            conversation.lastModifiedOn = new Date();
            return Backend.ok(conversation(conversation, call.account.userId));
        });
        // The join link: made by an administrator (or by anyone when everyone may invite), its "everyone
        // may invite" set by an administrator, and reset (the old link stops working).
        backend.onUser("POST", "api/v2/conversations/{conversationId}/invitation", call -> {
            Store.Conversation conversation = member(call);
            if (conversation == null || administered(call) == null && !conversation.invitationAllowAll) {
                return Backend.error(403, "Only an administrator makes the invite link.");
            }
            if (conversation.invitationId == null) {
                renewInvitation(conversation, call.account.userId);
            }
            return Backend.ok(invitation(conversation));
        });
        backend.onUser("PUT", "api/v2/conversations/{conversationId}/invitation", call -> {
            Store.Conversation conversation = administered(call);
            if (conversation == null) {
                return Backend.error(403, "Only an administrator changes the invite link.");
            }
            conversation.invitationAllowAll = call.json().getAsJsonObject().get("allowAll").getAsBoolean();
            if (conversation.invitationId == null) {
                renewInvitation(conversation, call.account.userId);
            }
            conversation.lastModifiedOn = new Date();
            return Backend.ok(invitation(conversation));
        });
        // A workspace's link is left to the workspace routes (null answers pass it on).
        backend.onUser("POST", "api/v2/invitations/{invitationId}/reset", call -> {
            Store.Invitation old = store.invitations.get(call.param("invitationId"));
            Store.Conversation conversation = old == null ? null : store.conversationOf(old.resourceId, call.account.userId);
            if (conversation == null) {
                return null;
            }
            Store.Member me = conversation.member(call.account.userId);
            if (me.leftOn != null || !"Administrator".equals(me.role)) {
                return Backend.error(403, "Only an administrator resets the invite link.");
            }
            renewInvitation(conversation, call.account.userId);
            JsonObject answer = new JsonObject();
            answer.addProperty("invitationUri", invitation(conversation).get("uri").getAsString());
            return Backend.ok(answer);
        });
        backend.onUser("GET", "api/Conversations/{conversationId}", call -> {
            Store.Conversation conversation = own(call);
            return conversation == null ? notFound() : Backend.ok(conversation(conversation, call.account.userId));
        });
        // A conversation's patient (a case's) and name, edited (ConversationUpdateRequest); the conversation answered.
        backend.onUser("PATCH", "api/Conversations/{conversationId}", call -> {
            Store.Conversation conversation = own(call);
            if (conversation == null) {
                return notFound();
            }
            JsonObject request = call.json().getAsJsonObject();
            if (request.has("patientData") && request.get("patientData").isJsonObject()) {
                conversation.patientData = request.getAsJsonObject("patientData");
            }
            if (Backend.string(request, "name") != null) {
                conversation.name = Backend.string(request, "name");
            }
            return Backend.ok(conversation(conversation, call.account.userId));
        });
        backend.onUser("GET", "api/Conversations/{conversationId}/Messages", this::messages);
        backend.onUser("GET", "api/Conversations/{conversationId}/GetMessage/{marker}", call -> {
            Store.Conversation conversation = own(call);
            Store.Message message = conversation == null ? null : conversation.message(call.param("marker"));
            return message == null ? notFound() : Backend.ok(message(conversation, message));
        });
        backend.onUser("GET", "api/v2/conversations/{conversationId}/messages/{messageId}", call -> {
            Store.Conversation conversation = own(call);
            Store.Message message = conversation == null ? null : conversation.message(call.param("messageId"));
            return message == null ? notFound() : Backend.ok(message(conversation, message));
        });
        // The sender deletes their own message: it is kept, marked deleted, for every member's sync.
        backend.onUser("DELETE", "api/v2/conversations/{conversationId}/messages/{messageId}", call -> {
            Store.Conversation conversation = member(call);
            Store.Message message = conversation == null ? null : conversation.message(call.param("messageId"));
            if (message == null) {
                return notFound();
            }
            if (!call.account.userId.equals(message.sentBy)) {
                return Backend.error(403, "Only the sender deletes a message.");
            }
            if (message.deletedOn == null) {
                message.deletedOn = new Date();
                message.deletedBy = call.account.userId;
                conversation.lastModifiedOn = new Date();
                tellOthers(conversation, call.account.userId, message);
            }
            return Backend.ok();
        });
        backend.onUser("POST", "api/Conversations/{conversationId}/SendMessage", call -> {
            Store.Conversation conversation = member(call);
            if (conversation == null) {
                return notFound();
            }
            JsonObject request = call.json().getAsJsonObject();
            String content = Backend.string(request, "content");
            if (content == null || content.trim().isEmpty()) {
                return Backend.error(400, "A message needs some text.");
            }
            Store.Message message = send(call, conversation, request, null);
            return Backend.ok(message(conversation, message));
        });
        backend.onUser("POST", "api/v2/Conversations/{conversationId}/media/send", call -> sendAll(call, "Photo"));
        backend.onUser("POST", "api/Conversations/{conversationId}/SendPatientFile", call -> sendAll(call, "PatientFile"));
        backend.onUser("POST", "api/Conversations/{conversationId}/UpdateMessageStatuses", this::updateStatuses);
        backend.onUser("POST", "api/Conversations/ClearUnread", call -> {
            List<Store.Conversation> changed = new ArrayList<>();
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject request = element.getAsJsonObject();
                Store.Conversation conversation = store.conversationOf(Backend.string(request, "conversationId"), call.account.userId);
                if (conversation != null) {
                    Date readTo = date(Backend.string(request, "asReadToUtc"));
                    Store.Member member = conversation.member(call.account.userId);
                    member.asReadTo = readTo == null ? new Date() : readTo;
                    conversation.lastModifiedOn = new Date();
                    changed.add(conversation);
                }
            }
            return Backend.ok(conversations(changed, call.account.userId));
        });
        backend.onUser("POST", "api/conversations/mute", call -> {
            List<Store.Conversation> changed = new ArrayList<>();
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject request = element.getAsJsonObject();
                Store.Conversation conversation = store.conversationOf(Backend.string(request, "ConversationId"), call.account.userId);
                if (conversation != null) {
                    int minutes = request.get("MuteInterval").getAsInt();
                    Store.Member member = conversation.member(call.account.userId);
                    member.mutedTo = minutes == 0 ? null
                            : new Date(System.currentTimeMillis() + (minutes < 0 ? INDEFINITELY : minutes * 60_000L));
                    conversation.lastModifiedOn = new Date();
                    changed.add(conversation);
                    JsonObject event = new JsonObject();
                    event.addProperty("conversationId", conversation.id);
                    event.addProperty("mutedToUtc", member.mutedTo == null ? null : Backend.utc(member.mutedTo));
                    hub.sendToUser(call.account.userId, "onConversationMuteUpdated", event);
                }
            }
            return Backend.ok(conversations(changed, call.account.userId));
        });
        backend.onUser("POST", "api/v2/conversations/{conversationId}/pin", call -> pin(call, true));
        backend.onUser("POST", "api/v2/conversations/{conversationId}/unpin", call -> pin(call, false));
        backend.onUser("POST", "api/Conversations/{conversationId}/Hide", call -> {
            Store.Conversation conversation = own(call);
            if (conversation == null) {
                return notFound();
            }
            conversation.member(call.account.userId).hidden = true;
            conversation.lastModifiedOn = new Date();
            return Backend.ok();
        });
        backend.onUser("POST", "api/Conversations/{conversationId}/Leave", call -> {
            Store.Conversation conversation = member(call);
            if (conversation == null) {
                return notFound();
            }
            conversation.member(call.account.userId).leftOn = new Date();
            Store.Message left = store.post(conversation, call.account.userId, "", null, null, null, "ParticipantLeft");
            tellOthers(conversation, call.account.userId, left);
            return Backend.ok(conversation(conversation, call.account.userId));
        });
    }

    /**
     * A new conversation (ConversationRequest) under the id the app gave it: the user is its
     * administrator, the other participants its members, a case or an external chat keeps its patient (an external chat sent again by its administrator takes the edited details).
     */
    private MockResponse create(Backend.Call call) {
        JsonObject request = call.json().getAsJsonObject();
        String name = Backend.string(request, "name");
        String type = Backend.string(request, "type");
        if (type == null) {
            return Backend.error(400, "A conversation needs a type.");
        }
        List<String> others = new ArrayList<>();
        JsonElement participants = request.get("participants");
        if (participants != null && participants.isJsonArray()) {
            for (JsonElement element : participants.getAsJsonArray()) {
                String userId = Backend.string(element.getAsJsonObject(), "userId");
                if (userId != null && !userId.equals(call.account.userId) && store.account(userId) != null && !others.contains(userId)) {
                    others.add(userId);
                }
            }
        }
        String id = Backend.string(request, "id");
        JsonElement patient = request.get("patientData");
        Store.Conversation existing = id == null ? null : store.conversations.get(id);
        if (existing != null && "External".equals(existing.type) && "External".equals(type) && patient != null && patient.isJsonObject()
                && administered(existing, call.account.userId)) {
            // An external chat sent again by its administrator: the external user's details edited.
            existing.patientData = patient.getAsJsonObject();
            existing.lastModifiedOn = new Date();
            return Backend.ok(conversation(existing, call.account.userId));
        }
        if (existing != null) {
            return Backend.error(409, "That conversation exists.");
        }
        Store.Conversation conversation = store.newConversationWithId(id == null ? java.util.UUID.randomUUID().toString() : id,
                type, name, call.account.userId, others.toArray(new String[0]));
        if (("Case".equals(type) || "External".equals(type)) && patient != null && patient.isJsonObject()) {
            conversation.patientData = patient.getAsJsonObject();
        }
        return Backend.ok(conversation(conversation, call.account.userId));
    }

    /** A new join link for the conversation; the one before (if any) stops working. */
    private void renewInvitation(Store.Conversation conversation, String userId) {
        Store.Invitation old = conversation.invitationId == null ? null : store.invitations.get(conversation.invitationId);
        if (old != null) {
            old.active = false;
        }
        Store.Invitation invitation = new Store.Invitation("ConversationJoin", conversation.id, userId);
        store.invitations.put(invitation.id, invitation);
        conversation.invitationId = invitation.id;
    }

    /** The conversation's join link as InvitationResponseModel reads it (the code is the invitation's id). */
    private JsonObject invitation(Store.Conversation conversation) {
        JsonObject answer = new JsonObject();
        answer.addProperty("uri", conversation.invitationId == null ? null : backend.url() + "conversation?code=" + conversation.invitationId);
        answer.addProperty("allowAll", conversation.invitationAllowAll);
        return answer;
    }

    /** The conversation of the path when the user is one of its administrators still in it, else null. */
    private Store.Conversation administered(Backend.Call call) {
        Store.Conversation conversation = member(call);
        return conversation != null && administered(conversation, call.account.userId) ? conversation : null;
    }

    /** Whether the user is one of the conversation's administrators still in it. */
    private static boolean administered(Store.Conversation conversation, String userId) {
        Store.Member me = conversation.member(userId);
        return me != null && me.leftOn == null && "Administrator".equals(me.role);
    }

    /**
     * An administrator adds users (known accounts; one who left joins again) or removes members (they
     * leave the conversation now, as a leave does).
     */
    private MockResponse participants(Backend.Call call, boolean add) {
        Store.Conversation conversation = administered(call);
        if (conversation == null) {
            return Backend.error(403, "Only an administrator changes the participants.");
        }
        for (JsonElement element : call.json().getAsJsonArray()) {
            String userId = Backend.string(element.getAsJsonObject(), "userId");
            if (userId == null || userId.equals(call.account.userId) || store.account(userId) == null) {
                continue;
            }
            synchronized (conversation) {
                Store.Member member = conversation.members.get(userId);
                if (add && (member == null || member.leftOn != null)) {
                    conversation.members.put(userId, new Store.Member(userId));
                } else if (!add && member != null && member.leftOn == null) {
                    member.leftOn = new Date();
                }
            }
        }
        conversation.lastModifiedOn = new Date();
        return Backend.ok(conversation(conversation, call.account.userId));
    }

    /** The user's conversations, one page: changed since Since, external or not, pinned only, or matching Search. */
    private MockResponse list(Backend.Call call) {
        String userId = call.account.userId;
        Date since = date(call.query("Since"));
        String isExternal = call.query("IsExternal");
        String search = call.query("Search");
        boolean pinnedOnly = "pinnedOnly".equalsIgnoreCase(call.query("pinnedMode"));
        List<Store.Conversation> found = new ArrayList<>();
        for (Store.Conversation conversation : store.conversations.values()) {
            Store.Member member = conversation.member(userId);
            if (member == null
                    || since != null && conversation.lastModifiedOn.before(since)
                    || isExternal != null && Boolean.parseBoolean(isExternal) != "External".equals(conversation.type)
                    || pinnedOnly && member.pinnedOn == null
                    || search != null && !search.isEmpty() && !matches(conversation, userId, search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            found.add(conversation);
        }
        found.sort(Comparator.comparing((Store.Conversation conversation) -> conversation.lastModifiedOn).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Store.Conversation conversation : found) {
            items.add(conversation(conversation, userId));
        }
        return Backend.ok(Backend.page(items, call));
    }

    /** A search hits the conversation's name, a member's name or a message's text. */
    private boolean matches(Store.Conversation conversation, String userId, String search) {
        if (conversation.name != null && conversation.name.toLowerCase(Locale.ROOT).contains(search)) {
            return true;
        }
        for (Store.Member member : conversation.members()) {
            Store.Account account = store.account(member.userId);
            if (!member.userId.equals(userId) && account != null
                    && (account.firstName + " " + account.lastName).toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        for (Store.Message message : conversation.messages) {
            if (message.content != null && message.content.toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Messages oldest first: around Marker (Count on each side), else the Count newest before Before,
     * the Count oldest after After, or the Count newest.
     */
    private MockResponse messages(Backend.Call call) {
        Store.Conversation conversation = own(call);
        if (conversation == null) {
            return notFound();
        }
        int count = call.query("Count", 20);
        Date before = date(call.query("Before"));
        Date after = date(call.query("After"));
        String marker = call.query("Marker");
        List<Store.Message> all = new ArrayList<>(conversation.messages);
        Store.Member member = conversation.member(call.account.userId);
        if (member.leftOn != null) {
            all.removeIf(message -> message.sentOn.after(member.leftOn));
        }
        all.sort(Comparator.comparing(message -> message.sentOn));
        List<Store.Message> page;
        Store.Message around = marker == null ? null : conversation.message(marker);
        if (around != null) {
            int at = all.indexOf(around);
            page = all.subList(Math.max(0, at - count), Math.min(all.size(), at + count + 1));
        } else {
            List<Store.Message> within = new ArrayList<>();
            for (Store.Message message : all) {
                if ((before == null || message.sentOn.before(before)) && (after == null || message.sentOn.after(after))) {
                    within.add(message);
                }
            }
            page = before == null && after != null ? within.subList(0, Math.min(count, within.size()))
                    : within.subList(Math.max(0, within.size() - count), within.size());
        }
        JsonArray answer = new JsonArray();
        for (Store.Message message : page) {
            answer.add(message(conversation, message));
        }
        return Backend.ok(answer);
    }

    /** Media or patient-file messages, one per request in the list. */
    private MockResponse sendAll(Backend.Call call, String type) {
        Store.Conversation conversation = member(call);
        if (conversation == null) {
            return notFound();
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : call.json().getAsJsonArray()) {
            Store.Message message = send(call, conversation, element.getAsJsonObject(), type);
            answer.add(message(conversation, message));
        }
        return Backend.ok(answer);
    }

    private Store.Message send(Backend.Call call, Store.Conversation conversation, JsonObject request, String type) {
        String content = Backend.string(request, "content");
        Store.Message message = store.post(conversation, call.account.userId, content == null ? "" : content,
                Backend.string(request, "marker"), date(Backend.string(request, "createdOnUtc")),
                Backend.string(request, "replyTo"), type);
        if (message.metadata == null) {
            message.metadata = store.patientFileMetadata(Backend.string(request, "fileId"));
        }
        String forwardFrom = Backend.string(request, "forwardFromConversationId");
        if (forwardFrom != null) {
            // A forwarded message names the message it came from, in its metadata as the app's own copy does.
            message.metadata = message.metadata == null ? new JsonObject() : message.metadata;
            message.metadata.addProperty("forwardFromConversationId", forwardFrom);
            message.metadata.addProperty("forwardFromMessageId", Backend.string(request, "forwardFromMessageId"));
        }
        tellOthers(conversation, call.account.userId, message);
        return message;
    }

    /**
     * The user received or read messages: their statuses change (a read one leaves the user's unread
     * list, so the conversation is listed again as changed), and the others hear of it.
     */
    private MockResponse updateStatuses(Backend.Call call) {
        Store.Conversation conversation = own(call);
        if (conversation == null) {
            return notFound();
        }
        String userId = call.account.userId;
        JsonArray answer = new JsonArray();
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject update = element.getAsJsonObject();
            Store.Message message = conversation.message(update.get("MessageId").getAsString());
            String status = Backend.string(update, "Status");
            if (message == null || userId.equals(message.sentBy) || "Read".equals(message.statuses.get(userId)) && !"Read".equals(status)) {
                continue;
            }
            message.statuses.put(userId, status);
            message.statusTimes.put(userId, new Date());
            answer.add(message(conversation, message));
        }
        if (answer.size() > 0) {
            conversation.lastModifiedOn = new Date();
            for (Store.Member member : conversation.members()) {
                if (!member.userId.equals(userId)) {
                    hub.sendToUser(member.userId, "onMessageUpdates", answer);
                }
            }
        }
        return Backend.ok(answer);
    }

    private MockResponse pin(Backend.Call call, boolean pinned) {
        Store.Conversation conversation = own(call);
        if (conversation == null) {
            return notFound();
        }
        Store.Member member = conversation.member(call.account.userId);
        member.pinnedOn = pinned ? new Date() : null;
        conversation.lastModifiedOn = new Date();
        JsonObject event = new JsonObject();
        event.addProperty("conversationId", conversation.id);
        event.addProperty("pinnedOnUtc", member.pinnedOn == null ? null : Backend.utc(member.pinnedOn));
        hub.sendToUser(call.account.userId, "onConversationPinnedUpdated", event);
        return Backend.ok();
    }

    /** The new message goes to the other members' connections. */
    private void tellOthers(Store.Conversation conversation, String sender, Store.Message message) {
        JsonArray messages = new JsonArray();
        messages.add(message(conversation, message));
        for (Store.Member member : conversation.members()) {
            if (!member.userId.equals(sender) && member.leftOn == null) {
                hub.sendToUser(member.userId, "onMessageUpdates", messages);
            }
        }
    }

    /** A conversation the user is or was in. */
    private Store.Conversation own(Backend.Call call) {
        return store.conversationOf(call.param("conversationId"), call.account.userId);
    }

    /** A conversation the user is still in. */
    private Store.Conversation member(Backend.Call call) {
        Store.Conversation conversation = own(call);
        return conversation == null || conversation.member(call.account.userId).leftOn != null ? null : conversation;
    }

    private static MockResponse notFound() {
        return Backend.error(404, "No such conversation or message.");
    }

    private JsonArray conversations(List<Store.Conversation> conversations, String userId) {
        JsonArray answer = new JsonArray();
        for (Store.Conversation conversation : conversations) {
            answer.add(conversation(conversation, userId));
        }
        return answer;
    }

    /** A conversation as the user sees it (ConversationResponseModel). */
    private JsonObject conversation(Store.Conversation conversation, String userId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", conversation.id);
        answer.addProperty("type", conversation.type);
        answer.addProperty("createdBy", conversation.createdBy);
        answer.addProperty("name", conversation.name);
        answer.addProperty("createdOnUtc", Backend.utc(conversation.createdOn));
        answer.addProperty("lastModifiedOnUtc", Backend.utc(conversation.lastModifiedOn));
        if (conversation.patientData != null) {
            answer.add("patientData", conversation.patientData);
        }
        JsonArray participants = new JsonArray();
        for (Store.Member member : conversation.members()) {
            participants.add(participant(member));
        }
        answer.add("participants", participants);
        List<Store.Message> messages = new ArrayList<>(conversation.messages);
        Store.Member viewer = conversation.member(userId);
        if (viewer.leftOn != null) {
            messages.removeIf(message -> message.sentOn.after(viewer.leftOn));
        }
        if (!messages.isEmpty()) {
            answer.add("lastMessage", message(conversation, messages.get(messages.size() - 1)));
        }
        JsonArray unread = new JsonArray();
        for (Store.Message message : store.unread(conversation, userId)) {
            unread.add(message.id);
        }
        answer.add("unreadMessageIds", unread);
        answer.add("teamIds", new JsonArray());
        if (conversation.invitationId != null) {
            answer.add("invitation", invitation(conversation));
        }
        answer.addProperty("isReal", true);
        return answer;
    }

    /** A member with their profile (ParticipantResponseModel). */
    private JsonObject participant(Store.Member member) {
        Store.Account account = store.account(member.userId);
        JsonObject answer = account == null ? new JsonObject() : AccountRoutes.profile(account);
        answer.addProperty("userId", member.userId);
        answer.addProperty("role", member.role);
        answer.addProperty("joinedOnUtc", utc(member.joinedOn));
        answer.addProperty("leftOnUtc", utc(member.leftOn));
        answer.addProperty("mutedToUtc", utc(member.mutedTo));
        answer.addProperty("isHidden", member.hidden);
        answer.addProperty("asReadToUtc", utc(member.asReadTo));
        answer.addProperty("pinnedOnUtc", utc(member.pinnedOn));
        return answer;
    }

    /** A message with its statuses and the message it replies to (MessageResponseModel). */
    private JsonObject message(Store.Conversation conversation, Store.Message message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", message.id);
        answer.addProperty("conversationId", message.conversationId);
        answer.addProperty("sentBy", message.sentBy);
        answer.addProperty("createdOnUtc", Backend.utc(message.createdOn));
        answer.addProperty("sentOnUtc", Backend.utc(message.sentOn));
        answer.addProperty("content", message.content);
        answer.addProperty("marker", message.marker);
        answer.addProperty("type", message.type);
        answer.addProperty("deletedOnUtc", utc(message.deletedOn));
        answer.addProperty("deletedBy", message.deletedBy);
        JsonArray statuses = new JsonArray();
        message.statuses.forEach((userId, status) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("createdBy", userId);
            entry.addProperty("createdOnUtc", utc(message.statusTimes.get(userId)));
            entry.addProperty("status", status);
            statuses.add(entry);
        });
        answer.add("statuses", statuses);
        answer.add("mentions", new JsonArray());
        Store.VideoCall call = message.callId == null ? null : store.calls.get(message.callId);
        if (call != null) {
            answer.add("metadata", Store.callMetadata(call));
        } else if (message.metadata != null) {
            answer.add("metadata", message.metadata);
        }
        Store.Message reply = message.replyTo == null ? null : conversation.message(message.replyTo);
        if (reply != null) {
            answer.add("replyToMessage", message(conversation, reply));
        }
        return answer;
    }

    private static String utc(Date date) {
        return date == null ? null : Backend.utc(date);
    }

    /** A date the app sent (ISO, UTC, as its JSON writes them); null when absent or unreadable. */
    static Date date(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return null;
    }
}

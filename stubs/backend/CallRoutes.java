// Stand-in for the app's backend (see Backend): the video call routes. A member of a conversation
// starts a call in it (the other members get its message and a notification), members join and leave
// it, and read the call and its participants; the hub tells the conversation's members of each change
// of the call (onVideoCallUpdates). The session token each participant gets is the one the
// video service's stand-in (us.zoom.sdk) is joined with.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Date;

final class CallRoutes {
    private final Store store;
    private final Hub hub;

    CallRoutes(Backend backend) {
        this.store = backend.store;
        this.hub = backend.hub;
        backend.onUser("POST", "api/v2/Conversations/{conversationId}/VideoCalls/start", call -> {
            Store.Conversation conversation = store.conversationOf(call.param("conversationId"), call.account.userId);
            if (conversation == null) {
                return Backend.error(404, "Conversation not found.");
            }
            Store.VideoCall started = store.startCall(conversation, call.account);
            announce(started);
            return Backend.ok(session(started, started.participants.get(0)));
        });
        backend.onUser("POST", "api/v2/VideoCalls/{callId}/join", call -> {
            Store.VideoCall found = callOf(call);
            if (found == null) {
                return Backend.error(404, "Video call not found.");
            }
            if (found.endedOn != null) {
                return Backend.error(400, "The video call has ended.");
            }
            Store.CallParticipant joined = store.join(found, call.account.userId);
            announce(found);
            return Backend.ok(session(found, joined));
        });
        backend.onUser("GET", "api/v2/VideoCalls/{callId}", call -> {
            Store.VideoCall found = callOf(call);
            return found == null ? Backend.error(404, "Video call not found.") : Backend.ok(call(found));
        });
        // All of the call's participants in one page (no next token), or those with the user key asked for.
        backend.onUser("GET", "api/v2/VideoCalls/{callId}/participants", call -> {
            Store.VideoCall found = callOf(call);
            if (found == null) {
                return Backend.error(404, "Video call not found.");
            }
            String userKey = call.query("UserKey");
            JsonArray data = new JsonArray();
            for (Store.CallParticipant participant : found.participants) {
                if (userKey == null || userKey.equals(participant.userKey)) {
                    data.add(participant(participant));
                }
            }
            JsonObject page = new JsonObject();
            page.add("token", null);
            page.add("data", data);
            page.addProperty("pageProcessedOn", Backend.utc(new Date()));
            return Backend.ok(page);
        });
        backend.onUser("POST", "api/v2/VideoCalls/{callId}/participants/{participantId}/leave", call -> {
            Store.VideoCall found = callOf(call);
            Store.CallParticipant participant = found == null ? null : found.participant(call.param("participantId"));
            if (participant == null || !participant.userId.equals(call.account.userId)) {
                return Backend.error(404, "Participant not found.");
            }
            store.leave(found, participant);
            announce(found);
            return Backend.ok(participant(participant));
        });
    }

    /** The call as it is now, to each member of its conversation still in it. */
    private void announce(Store.VideoCall call) {
        Store.Conversation conversation = store.conversations.get(call.conversationId);
        for (Store.Member member : conversation.members()) {
            if (member.leftOn == null) {
                hub.sendToUser(member.userId, "onVideoCallUpdates", call(call));
            }
        }
    }

    /** The call named in the path, when the user is a member of its conversation; else null. */
    private Store.VideoCall callOf(Backend.Call call) {
        Store.VideoCall found = store.calls.get(call.param("callId"));
        return found == null || store.conversationOf(found.conversationId, call.account.userId) == null ? null : found;
    }

    /** What starting or joining answers (StartCallResponse, JoinCallResponse). */
    private static JsonObject session(Store.VideoCall call, Store.CallParticipant participant) {
        JsonObject answer = new JsonObject();
        answer.add("call", call(call));
        answer.addProperty("sessionName", call.id);
        answer.add("participant", participant(participant));
        answer.addProperty("token", participant.token);
        return answer;
    }

    /** A call as VideoCallResponse reads it. */
    private static JsonObject call(Store.VideoCall call) {
        JsonObject json = new JsonObject();
        json.addProperty("id", call.id);
        json.addProperty("conversationId", call.conversationId);
        json.addProperty("createdBy", call.createdBy);
        json.addProperty("createdOn", Backend.utc(call.createdOn));
        json.addProperty("startedOn", call.startedOn == null ? null : Backend.utc(call.startedOn));
        json.addProperty("endedOn", call.endedOn == null ? null : Backend.utc(call.endedOn));
        json.addProperty("maxCallLength", Store.MAX_CALL_SECONDS);
        json.addProperty("maxRingLength", Store.MAX_RING_SECONDS);
        json.addProperty("status", call.status());
        return json;
    }

    /** A participant as CallParticipantResponse reads it. */
    private static JsonObject participant(Store.CallParticipant participant) {
        JsonObject json = new JsonObject();
        json.addProperty("id", participant.id);
        json.addProperty("userKey", participant.userKey);
        json.addProperty("userId", participant.userId);
        json.addProperty("callId", participant.callId);
        json.addProperty("joinedOn", Backend.utc(participant.joinedOn));
        json.addProperty("leftOn", participant.leftOn == null ? null : Backend.utc(participant.leftOn));
        return json;
    }
}

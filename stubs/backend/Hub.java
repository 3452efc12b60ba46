// Stand-in for the app's backend (see Backend): its realtime hub. The server side of the SignalR JSON
// hub protocol (version 1) that the SignalR client stand-in (com.microsoft.signalr) speaks: negotiate,
// then a WebSocket at the hub's URL carrying the handshake, invocations and pings. A connection belongs
// to the user of the access token it came with; sendToUser calls a client method (an event) on each of
// that user's connections. Each part adds the events its routes announce and the hub methods it serves.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class Hub {
    private static final char RECORD_SEPARATOR = '\u001e';
    private static final int INVOCATION = 1;
    private static final int COMPLETION = 3;
    private static final int CLOSE = 7;

    /** A hub method the clients call, with the caller's user id and the call's arguments. */
    public interface Method {
        void invoke(String userId, JsonArray arguments);
    }

    private final Map<String, List<WebSocket>> connections = new ConcurrentHashMap<>();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();

    void addRoutes(Backend backend) {
        backend.onUser("POST", "hub/negotiate", call -> {
            String id = UUID.randomUUID().toString();
            JsonArray formats = new JsonArray();
            formats.add("Text");
            JsonObject transport = new JsonObject();
            transport.addProperty("transport", "WebSockets");
            transport.add("transferFormats", formats);
            JsonArray transports = new JsonArray();
            transports.add(transport);
            JsonObject answer = new JsonObject();
            answer.addProperty("negotiateVersion", 1);
            answer.addProperty("connectionId", id);
            answer.addProperty("connectionToken", id);
            answer.add("availableTransports", transports);
            return Backend.ok(answer);
        });
        backend.onUser("GET", "hub", call -> new MockResponse().withWebSocketUpgrade(new Connection(call.account.userId)));
    }

    /** Serves the clients' calls of a hub method. */
    public void on(String method, Method handler) {
        methods.put(method.toLowerCase(Locale.ROOT), handler);
    }

    /** Calls a client method on every connection of the user; returns how many connections it reached. */
    public int sendToUser(String userId, String method, Object... arguments) {
        JsonObject message = new JsonObject();
        message.addProperty("type", INVOCATION);
        message.addProperty("target", method);
        message.add("arguments", Backend.GSON.toJsonTree(arguments));
        int sent = 0;
        for (WebSocket socket : connections.getOrDefault(userId, List.of())) {
            if (socket.send(message.toString() + RECORD_SEPARATOR)) {
                sent++;
            }
        }
        return sent;
    }

    /** The user ids with a connection open. */
    public List<String> connectedUsers() {
        List<String> users = new ArrayList<>();
        connections.forEach((user, sockets) -> {
            if (!sockets.isEmpty()) {
                users.add(user);
            }
        });
        return users;
    }

    private final class Connection extends WebSocketListener {
        private final String userId;
        private final StringBuilder partial = new StringBuilder();
        private boolean handshaken;

        Connection(String userId) {
            this.userId = userId;
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            List<String> records = new ArrayList<>();
            synchronized (partial) {
                partial.append(text);
                int end;
                while ((end = partial.indexOf(String.valueOf(RECORD_SEPARATOR))) >= 0) {
                    records.add(partial.substring(0, end));
                    partial.delete(0, end + 1);
                }
            }
            for (String record : records) {
                received(socket, JsonParser.parseString(record).getAsJsonObject());
            }
        }

        private void received(WebSocket socket, JsonObject message) {
            if (!handshaken) {
                // The first record is the handshake: {"protocol":"json","version":1}.
                if (!"json".equals(Backend.string(message, "protocol"))) {
                    socket.send("{\"error\":\"Only the json protocol is served.\"}" + RECORD_SEPARATOR);
                    socket.close(1000, null);
                    return;
                }
                handshaken = true;
                connections.computeIfAbsent(userId, user -> new CopyOnWriteArrayList<>()).add(socket);
                socket.send("{}" + RECORD_SEPARATOR);
                return;
            }
            int type = message.has("type") ? message.get("type").getAsInt() : 0;
            if (type == INVOCATION) {
                String target = String.valueOf(Backend.string(message, "target"));
                Method method = methods.get(target.toLowerCase(Locale.ROOT));
                String error = null;
                if (method == null) {
                    error = "Unknown hub method '" + target + "'";
                } else {
                    method.invoke(userId, message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray());
                }
                String invocationId = Backend.string(message, "invocationId");
                if (invocationId != null) {
                    JsonObject completion = new JsonObject();
                    completion.addProperty("type", COMPLETION);
                    completion.addProperty("invocationId", invocationId);
                    if (error != null) {
                        completion.addProperty("error", error);
                    }
                    socket.send(completion.toString() + RECORD_SEPARATOR);
                }
            } else if (type == CLOSE) {
                socket.close(1000, null);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            connections.getOrDefault(userId, new ArrayList<>()).remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            connections.getOrDefault(userId, new ArrayList<>()).remove(socket);
        }
    }
}

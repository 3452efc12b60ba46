// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served.
// A small client of the SignalR JSON hub protocol (version 1) over an OkHttp WebSocket:
// negotiate, handshake, invocations with completions, server-to-client calls, pings and close.
package com.microsoft.signalr;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Implements the client side of the SignalR JSON hub protocol over one OkHttp WebSocket. start
 * negotiates (following up to five redirects), opens the socket, sends the handshake and blocks on
 * a latch that the listener thread counts down when the server answers. Arriving text is split at
 * the record separator, and each record goes to the server-call handlers, to a pending
 * invocation's completion, or to close. closed() is the one teardown path for stop, socket failure
 * and a server close message: it resets the state, fails the handshake and any pending
 * invocations, and runs the closed callbacks only when the connection had reached CONNECTED.
 */
public class HubConnection {
    private static final char RECORD_SEPARATOR = '\u001e';
    private static final int INVOCATION = 1;
    private static final int COMPLETION = 3;
    private static final int PING = 6;
    private static final int CLOSE = 7;
    private static final long PING_INTERVAL_MS = 15000L;

    private static final ScheduledExecutorService PINGER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "signalr-ping");
        thread.setDaemon(true);
        return thread;
    });

    private final String baseUrl;
    private final Single<String> accessTokenProvider;
    private final Map<String, String> headers;
    private final long handshakeResponseTimeout;
    private final TransportEnum transport;
    private final Gson gson = new Gson();
    // Each connection has its own client: an open WebSocket holds one of the 64 calls a client runs at once.
    private final OkHttpClient http = new OkHttpClient();

    private final Map<String, List<Handler>> handlers = new ConcurrentHashMap<>();
    private final List<OnClosedCallback> closedCallbacks = new CopyOnWriteArrayList<>();
    private final Map<String, CompletableSubject> pendingInvocations = new ConcurrentHashMap<>();
    private final AtomicInteger invocationIds = new AtomicInteger();

    private volatile HubConnectionState connectionState = HubConnectionState.DISCONNECTED;
    private volatile String connectionId;
    private WebSocket webSocket;
    private ScheduledFuture<?> pingTask;
    // Set by the socket thread when the handshake is answered; a non-null error fails the start.
    private CountDownLatch handshakeLatch;
    private volatile Exception handshakeError;
    private final StringBuilder partial = new StringBuilder();

    private static final class Handler {
        final Action1<Object> action;
        final Class<?> type;

        Handler(Action1<Object> action, Class<?> type) {
            this.action = action;
            this.type = type;
        }
    }

    HubConnection(String url, Single<String> accessTokenProvider, Map<String, String> headers,
                  long handshakeResponseTimeout, TransportEnum transport) {
        this.baseUrl = url;
        this.accessTokenProvider = accessTokenProvider;
        this.headers = new LinkedHashMap<>(headers);
        this.handshakeResponseTimeout = handshakeResponseTimeout;
        this.transport = transport;
    }

    public HubConnectionState getConnectionState() {
        return connectionState;
    }

    public String getConnectionId() {
        return connectionId;
    }

    /** Negotiates, opens the WebSocket and completes once the server accepted the handshake. */
    public Completable start() {
        return Completable.fromAction(this::connect).subscribeOn(Schedulers.io());
    }

    /** Closes the socket; the closed callbacks run with a null exception. */
    public Completable stop() {
        return Completable.fromAction(() -> {
            WebSocket socket;
            synchronized (this) {
                socket = webSocket;
            }
            if (socket != null) {
                socket.close(1000, null);
            }
            closed(null);
        });
    }

    /** Calls a hub method; completes when the server sends the completion for it. */
    public Completable invoke(String method, Object... args) {
        if (connectionState != HubConnectionState.CONNECTED) {
            return Completable.error(new IllegalStateException("The 'invoke' method cannot be called if the connection is not active."));
        }
        String id = String.valueOf(invocationIds.incrementAndGet());
        CompletableSubject completion = CompletableSubject.create();
        pendingInvocations.put(id, completion);
        JsonObject message = invocation(method, args);
        message.addProperty("invocationId", id);
        if (!sendRecord(message)) {
            pendingInvocations.remove(id);
            return Completable.error(new IllegalStateException("The invocation of '" + method + "' could not be sent."));
        }
        return completion;
    }

    /** Calls a hub method without waiting for any answer. */
    public void send(String method, Object... args) {
        if (connectionState != HubConnectionState.CONNECTED) {
            throw new IllegalStateException("The 'send' method cannot be called if the connection is not active.");
        }
        sendRecord(invocation(method, args));
    }

    /**
     * Registers a handler for a method the server calls with one argument of the given type. The
     * handler may take any supertype of it, so raw Action1 implementations fit too.
     */
    @SuppressWarnings("unchecked")
    public <T1> void on(String target, Action1<? super T1> callback, Class<T1> param1) {
        handlers.computeIfAbsent(target.toLowerCase(), k -> new CopyOnWriteArrayList<>())
                .add(new Handler((Action1<Object>) callback, param1));
    }

    public void onClosed(OnClosedCallback callback) {
        closedCallbacks.add(callback);
    }

    private void connect() throws Exception {
        synchronized (this) {
            if (connectionState != HubConnectionState.DISCONNECTED) {
                return;
            }
            connectionState = HubConnectionState.CONNECTING;
        }
        try {
            if (transport == TransportEnum.LONG_POLLING) {
                // Long polling is refused here, while the Java SignalR client offers it as a
                // transport.
                throw new UnsupportedOperationException("Only the WebSockets transport is available.");
            }
            String token = accessTokenProvider != null ? accessTokenProvider.blockingGet() : null;
            String url = baseUrl;
            String id = null;
            String connectionToken = null;
            // The server may redirect the client to another url with its own token.
            for (int redirects = 0; redirects < 5; redirects++) {
                JsonObject negotiation = negotiate(url, token);
                if (negotiation.has("error")) {
                    throw new RuntimeException(negotiation.get("error").getAsString());
                }
                if (negotiation.has("url")) {
                    url = negotiation.get("url").getAsString();
                    if (negotiation.has("accessToken")) {
                        token = negotiation.get("accessToken").getAsString();
                    }
                    continue;
                }
                id = stringOrNull(negotiation, "connectionId");
                connectionToken = stringOrNull(negotiation, "connectionToken");
                if (connectionToken == null) {
                    connectionToken = id;
                }
                break;
            }
            if (id == null) {
                throw new RuntimeException("Negotiate redirected too many times.");
            }
            connectionId = id;
            openSocket(url, token, connectionToken);
            if (!handshakeLatch.await(handshakeResponseTimeout, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Timed out waiting for the server to respond to the handshake message.");
            }
            if (handshakeError != null) {
                throw handshakeError;
            }
            synchronized (this) {
                if (connectionState != HubConnectionState.CONNECTING) {
                    throw new RuntimeException("The connection was closed during the handshake.");
                }
                connectionState = HubConnectionState.CONNECTED;
                // No server timeout is kept here: incoming pings are ignored and a silent server
                // never ends the connection, whereas the Java SignalR client closes a connection
                // whose server stays silent past its server timeout.
                pingTask = PINGER.scheduleAtFixedRate(() -> {
                    JsonObject ping = new JsonObject();
                    ping.addProperty("type", PING);
                    sendRecord(ping);
                }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            WebSocket socket;
            synchronized (this) {
                socket = webSocket;
                webSocket = null;
                connectionState = HubConnectionState.DISCONNECTED;
            }
            if (socket != null) {
                socket.cancel();
            }
            throw e;
        }
    }

    private JsonObject negotiate(String url, String token) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(withQuery(resolve(url, "negotiate"), "negotiateVersion=1"))
                .post(RequestBody.create(new byte[0], MediaType.get("text/plain")));
        addHeaders(request, token);
        try (Response response = http.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new RuntimeException("Unexpected status code returned from negotiate: " + response.code() + " " + response.message() + ".");
            }
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private void openSocket(String url, String token, String connectionToken) {
        String socketUrl = withQuery(url, "id=" + connectionToken);
        // OkHttp takes http(s) urls for WebSockets and upgrades them itself.
        if (socketUrl.startsWith("ws:")) {
            socketUrl = "http:" + socketUrl.substring(3);
        } else if (socketUrl.startsWith("wss:")) {
            socketUrl = "https:" + socketUrl.substring(4);
        }
        Request.Builder request = new Request.Builder().url(socketUrl);
        addHeaders(request, token);
        synchronized (this) {
            handshakeLatch = new CountDownLatch(1);
            handshakeError = null;
            partial.setLength(0);
            webSocket = http.newWebSocket(request.build(), new Listener());
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send("{\"protocol\":\"json\",\"version\":1}" + RECORD_SEPARATOR);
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
                received(record);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (socket == webSocket) {
                closed(null);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (socket == webSocket) {
                closed(t instanceof Exception ? (Exception) t : new RuntimeException(t));
            }
        }
    }

    private void received(String record) {
        JsonObject message = JsonParser.parseString(record).getAsJsonObject();
        CountDownLatch latch = handshakeLatch;
        if (latch != null && latch.getCount() > 0) {
            // The first record is the answer to the handshake: {} or {"error": "..."}.
            if (message.has("error")) {
                handshakeError = new RuntimeException("Error in handshake " + message.get("error").getAsString());
            }
            latch.countDown();
            return;
        }
        int type = message.has("type") ? message.get("type").getAsInt() : 0;
        switch (type) {
            case INVOCATION:
                dispatch(message);
                break;
            case COMPLETION: {
                CompletableSubject completion = pendingInvocations.remove(stringOrNull(message, "invocationId"));
                if (completion != null) {
                    String error = stringOrNull(message, "error");
                    if (error != null) {
                        completion.onError(new RuntimeException(error));
                    } else {
                        completion.onComplete();
                    }
                }
                break;
            }
            case CLOSE: {
                String error = stringOrNull(message, "error");
                WebSocket socket = webSocket;
                if (socket != null) {
                    socket.close(1000, null);
                }
                closed(error != null ? new RuntimeException("Connection closed with an error: " + error) : null);
                break;
            }
            default:
                // Pings and message types this client does not use are ignored.
                break;
        }
    }

    private void dispatch(JsonObject message) {
        String target = stringOrNull(message, "target");
        List<Handler> targetHandlers = target != null ? handlers.get(target.toLowerCase()) : null;
        if (targetHandlers == null) {
            return;
        }
        JsonArray arguments = message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray();
        JsonElement argument = arguments.size() > 0 ? arguments.get(0) : null;
        for (Handler handler : targetHandlers) {
            handler.action.invoke(argument == null || argument.isJsonNull() ? null : gson.fromJson(argument, handler.type));
        }
    }

    private void closed(Exception exception) {
        boolean wasConnected;
        synchronized (this) {
            if (connectionState == HubConnectionState.DISCONNECTED) {
                return;
            }
            wasConnected = connectionState == HubConnectionState.CONNECTED;
            connectionState = HubConnectionState.DISCONNECTED;
            webSocket = null;
            if (pingTask != null) {
                pingTask.cancel(false);
                pingTask = null;
            }
        }
        CountDownLatch latch = handshakeLatch;
        if (latch != null && latch.getCount() > 0) {
            handshakeError = exception != null ? exception : new RuntimeException("The connection was closed before the handshake completed.");
            latch.countDown();
        }
        for (String id : new ArrayList<>(pendingInvocations.keySet())) {
            CompletableSubject completion = pendingInvocations.remove(id);
            if (completion != null) {
                completion.onError(exception != null ? exception : new RuntimeException("Connection was stopped before invocation result was received."));
            }
        }
        if (wasConnected) {
            for (OnClosedCallback callback : closedCallbacks) {
                callback.invoke(exception);
            }
        }
    }

    private JsonObject invocation(String method, Object[] args) {
        JsonObject message = new JsonObject();
        message.addProperty("type", INVOCATION);
        message.addProperty("target", method);
        message.add("arguments", gson.toJsonTree(args != null ? args : new Object[0]));
        return message;
    }

    private boolean sendRecord(JsonObject message) {
        WebSocket socket = webSocket;
        return socket != null && socket.send(gson.toJson(message) + RECORD_SEPARATOR);
    }

    private void addHeaders(Request.Builder request, String token) {
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", "Bearer " + token);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
    }

    private static String resolve(String url, String path) {
        int query = url.indexOf('?');
        String base = query >= 0 ? url.substring(0, query) : url;
        String rest = query >= 0 ? url.substring(query) : "";
        return (base.endsWith("/") ? base : base + "/") + path + rest;
    }

    private static String withQuery(String url, String parameter) {
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + parameter;
    }

    private static String stringOrNull(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}

// Stand-in for the app's backend (its REST API, identity server and realtime hub), which can't be had.
// Serves them on loopback over okhttp's MockWebServer: a Dispatcher routes each request by method and
// path to the route classes (one per area: AccountRoutes, ...), which keep what they are sent in the
// Store and answer from it; the Hub carries realtime events to the connected clients. JSON is written
// with the field names the app's request and response models read.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public final class Backend extends Dispatcher {
    static final Gson GSON = new Gson();

    /** Answers one request. */
    public interface Handler {
        MockResponse handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.signedIn = signedIn;
            this.handler = handler;
        }

        /** The path's {name} segments by name when the request fits; null otherwise. Case is ignored. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** A request as the routes read it: path parameters, query, form fields, JSON body, signed-in account. */
    public static final class Call {
        public final RecordedRequest request;
        /** The account whose access token came with the request, or null. */
        public final Store.Account account;
        private final Map<String, String> params;
        private final String body;

        Call(RecordedRequest request, Map<String, String> params, Store.Account account) {
            this.request = request;
            this.params = params;
            this.account = account;
            this.body = request.getBody().clone().readUtf8();
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A query parameter; the name's case is ignored, as the API's are. */
        public String query(String name) {
            HttpUrl url = request.getRequestUrl();
            for (String key : url.queryParameterNames()) {
                if (key.equalsIgnoreCase(name)) {
                    return url.queryParameter(key);
                }
            }
            return null;
        }

        public int query(String name, int otherwise) {
            String value = query(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        /** A field of a form-encoded body. */
        public String field(String name) {
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0 && URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "null" : body);
        }

        /** A string member of the JSON body object, or null. */
        public String string(String name) {
            return Backend.string(json().getAsJsonObject(), name);
        }
    }

    public final Store store = new Store();
    public final Hub hub = new Hub();
    /** False while the backend is out of reach: each connection is dropped before it is read. */
    public volatile boolean reachable = true;
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new CopyOnWriteArrayList<>();

    public Backend() {
        hub.addRoutes(this);
        new AccountRoutes(this);
        new ConversationRoutes(this);
        new NotificationRoutes(this);
        new OnboardingRoutes(this);
        new WorkspaceRoutes(this);
        new ContactRoutes(this);
        new SettingsRoutes(this);
        new CallRoutes(this);
        new PatientFileRoutes(this);
        new MediaRoutes(this);
        new ConsentRoutes(this);
        new PatientRoutes(this);
        new IdentityRoutes(this);
    }

    /** Starts listening on loopback at a free port; returns the base URL (ending in '/'). */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
        return url();
    }

    public String url() {
        return server.url("/").toString();
    }

    /** A route anyone may call. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route for a signed-in user: without a valid access token the answer is 401. */
    public void onUser(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    @Override
    public MockResponse peek() {
        return reachable ? super.peek() : new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!reachable) {
            // A connection opened before the backend went out of reach (kept alive) is dropped too.
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        String[] path = split(request.getRequestUrl().encodedPath());
        for (Route route : routes) {
            Map<String, String> params = route.match(request.getMethod(), path);
            if (params == null) {
                continue;
            }
            String authorization = request.getHeader("Authorization");
            Store.Account account = authorization == null ? null
                    : store.accountForAccessToken(authorization.substring(authorization.indexOf(' ') + 1));
            if (route.signedIn && account == null) {
                return error(401, "The access token is missing, expired or revoked.");
            }
            try {
                // A route that answers null leaves the request to the next one of its path.
                MockResponse answer = route.handler.handle(new Call(request, params, account));
                if (answer != null) {
                    return answer;
                }
            } catch (RuntimeException e) {
                // A body or parameter the route could not read (missing, of another type).
                return error(400, "The request could not be read: " + e);
            }
        }
        return error(404, "No route for " + request.getMethod() + " " + request.getRequestUrl().encodedPath());
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** A JSON answer. */
    public static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    public static MockResponse ok(Object body) {
        return json(200, body);
    }

    /** Success with no data (the app's calls returning Unit read an empty body). */
    public static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    /** A refusal whose message the app shows (its error body's error_description). */
    public static MockResponse error(int code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error_description", description);
        return json(code, body);
    }

    /** A refusal with the sub-code the app tells refusals apart by (its error body's error_code). */
    public static MockResponse error(int code, String description, int errorCode) {
        JsonObject body = new JsonObject();
        body.addProperty("error_description", description);
        body.addProperty("error_code", errorCode);
        return json(code, body);
    }

    /** One page of a list, shaped as the app's PagedResponse; pages count from 0. */
    public static JsonObject page(List<? extends JsonElement> items, Call call) {
        int page = call.query("Page", 0);
        int pageSize = Math.max(1, call.query("PageSize", 100));
        int from = Math.min(items.size(), page * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonArray data = new JsonArray();
        items.subList(from, to).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("total", items.size());
        answer.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        answer.addProperty("hasPrevious", page > 0);
        answer.addProperty("hasNext", to < items.size());
        answer.addProperty("pageProcessedOn", utc(new Date()));
        answer.add("data", data);
        return answer;
    }

    /** A time as the app's JSON dates read it. */
    public static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}

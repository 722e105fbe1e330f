// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Local HTTP server answering the app's JSON POST endpoints from an in-memory {@link Store}. */
public final class StubServer {

    /** One endpoint: gets the parsed request body, returns the reply (a JsonElement is written as is). */
    @FunctionalInterface
    public interface Handler {
        Object handle(JsonObject body, Store store) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private volatile Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Seeds the store, registers every route and starts listening on an ephemeral port. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer(Store.seeded());
            StubRoutes.registerAll(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Starts over from the seed, so each test sees the same data whatever ran before it. */
    public void reset() {
        store = Store.seeded();
    }

    /** Registers the handler for a path given without the leading "/"; each path has one handler. */
    public void route(String path, Handler h) {
        if (routes.putIfAbsent(path, h) != null) {
            throw new IllegalStateException(path + " has a handler already");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, error("Unknown endpoint: " + path));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, error("Only POST is supported"));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body;
            try {
                body = type != null && type.toLowerCase().startsWith("multipart/form-data")
                        ? multipart(raw, type) : json(new String(raw, StandardCharsets.UTF_8));
            } catch (JsonParseException | IllegalStateException e) {
                send(ex, 400, error("Bad request body: " + e.getMessage()));
                return;
            }
            Object reply;
            try {
                Store current = store;
                synchronized (current) {
                    reply = h.handle(body, current);
                }
            } catch (Exception e) {
                send(ex, 500, error(e.toString()));
                return;
            }
            if (reply instanceof String text) {     // a plain-text reply (e.g. an encrypted payment status) goes as is
                sendText(ex, text);
                return;
            }
            send(ex, 200, reply instanceof JsonElement je ? je : GSON.toJsonTree(reply));
        }
    }

    private static JsonObject json(String text) {
        if (text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new IllegalStateException("JSON object expected");
        return e.getAsJsonObject();
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become string (or parsed JSON) members; file parts become {fileName, size}. */
    private static JsonObject multipart(byte[] raw, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) throw new IllegalStateException("multipart without boundary");
        // ISO-8859-1 maps bytes 1:1 to chars, so part sizes stay exact.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject out = new JsonObject();
        Set<String> repeated = new HashSet<>();
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = NAME.matcher(headers);
            if (!n.find()) continue;
            Matcher f = FILE.matcher(headers);
            JsonElement value;
            if (f.find()) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", f.group(1));
                file.addProperty("size", content.length());
                value = file;
            } else {
                String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                value = new JsonPrimitive(text);
                String t = text.trim();
                if (t.startsWith("{") || t.startsWith("[")) {
                    try { value = JsonParser.parseString(t); } catch (JsonParseException ignored) { }
                }
            }
            String name = n.group(1);
            if (!out.has(name)) {
                out.add(name, value);
            } else {                      // a repeated part name collects its values into an array
                if (repeated.add(name)) {
                    JsonArray a = new JsonArray();
                    a.add(out.get(name));
                    out.add(name, a);
                }
                out.getAsJsonArray(name).add(value);
            }
        }
        return out;
    }

    // ---- small helpers shared by the route classes ----

    /** First non-blank value among {@code keys} as text, with the app's "&amp;" escaping undone; "" if none. */
    public static String str(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonElement v = body.get(k);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isBlank()) {
                return v.getAsString().replace("&amp;", "&").trim();
            }
        }
        return "";
    }

    /** A new object holding copies of the listed members of {@code row} (missing ones are skipped). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) o.add(k, row.get(k).deepCopy());
        }
        return o;
    }

    /** Array of {@link #pick}ed copies. */
    public static JsonArray pickAll(Iterable<? extends JsonElement> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonElement r : rows) a.add(pick(r.getAsJsonObject(), keys));
        return a;
    }

    /** The usual envelope: {"status": status, "message": message, "data": data}. */
    public static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject error(String message) {
        return reply(0, message, null);
    }

    private static void sendText(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

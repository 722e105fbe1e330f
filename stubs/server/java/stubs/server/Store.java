// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory tables (name -> JsonArray of JsonObject rows) seeded from the classpath resource
 * /stub-seed.json. Rows are live objects: handlers change them in place. The server runs every
 * handler while holding this store's lock.
 */
public final class Store {
    private final JsonObject tables;
    private final Map<String, Long> lastIds = new HashMap<>();

    public Store(JsonObject tables) {
        this.tables = tables;
    }

    /** A store holding a fresh copy of the seed. */
    public static Store seeded() {
        try (InputStream in = openSeed()) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub seed", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stub-seed.json");
        if (in != null) return in;
        // Not on the classpath: fall back to the file in a checkout (working directory = repo root).
        return Files.newInputStream(Path.of("stubs/server/data/stub-seed.json"));
    }

    /** The named table, created empty if missing. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** First row whose {@code key} equals {@code value} (compared as text), or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows whose {@code key} equals {@code value} (compared as text, so 1 matches "1"). */
    public synchronized List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String want = text(value);
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (want != null && want.equals(text(row.get(key)))) out.add(row);
        }
        return out;
    }

    /** Appends a row as is. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Appends a row after setting {@code idKey} (as its first member) to {@link #nextId(String, String)}. */
    public synchronized JsonObject insert(String table, JsonObject row, String idKey) {
        JsonObject rest = row.deepCopy();
        rest.remove(idKey);
        for (String k : rest.keySet()) row.remove(k);
        row.addProperty(idKey, nextId(table, idKey));
        rest.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return insert(table, row);
    }

    /** Next id for a table whose id column is the first key of its rows (the seed's convention). */
    public synchronized long nextId(String table) {
        JsonArray rows = table(table);
        String key = rows.isEmpty() ? "id" : rows.get(0).getAsJsonObject().keySet().iterator().next();
        return nextId(table, key);
    }

    /** One more than any id handed out or present in {@code key}; never reused. */
    public synchronized long nextId(String table, String key) {
        long max = lastIds.getOrDefault(table, 0L);
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive()) {
                try { max = Math.max(max, v.getAsLong()); } catch (NumberFormatException ignored) { }
            }
        }
        lastIds.put(table, max + 1);
        return max + 1;
    }

    private static String text(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement je) {
            if (je.isJsonNull()) return null;
            if (je.isJsonPrimitive()) {
                return je.getAsJsonPrimitive().isNumber() ? text(je.getAsNumber()) : je.getAsString();
            }
            return je.toString();
        }
        if (v instanceof Number n) {
            double d = n.doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
        }
        return v.toString();
    }
}

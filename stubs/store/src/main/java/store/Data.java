/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Reads the data files under src/main/resources/store/ ("{base}" in them becomes this server's
 * http://localhost:PORT) and holds the small helpers the areas share: field access, paging and
 * category trees.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToIntFunction;

final class Data {
    final String base;

    Data(String base) {
        this.base = base;
    }

    /** A data file, parsed; every call gives a fresh copy, so areas may change what they get. */
    JsonElement load(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/store/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file store/" + name);
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return JsonParser.parseString(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject object(String name) {
        return load(name).getAsJsonObject();
    }

    List<JsonObject> objects(String name) {
        return objects(load(name).getAsJsonArray());
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray array(Collection<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static boolean truthy(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        String v = e.getAsString();
        return v.equals("true") || v.equals("1") || v.equals("yes");
    }

    /** The ids in a JSON array of numbers or of {"id": n} objects. */
    static Set<String> ids(JsonArray array) {
        Set<String> out = new HashSet<>();
        if (array == null) return out;
        for (JsonElement e : array) {
            out.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
        }
        return out;
    }

    /**
     * One page of a list, as page and per_page ask (per_page between 1 and 100); a page past the
     * end is empty.
     */
    static <T> List<T> page(List<T> items, Request r, int defaultPerPage) {
        int perPage = Math.max(1, Math.min(100, r.intParam("per_page", defaultPerPage)));
        int page = Math.max(1, r.intParam("page", 1));
        int from = (page - 1) * perPage;
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + perPage)));
    }

    /** A term and every term below it, found in a tree of {"term_id", "children": [...]}. */
    static Set<String> withDescendants(JsonArray tree, Collection<String> termIds) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : tree) {
            JsonObject term = e.getAsJsonObject();
            JsonArray children = term.has("children") ? term.getAsJsonArray("children") : new JsonArray();
            if (termIds.contains(str(term, "term_id"))) {
                out.add(str(term, "term_id"));
                out.addAll(withDescendants(children, allIds(children)));
            } else {
                out.addAll(withDescendants(children, termIds));
            }
        }
        return out;
    }

    /** Sets "count" on every term of a tree to what counter says for it. */
    static void count(JsonArray tree, ToIntFunction<JsonObject> counter) {
        for (JsonElement e : tree) {
            JsonObject term = e.getAsJsonObject();
            term.addProperty("count", counter.applyAsInt(term));
            if (term.has("children")) count(term.getAsJsonArray("children"), counter);
        }
    }

    private static Set<String> allIds(JsonArray tree) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : tree) out.add(str(e.getAsJsonObject(), "term_id"));
        return out;
    }
}

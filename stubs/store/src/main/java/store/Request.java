/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * One request as the areas see it: the path below its prefix (/store/, /portal/, /social/), the
 * query parameters, the JSON body, and the status of the answer.
 */
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Request {
    final String method;
    /** Path below the prefix, without leading or trailing "/", e.g. "product-details/101". */
    final String path;
    private final Map<String, List<String>> query = new HashMap<>();
    private final String rawBody;
    private JsonObject body;
    private final Map<String, String> vars = new HashMap<>();

    int status = 200;

    Request(String method, String path, String rawQuery, String rawBody) {
        this.method = method;
        this.path = trimSlashes(path);
        this.rawBody = rawBody;
        if (rawQuery != null) {
            for (String part : rawQuery.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String key = decode(eq < 0 ? part : part.substring(0, eq)).trim();
                String value = eq < 0 ? "" : decode(part.substring(eq + 1));
                // include[]=1&include[]=2 and include=1,2 mean the same.
                if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    /** True when the method matches and the path matches pattern; "{name}" segments are kept as vars. */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method)) return false;
        String[] want = pattern.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{")) found.put(want[i].substring(1, want[i].length() - 1), got[i]);
            else if (!want[i].equals(got[i])) return false;
        }
        vars.clear();
        vars.putAll(found);
        return true;
    }

    String var(String name) {
        return vars.getOrDefault(name, "");
    }

    boolean has(String name) {
        return query.containsKey(name);
    }

    /** The first value of a query parameter, trimmed; "" when absent. */
    String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0).trim();
    }

    /** Every value of a parameter, comma lists ("1,2") split, trimmed, blanks dropped. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String value : query.getOrDefault(name, List.of())) {
            for (String piece : value.split(",")) {
                if (!piece.trim().isEmpty()) out.add(piece.trim());
            }
        }
        return out;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "1", "true" and "yes" are on; anything else, or no parameter, is off. */
    boolean flag(String name) {
        String v = param(name).toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("yes");
    }

    /** The JSON body (an object); an empty object when there is none. */
    JsonObject body() {
        if (body == null) {
            body = rawBody == null || rawBody.isBlank() ? new JsonObject() : JsonParser.parseString(rawBody).getAsJsonObject();
        }
        return body;
    }

    /** A field of the body as text, trimmed; "" when it is absent, null, an object or an array. */
    String field(String key) {
        JsonElement e = body().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String trimSlashes(String s) {
        int start = 0, end = s.length();
        while (start < end && s.charAt(start) == '/') start++;
        while (end > start && s.charAt(end - 1) == '/') end--;
        return s.substring(start, end);
    }
}

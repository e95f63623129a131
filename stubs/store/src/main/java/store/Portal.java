/*
 * Part of the store replacement (stubs/store): a local stand-in for the portal's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "portal" under /portal/: sign-in, forgot password, sign-up (plain, Google, Facebook) and
 * the user's apps. Data: portal.json (users with passwords and apps; an app's default data is
 * default.json with the app's "default_changes" laid over it).
 *
 * Unlike the store, the portal answers refusals with HTTP 200 and {"status": 0, "message"}, and
 * successes with {"status": 1, "message", ...}: the app's portal view model passes on only
 * answers that arrive, so the message has to arrive as one.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

final class Portal {
    private static final Pattern IP = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F:]*:[0-9a-fA-F:]+");

    private final Data data;
    private final List<JsonObject> users;

    Portal(Data data) {
        this.data = data;
        users = Data.objects(data.object("portal.json").getAsJsonArray("users"));
    }

    Object handle(Request r) {
        if (r.is("POST", "login")) return login(r);
        if (r.is("POST", "forgot-password")) return forgotPassword(r);
        if (r.is("POST", "signup")) return signup(r);
        if (r.is("POST", "google")) return socialSignup(r, "google", r.field("access_token"));
        if (r.is("POST", "facebook")) return socialSignup(r, "facebook", r.field("fb_access_token"));
        if (r.is("POST", "user-app")) return apps(r);
        return null;
    }

    /** The default data of a portal app: default.json with the app's default_changes laid over it. */
    private JsonObject appDefault(JsonObject app) {
        JsonObject store = data.object("default.json");
        overlay(store, app.getAsJsonObject("default_changes"));
        return store;
    }

    private static void overlay(JsonObject target, JsonObject changes) {
        for (String key : changes.keySet()) {
            JsonElement change = changes.get(key);
            if (change.isJsonObject() && target.has(key) && target.get(key).isJsonObject()) {
                overlay(target.getAsJsonObject(key), change.getAsJsonObject());
            } else {
                target.add(key, change.deepCopy());
            }
        }
    }

    /** Body: email, password, user_ip. */
    private Object login(Request r) {
        JsonObject user = user(r.field("email"));
        if (user == null) return answer(0, "No portal account uses this email address.", null);
        if (!Data.str(user, "password").equals(r.field("password"))) return answer(0, "The password is incorrect.", null);
        return answer(1, "You are now signed in.", session(user));
    }

    /** Body: email. */
    private Object forgotPassword(Request r) {
        JsonObject user = user(r.field("email"));
        if (user == null) return answer(0, "We can't find a portal account with that email address.", null);
        return answer(1, "We have emailed a password reset link to " + Data.str(user, "email") + ".", null);
    }

    /** Body: name, email, owner, password, user_ip, user_country. The new user can then sign in. */
    private Object signup(Request r) {
        JsonObject user = newUser(r.field("name"), r.field("email"));
        user.addProperty("password", r.field("password"));
        return answer(1, "Your account is ready.", session(user));
    }

    /**
     * Google (name, image, user_ip, email, google_id, access_token, id) and Facebook (email,
     * image, name, id, fb_access_token, user_ip, user_country) sign-up: signs in the user with that
     * email, made on first use. The token must be given and user_ip must be an IP address.
     */
    private Object socialSignup(Request r, String provider, String token) {
        String email = r.field("email");
        String ip = r.field("user_ip");
        if (!email.contains("@")) return answer(0, "Enter a valid email address.", null);
        if (!IP.matcher(ip).matches()) return answer(0, "The user_ip is not an IP address.", null);
        if (token.isEmpty() || IP.matcher(token).matches()) return answer(0, "The " + provider + " access token is missing.", null);
        JsonObject user = user(email);
        if (user == null) user = newUser(r.field("name"), email);
        return answer(1, "You are now signed in with " + provider + ".", session(user));
    }

    /** Body: user_id (from the sign-in answer). Answers the user's apps as data. */
    private Object apps(Request r) {
        String userId = r.field("user_id");
        for (JsonObject user : users) {
            if (Data.str(user, "id").equals(userId)) {
                JsonArray apps = new JsonArray();
                for (JsonElement a : user.getAsJsonArray("apps")) {
                    JsonObject app = a.getAsJsonObject().deepCopy();
                    app.add("default_data", appDefault(app));
                    app.remove("default_changes");
                    apps.add(app);
                }
                JsonObject out = answer(1, apps.size() + " apps", null);
                out.add("data", apps);
                return out;
            }
        }
        return answer(0, "Sign in to the portal to see your apps.", null);
    }

    private JsonObject user(String email) {
        for (JsonObject u : users) {
            if (Data.str(u, "email").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    private JsonObject newUser(String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", users.stream().mapToInt(Data::id).max().orElse(0) + 1);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.add("apps", new JsonArray());
        users.add(user);
        return user;
    }

    /** The signed-in user as answered: user_id, name and email. */
    private static JsonObject session(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("user_id", user.get("id"));
        out.add("name", user.get("name"));
        out.add("email", user.get("email"));
        return out;
    }

    /** {"status", "message"} and the fields of user (the signed-in user), if any. */
    private static JsonObject answer(int status, String message, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        if (user != null) user.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }
}

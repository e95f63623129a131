/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "customer accounts and orders" under /store/: sign-in, forgot password, a customer's
 * details, profile edits (kept in memory), sign-out, orders and order details. Data:
 * customers.json (with passwords), orders.json. The app names the customer by id in each call.
 */
package store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Accounts {
    private final List<JsonObject> customers;
    private final List<JsonObject> orders;

    Accounts(Data data) {
        customers = data.objects("customers.json");
        orders = data.objects("orders.json");
    }

    Object handle(Request r) {
        if (r.is("POST", "login")) return login(r);
        if (r.is("POST", "lost-password")) return lostPassword(r);
        if (r.is("GET", "user/logout")) return logout(customer(r.param("user_id")));
        if (r.is("GET", "user/{id}")) return details(customer(r.var("id")));
        if (r.is("POST", "user/profile")) return editProfile(r);
        if (r.is("GET", "orders")) return Data.array(Data.page(ordersOf(customer(r.param("customer"))), r, 10));
        if (r.is("POST", "orderdetails")) return orderDetails(r);
        return null;
    }

    /** Body: email and password. A wrong or unknown one is refused with 401. */
    private Object login(Request r) {
        String email = r.field("email");
        JsonObject customer = null;
        for (JsonObject c : customers) {
            if (Data.str(c, "email").equalsIgnoreCase(email)) customer = c;
        }
        if (customer == null) throw new HttpError(401, "invalid_email", "Unknown email address. Check again.");
        if (!Data.str(customer, "password").equals(r.field("password"))) {
            throw new HttpError(401, "incorrect_password", "The password you entered for the email address " + Data.str(customer, "email") + " is incorrect.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "You are now signed in.");
        for (String key : List.of("id", "email", "username", "first_name", "last_name")) out.add(key, customer.get(key));
        return out;
    }

    /** Body: email. A known email gets 200, an unknown one 404, each with its message. */
    private Object lostPassword(Request r) {
        String email = r.field("email");
        for (JsonObject c : customers) {
            if (Data.str(c, "email").equalsIgnoreCase(email)) {
                JsonObject out = new JsonObject();
                out.addProperty("status", "success");
                out.addProperty("message", "A link to reset your password has been sent to " + Data.str(c, "email") + ".");
                return out;
            }
        }
        throw new HttpError(404, "invalid_email", "There is no account with that username or email address.");
    }

    private static Object logout(JsonObject customer) {
        JsonObject out = new JsonObject();
        out.add("id", customer.get("id"));
        out.addProperty("message", "You are now signed out.");
        return out;
    }

    /**
     * Body: the customer's user_id and the fields to change: first_name, last_name, email,
     * billing {...}, shipping {...}. Answers the new details. The app sends the email as typed:
     * one without "@", or another customer's, is refused with 400 and a message the app shows.
     */
    private Object editProfile(Request r) {
        JsonObject customer = customer(r.field("user_id"));
        JsonObject body = r.body();
        String email = r.field("email");
        if (!email.isEmpty()) {
            if (!email.contains("@")) throw new HttpError(400, "rest_invalid_param", "Enter a valid email address.");
            for (JsonObject other : customers) {
                if (other != customer && Data.str(other, "email").equalsIgnoreCase(email)) {
                    throw new HttpError(400, "registration-error-email-exists", "An account is already registered with that email address.");
                }
            }
            customer.addProperty("email", email);
        }
        for (String key : List.of("first_name", "last_name")) {
            if (!r.field(key).isEmpty()) customer.addProperty(key, r.field(key));
        }
        for (String key : List.of("billing", "shipping")) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                for (String field : body.getAsJsonObject(key).keySet()) {
                    customer.getAsJsonObject(key).add(field, body.getAsJsonObject(key).get(field));
                }
            }
        }
        return details(customer);
    }

    /** Body: order_id and the customer's customer_id. */
    private Object orderDetails(Request r) {
        JsonObject customer = customer(r.field("customer_id"));
        String orderId = r.field("order_id");
        for (JsonObject order : ordersOf(customer)) {
            if (Data.str(order, "id").equals(orderId)) return order;
        }
        throw new HttpError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid order ID.");
    }

    private List<JsonObject> ordersOf(JsonObject customer) {
        List<JsonObject> own = orders.stream()
                .filter(o -> Data.str(o, "customer_id").equals(Data.str(customer, "id")))
                .collect(Collectors.toCollection(ArrayList::new));
        own.sort(Comparator.comparing((JsonObject o) -> Data.str(o, "date_created")).reversed());
        return own;
    }

    private JsonObject customer(String id) {
        for (JsonObject c : customers) {
            if (Data.str(c, "id").equals(id)) return c;
        }
        throw new HttpError(404, "woocommerce_rest_invalid_id", "Invalid customer ID.");
    }

    /** The customer as answered: everything but the password. */
    private static JsonObject details(JsonObject customer) {
        JsonObject out = customer.deepCopy();
        out.remove("password");
        return out;
    }
}

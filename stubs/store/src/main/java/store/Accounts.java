/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "customer accounts and orders" under /store/: sign-in, forgot password, the signed-in
 * customer's details, profile edits (kept in memory), sign-out, orders and order details. Data:
 * customers.json (with passwords), orders.json. A customer's data is answered only while that
 * customer is signed in (after POST login, until sign-out or reset).
 */
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class Accounts {
    private final List<JsonObject> customers;
    private final List<JsonObject> orders;
    private final Set<String> signedIn = new HashSet<>();

    Accounts(Data data) {
        customers = data.objects("customers.json");
        orders = data.objects("orders.json");
    }

    Object handle(Request r) {
        if (r.is("POST", "login")) return login(r);
        if (r.is("POST", "lost-password")) return lostPassword(r);
        if (r.is("GET", "user/logout")) return logout(r.param("user_id"));
        if (r.is("GET", "user/{id}/logout")) return logout(r.var("id"));
        if (r.is("GET", "user/{id}")) return details(signedInCustomer(r.var("id")));
        if (r.is("POST", "user/profile")) return editProfile(r);
        if (r.is("GET", "orders")) return Data.array(Data.page(ordersOf(signedInCustomer(r.param("customer"))), r, 10));
        if (r.is("GET", "user/{id}/orders")) return Data.array(Data.page(ordersOf(signedInCustomer(r.var("id"))), r, 10));
        if (r.is("POST", "orderdetails")) return orderDetails(r);
        return null;
    }

    /** True when the customer with this email has an order with the product (a verified review). */
    boolean bought(String email, int productId) {
        for (JsonObject c : customers) {
            if (!Data.str(c, "email").equalsIgnoreCase(email)) continue;
            for (JsonObject order : ordersOf(c)) {
                for (JsonElement line : order.getAsJsonArray("line_items")) {
                    if (Data.num(line.getAsJsonObject(), "product_id") == productId) return true;
                }
            }
        }
        return false;
    }

    /** Body: email (or username) and password. A wrong or unknown one is refused with 401. */
    private Object login(Request r) {
        String login = r.field("email", "username", "user_email", "user_login");
        String password = r.field("password", "user_pass");
        if (login.isEmpty() || password.isEmpty()) throw new HttpError(400, "empty_fields", "Enter your email address and password.");
        JsonObject customer = null;
        for (JsonObject c : customers) {
            if (Data.str(c, "email").equalsIgnoreCase(login) || Data.str(c, "username").equalsIgnoreCase(login)) customer = c;
        }
        if (customer == null) throw new HttpError(401, "invalid_email", "Unknown email address. Check again or try your username.");
        if (!Data.str(customer, "password").equals(password)) {
            throw new HttpError(401, "incorrect_password", "The password you entered for the email address " + Data.str(customer, "email") + " is incorrect.");
        }
        signedIn.add(Data.str(customer, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "You are now signed in.");
        for (String key : List.of("id", "email", "username", "first_name", "last_name", "display_name")) out.add(key, customer.get(key));
        out.addProperty("token", "customer-" + Data.str(customer, "id"));
        return out;
    }

    /** Body: email. A known email gets 200, an unknown one 404, each with its message. */
    private Object lostPassword(Request r) {
        String email = r.field("email", "user_login", "username");
        for (JsonObject c : customers) {
            if (Data.str(c, "email").equalsIgnoreCase(email) || Data.str(c, "username").equalsIgnoreCase(email)) {
                JsonObject out = new JsonObject();
                out.addProperty("status", "success");
                out.addProperty("message", "A link to reset your password has been sent to " + Data.str(c, "email") + ".");
                return out;
            }
        }
        throw new HttpError(404, "invalid_email", "There is no account with that username or email address.");
    }

    private Object logout(String id) {
        signedInCustomer(id);
        signedIn.remove(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", Integer.parseInt(id));
        out.addProperty("message", "You are now signed out.");
        return out;
    }

    /**
     * Body: the customer's id (id, user_id or customer_id) and the fields to change: first_name,
     * last_name, display_name, email, billing {...}, shipping {...}. Answers the new details.
     */
    private Object editProfile(Request r) {
        JsonObject customer = signedInCustomer(r.field("id", "user_id", "customer_id"));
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
        for (String key : List.of("first_name", "last_name", "display_name")) {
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

    /** Body: the order id (order_id or id) and the customer's (customer_id or user_id). */
    private Object orderDetails(Request r) {
        JsonObject customer = signedInCustomer(r.field("customer_id", "user_id"));
        String orderId = r.field("order_id", "id");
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

    private JsonObject signedInCustomer(String id) {
        for (JsonObject c : customers) {
            if (Data.str(c, "id").equals(id)) {
                if (!signedIn.contains(id)) throw new HttpError(401, "not_signed_in", "Sign in to see your account.");
                return c;
            }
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

/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "products": the catalog under /store/. Data: product-categories.json, products.json,
 * attributes.json, reviews.json. A product's average_rating and rating_count are counted from
 * its reviews, so a submitted review counts at once.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    private final JsonArray categories;
    private final List<JsonObject> products;
    private final JsonArray attributes;
    private final List<JsonObject> reviews;

    Catalog(Data data) {
        categories = data.load("product-categories.json").getAsJsonArray();
        products = data.objects("products.json");
        attributes = data.load("attributes.json").getAsJsonArray();
        reviews = data.objects("reviews.json");
    }

    Object handle(Request r) {
        if (r.is("GET", "products") || r.is("GET", "search-products")) return Data.array(Data.page(find(r), r, 10));
        if (r.is("GET", "product-details/{id}")) return view(product(r.var("id")));
        if (r.is("GET", "products/all-categories")) return categories();
        if (r.is("GET", "products/attributes")) return attributes;
        if (r.is("GET", "products/reviews")) return reviews(r);
        if (r.is("POST", "products/submit-reviews")) return submitReview(r);
        return null;
    }

    /** Products as the query asks: filtered, then sorted; paging is the caller's. */
    List<JsonObject> find(Request r) {
        Predicate<JsonObject> keep = p -> "publish".equals(Data.str(p, "status"));
        if (!r.list("category").isEmpty()) {
            Set<String> wanted = Data.withDescendants(categories, r.list("category"));
            keep = keep.and(p -> Data.ids(p.getAsJsonArray("categories")).stream().anyMatch(wanted::contains));
        }
        if (!r.param("search").isEmpty()) {
            String text = r.param("search").toLowerCase();
            keep = keep.and(p -> (Data.str(p, "name") + " " + Data.str(p, "short_description") + " "
                    + Data.str(p, "description")).toLowerCase().contains(text));
        }
        if (r.flag("featured")) keep = keep.and(p -> Data.truthy(p, "featured"));
        if (r.flag("on_sale")) keep = keep.and(p -> Data.truthy(p, "on_sale"));
        if (!r.param("stock_status").isEmpty()) {
            String status = r.param("stock_status");
            keep = keep.and(p -> status.equals(Data.str(p, "stock_status")));
        }
        if (!r.param("attribute").isEmpty()) {
            String attribute = r.param("attribute");
            List<String> terms = r.list("attribute_term");
            keep = keep.and(p -> hasTerm(p, attribute, terms));
        }
        List<JsonObject> found = products.stream().filter(keep).map(this::view).collect(Collectors.toList());
        found.sort(order(r.param("orderby"), r.param("order")));
        return found;
    }

    /** Products that pass keep, in the order of products.json (for the dashboard). */
    List<JsonObject> list(Predicate<JsonObject> keep) {
        return products.stream().filter(keep).map(this::view).collect(Collectors.toList());
    }

    /**
     * Sort keys: date (date_created), price, popularity (total_sales), rating (average_rating),
     * menu_order. Without order, price and menu_order go up and the rest down. Ties go by id.
     */
    private static Comparator<JsonObject> order(String orderby, String order) {
        Comparator<JsonObject> c;
        switch (orderby.isEmpty() ? "date" : orderby) {
            case "price": c = Comparator.comparingDouble(p -> Data.num(p, "price")); break;
            case "popularity": c = Comparator.comparingDouble(p -> Data.num(p, "total_sales")); break;
            case "rating": c = Comparator.comparingDouble(p -> Data.num(p, "average_rating")); break;
            case "menu_order": c = Comparator.comparingDouble(p -> Data.num(p, "menu_order")); break;
            default: c = Comparator.comparing(p -> Data.str(p, "date_created"));
        }
        boolean up = order.isEmpty()
                ? List.of("price", "menu_order").contains(orderby)
                : order.equalsIgnoreCase("asc");
        return (up ? c : c.reversed()).thenComparingInt(Data::id);
    }

    /**
     * True when the product has the attribute (slug like "pa_color") with one of the terms (term
     * ids of attributes.json; a product names its terms in its attribute's options).
     */
    private boolean hasTerm(JsonObject product, String attribute, List<String> terms) {
        Set<String> names = new HashSet<>();
        for (JsonElement e : attributes) {
            JsonObject a = e.getAsJsonObject();
            if (!attribute.equals(Data.str(a, "slug"))) continue;
            for (JsonElement t : a.getAsJsonArray("terms")) {
                JsonObject term = t.getAsJsonObject();
                if (terms.contains(Data.str(term, "id"))) names.add(Data.str(term, "name"));
            }
        }
        for (JsonElement e : product.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject();
            if (!attribute.equals(Data.str(a, "slug"))) continue;
            for (JsonElement option : a.getAsJsonArray("options")) {
                if (names.contains(option.getAsString())) return true;
            }
        }
        return false;
    }

    JsonObject product(String id) {
        for (JsonObject p : products) {
            if (Data.str(p, "id").equals(id)) return p;
        }
        throw new HttpError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
    }

    /** The product as answered: a copy with average_rating and rating_count from its reviews. */
    private JsonObject view(JsonObject p) {
        JsonObject out = p.deepCopy();
        List<JsonObject> own = reviewsOf(Data.str(p, "id"));
        double sum = own.stream().mapToDouble(x -> Data.num(x, "rating")).sum();
        out.addProperty("average_rating", own.isEmpty() ? "0.00" : String.format(java.util.Locale.ROOT, "%.2f", sum / own.size()));
        out.addProperty("rating_count", own.size());
        return out;
    }

    /** The whole category tree, each term counting the products filed under it or below it. */
    private Object categories() {
        JsonArray tree = categories.deepCopy();
        Data.count(tree, term -> {
            Set<String> ids = Data.withDescendants(categories, List.of(Data.str(term, "term_id")));
            return (int) products.stream().filter(p -> Data.ids(p.getAsJsonArray("categories")).stream().anyMatch(ids::contains)).count();
        });
        return tree;
    }

    private List<JsonObject> reviewsOf(String productId) {
        return reviews.stream().filter(x -> Data.str(x, "product_id").equals(productId)).collect(Collectors.toList());
    }

    private Object reviews(Request r) {
        List<JsonObject> found = reviewsOf(r.param("product_id"));
        found.sort(Comparator.comparing((JsonObject x) -> Data.str(x, "date_created")).reversed().thenComparing(x -> -Data.id(x)));
        return Data.array(Data.page(found, r, 10));
    }

    /**
     * Body: product_id, rating, reviewer, reviewer_email, review. The app sends no review with a
     * field left empty; it does not check the email, which is refused here without an "@".
     */
    private Object submitReview(Request r) {
        JsonObject product = product(r.field("product_id"));
        String email = r.field("reviewer_email");
        if (!email.contains("@")) throw new HttpError(400, "rest_invalid_param", "A valid reviewer email is required.");
        JsonObject review = new JsonObject();
        review.addProperty("id", reviews.stream().mapToInt(Data::id).max().orElse(0) + 1);
        review.addProperty("date_created", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        review.addProperty("product_id", Data.id(product));
        review.addProperty("reviewer", r.field("reviewer"));
        review.addProperty("reviewer_email", email);
        review.addProperty("review", r.field("review"));
        review.addProperty("rating", Integer.parseInt(r.field("rating")));
        review.addProperty("verified", false);
        reviews.add(review);
        r.status = 201;
        JsonObject out = review.deepCopy();
        out.addProperty("status", 1);
        out.addProperty("message", "Thank you for your review.");
        return out;
    }
}

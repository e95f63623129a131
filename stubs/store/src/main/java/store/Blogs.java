/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "blogs and pages" under /store/: blogs, blog categories, pages and the custom post types
 * (post_types in default.json). Data: blogs.json, blog-categories.json, pages.json,
 * custom-posts.json.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Blogs {
    private final List<JsonObject> blogs;
    private final JsonArray categories;
    private final List<JsonObject> pages;
    private final JsonObject customPosts;

    Blogs(Data data) {
        blogs = data.objects("blogs.json");
        categories = data.load("blog-categories.json").getAsJsonArray();
        pages = data.objects("pages.json");
        customPosts = data.object("custom-posts.json");
    }

    Object handle(Request r) {
        if (r.is("GET", "blogs")) return Data.array(Data.page(find(blogs, List.of(), r), r, 10));
        if (r.is("GET", "all-blog-categories")) return categories();
        if (r.is("GET", "pages")) return Data.array(Data.page(findPages(r), r, 100));
        if (r.is("GET", "custom-posts/{type}")) {
            JsonObject type = postType(r.var("type"));
            List<String> taxonomies = strings(type.getAsJsonArray("taxonomies"));
            return Data.array(Data.page(find(Data.objects(type.getAsJsonArray("posts")), taxonomies, r), r, 10));
        }
        if (r.is("GET", "custom-posts/{type}/{id}")) {
            for (JsonObject post : Data.objects(postType(r.var("type")).getAsJsonArray("posts"))) {
                if (Data.str(post, "id").equals(r.var("id"))) return post;
            }
            throw new HttpError(404, "rest_post_invalid_id", "Invalid post ID.");
        }
        return null;
    }

    /**
     * Posts as the query asks, newest first: categories (ids; only posts filed directly under one
     * of them; blank means all), any taxonomy of the post type as ?TAXONOMY=ids, sticky (1/true:
     * only sticky posts), include.
     */
    List<JsonObject> find(List<JsonObject> posts, List<String> taxonomies, Request r) {
        Predicate<JsonObject> keep = p -> true;
        if (!r.list("categories").isEmpty()) {
            List<String> wanted = r.list("categories");
            keep = keep.and(p -> Data.ids(p.getAsJsonArray("categories")).stream().anyMatch(wanted::contains));
        }
        if (r.flag("sticky")) keep = keep.and(p -> Data.truthy(p, "sticky"));
        if (!r.list("include").isEmpty()) {
            List<String> include = r.list("include");
            keep = keep.and(p -> include.contains(Data.str(p, "id")));
        }
        for (String taxonomy : taxonomies) {
            if (r.has(taxonomy)) {
                List<String> wanted = r.list(taxonomy);
                keep = keep.and(p -> p.has(taxonomy) && Data.ids(p.getAsJsonArray(taxonomy)).stream().anyMatch(wanted::contains));
            }
        }
        List<JsonObject> found = posts.stream().filter(keep).collect(Collectors.toList());
        found.sort(order("date"));
        return found;
    }

    /** Blogs that pass keep, newest ("date") or most viewed ("views") first (for the dashboard). */
    List<JsonObject> list(Predicate<JsonObject> keep, String orderby) {
        List<JsonObject> found = blogs.stream().filter(keep).collect(Collectors.toList());
        found.sort(order(orderby));
        return found;
    }

    /** Newest ("date") or most viewed ("views") first; ties go by id. */
    private static Comparator<JsonObject> order(String orderby) {
        Comparator<JsonObject> c = orderby.equals("views")
                ? Comparator.comparingDouble(p -> Data.num(p, "views"))
                : Comparator.comparing(p -> Data.str(p, "date"));
        return c.reversed().thenComparingInt(Data::id);
    }

    /** Pages: include (ids; none or blank means all); in menu_order. */
    private List<JsonObject> findPages(Request r) {
        List<String> include = r.list("include");
        return pages.stream()
                .filter(p -> include.isEmpty() || include.contains(Data.str(p, "id")))
                .sorted(Comparator.comparingDouble((JsonObject p) -> Data.num(p, "menu_order")).thenComparingInt(Data::id))
                .collect(Collectors.toList());
    }

    private Object categories() {
        JsonArray tree = categories.deepCopy();
        Data.count(tree, term -> (int) blogs.stream()
                .filter(p -> Data.ids(p.getAsJsonArray("categories")).contains(Data.str(term, "term_id"))).count());
        return tree;
    }

    /** A custom post type of custom-posts.json, found by its slug. */
    private JsonObject postType(String type) {
        if (customPosts.has(type)) return customPosts.getAsJsonObject(type);
        throw new HttpError(404, "rest_no_route", "Invalid post type.");
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }
}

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
     * Posts as the query asks: categories (ids; only posts filed directly under one of them; blank means all),
     * any taxonomy of the post type as ?TAXONOMY=ids, sticky (1/true: only sticky posts), include,
     * search; sorted by orderby (date, title, id, views, include) and order (default: newest first).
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
        if (!r.param("search").isEmpty()) {
            String text = r.param("search").toLowerCase();
            keep = keep.and(p -> (p.getAsJsonObject("title").get("rendered").getAsString() + " "
                    + p.getAsJsonObject("content").get("rendered").getAsString()).toLowerCase().contains(text));
        }
        for (String taxonomy : taxonomies) {
            if (r.has(taxonomy)) {
                List<String> wanted = r.list(taxonomy);
                keep = keep.and(p -> p.has(taxonomy) && Data.ids(p.getAsJsonArray(taxonomy)).stream().anyMatch(wanted::contains));
            }
        }
        List<JsonObject> found = posts.stream().filter(keep).collect(Collectors.toList());
        found.sort(order(r.param("orderby"), r.param("order"), r.list("include")));
        return found;
    }

    /** Blogs that pass keep, in the order orderby gives, newest or most viewed first (for the dashboard). */
    List<JsonObject> list(Predicate<JsonObject> keep, String orderby) {
        List<JsonObject> found = blogs.stream().filter(keep).collect(Collectors.toList());
        found.sort(order(orderby, "", List.of()));
        return found;
    }

    private static Comparator<JsonObject> order(String orderby, String order, List<String> include) {
        Comparator<JsonObject> c;
        switch (orderby) {
            case "title": c = Comparator.comparing(p -> p.getAsJsonObject("title").get("rendered").getAsString()); break;
            case "id": c = Comparator.comparingInt(Data::id); break;
            case "views": c = Comparator.comparingDouble(p -> Data.num(p, "views")); break;
            case "include": c = Comparator.comparingInt(p -> include.indexOf(Data.str(p, "id"))); break;
            default: c = Comparator.comparing(p -> Data.str(p, "date"));
        }
        boolean up = order.isEmpty() ? List.of("title", "include").contains(orderby) : order.equalsIgnoreCase("asc");
        return (up ? c : c.reversed()).thenComparingInt(Data::id);
    }

    /** Pages: include (ids; none or blank means all), slug; in menu_order. */
    private List<JsonObject> findPages(Request r) {
        List<String> include = r.list("include");
        String slug = r.param("slug");
        return pages.stream()
                .filter(p -> include.isEmpty() || include.contains(Data.str(p, "id")))
                .filter(p -> slug.isEmpty() || slug.equals(Data.str(p, "slug")))
                .sorted(Comparator.comparingDouble((JsonObject p) -> Data.num(p, "menu_order")).thenComparingInt(Data::id))
                .collect(Collectors.toList());
    }

    private Object categories() {
        JsonArray tree = categories.deepCopy();
        Data.count(tree, term -> (int) blogs.stream()
                .filter(p -> Data.ids(p.getAsJsonArray("categories")).contains(Data.str(term, "term_id"))).count());
        return tree;
    }

    /** A custom post type of custom-posts.json, found by its slug or rest_base. */
    private JsonObject postType(String type) {
        for (String key : customPosts.keySet()) {
            JsonObject postType = customPosts.getAsJsonObject(key);
            if (key.equals(type) || type.equals(Data.str(postType, "rest_base"))) return postType;
        }
        throw new HttpError(404, "rest_no_route", "Invalid post type.");
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }
}

/*
 * Part of the store replacement (stubs/store): a local stand-in for the store's REST API, used by
 * the app's tests and by the start command. Not part of the app.
 *
 * Area "home, menus and settings" under /store/: the store's default data (theme, app settings),
 * the WooCommerce settings, the reward settings, the dashboard and the default menus. Data:
 * default.json, settings.json, rewards.json, dashboard.json, menus.json.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Home {
    private final Data data;
    private final Catalog catalog;
    private final Blogs blogs;

    Home(Data data, Catalog catalog, Blogs blogs) {
        this.data = data;
        this.catalog = catalog;
        this.blogs = blogs;
    }

    Object handle(Request r) {
        if (r.is("GET", "default")) return data.load("default.json");
        if (r.is("GET", "settings")) return data.load("settings.json");
        if (r.is("GET", "wc-points-rewards-settings")) return data.load("rewards.json");
        if (r.is("GET", "async-dashboard")) return dashboard();
        if (r.is("GET", "menu")) return menus(r.list("menu_name"));
        return null;
    }

    /**
     * The sections of dashboard.json in their order, each with its "value" list computed from
     * the blogs or products: blogs (newest), sticky_blogs, popular_blogs (most viewed),
     * blog_banner (newest with an image); sale_products (on sale), featured_products (featured)
     * and new_products (any), in the order of products.json: the home shows none of a product
     * section's products, it only leaves out an empty section.
     */
    private JsonArray dashboard() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.load("dashboard.json").getAsJsonArray()) {
            JsonObject section = e.getAsJsonObject();
            int count = section.has("count") ? section.get("count").getAsInt() : 6;
            List<JsonObject> value;
            switch (Data.str(section, "item_type")) {
                case "blogs": value = blogs.list(p -> true, "date"); break;
                case "sticky_blogs": value = blogs.list(p -> Data.truthy(p, "sticky"), "date"); break;
                case "popular_blogs": value = blogs.list(p -> true, "views"); break;
                case "blog_banner": value = blogs.list(p -> !Data.str(p, "featured_image_src").isEmpty(), "date"); break;
                case "sale_products": value = catalog.list(p -> Data.truthy(p, "on_sale")); break;
                case "featured_products": value = catalog.list(p -> Data.truthy(p, "featured")); break;
                case "new_products": value = catalog.list(p -> true); break;
                default: throw new IllegalStateException("dashboard.json: unknown item_type " + section.get("item_type"));
            }
            section.add("value", Data.array(value.subList(0, Math.min(count, value.size()))));
            section.remove("count");
            out.add(section);
        }
        return out;
    }

    /** The items of the named menus of menus.json, menu after menu; unknown names give nothing. */
    private JsonArray menus(List<String> names) {
        JsonObject menus = data.object("menus.json");
        JsonArray out = new JsonArray();
        for (String name : names) {
            if (menus.has(name)) out.addAll(menus.getAsJsonArray(name));
        }
        return out;
    }
}

/*
 * The store replacement (stubs/store): a local stand-in for the store's REST API. The app's tests
 * start it in-process (StoreTest calls ensureStarted()), and so does ./start, which runs the Start
 * test; it can also be run by hand (main). Not part of the app, and no real store is reached.
 *
 * Serves, on http://localhost:PORT (8765 for the app and its tests):
 *   /store/...   the store's API (areas Home, Catalog, Blogs, Accounts), the app's store_url
 *   /portal/...  the portal's API (area Portal), the app's portal_url
 *   /social/...  the social sign-in's API, the app's social_url (nothing there yet)
 *   /img/...     one tiny PNG for every image URL in the data
 *   /web/...     a tiny HTML page for every web link in the data (blogs, pages, products)
 *   POST /reset  reloads the data files and forgets what requests changed (tests call reset())
 * Every answer is computed from the request and the data under src/main/resources/store/; the
 * endpoints are listed in stubs/store/README.md.
 */
package store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StoreServer {
    /** The port that config.xml's store_url, portal_url and social_url name. */
    public static final int PORT = 8765;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static StoreServer running;

    private final HttpServer http;
    private final String base;
    private Home home;
    private Catalog catalog;
    private Blogs blogs;
    private Accounts accounts;
    private Portal portal;

    private StoreServer(int port) throws IOException {
        base = "http://localhost:" + port;
        reload();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // No executor: one thread answers every request in turn, so the areas need no locks.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on port with fresh data. */
    public static StoreServer start(int port) throws IOException {
        return new StoreServer(port);
    }

    public void stop() {
        http.stop(0);
        synchronized (StoreServer.class) {
            if (running == this) running = null;
        }
    }

    /**
     * For tests: makes sure a server answers on PORT. When the port is taken (a server started by
     * another class loader of the same test run), that one is used.
     */
    public static synchronized void ensureStarted() {
        if (running != null) return;
        try {
            running = start(PORT);
        } catch (BindException taken) {
            // Already served, e.g. by a Robolectric sandbox that loaded this class itself.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests: stops the server that ensureStarted started, so that a request fails. */
    public static synchronized void stopRunning() {
        if (running != null) running.stop();
    }

    /** For tests: the server on PORT reloads its data and forgets reviews, profile edits and portal sign-ups. */
    public static void reset() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + PORT + "/reset").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalStateException("reset answered " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server by hand: java -cp ... store.StoreServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Store replacement on http://localhost:" + port + "/store/ (portal: /portal/)");
    }

    private void reload() {
        Data data = new Data(base);
        accounts = new Accounts(data);
        catalog = new Catalog(data);
        blogs = new Blogs(data);
        home = new Home(data, catalog, blogs);
        portal = new Portal(data);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/web/")) {
                String html = "<html><head><title>" + path + "</title></head><body><h1>" + path.substring(5) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/reset") && method.equals("POST")) {
                reload();
                send(ex, 200, "application/json", "{\"message\":\"reset\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int slash = path.indexOf('/', 1);
            String prefix = slash < 0 ? path.substring(1) : path.substring(1, slash);
            Request r = new Request(method, slash < 0 ? "" : path.substring(slash), ex.getRequestURI().getRawQuery(), body);
            Object answer;
            try {
                answer = route(prefix, r);
                if (answer == null) throw new HttpError(404, "rest_no_route", "No route was found matching the URL and request method.");
            } catch (HttpError e) {
                r.status = e.status;
                JsonObject error = new JsonObject();
                error.addProperty("code", e.code);
                error.addProperty("message", e.getMessage());
                JsonObject data = new JsonObject();
                data.addProperty("status", e.status);
                error.add("data", data);
                answer = error;
            }
            send(ex, r.status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ("{\"code\":\"server_error\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The answer of the area that serves the request, or null when none does. */
    private Object route(String prefix, Request r) {
        switch (prefix) {
            case "store": {
                Object answer = home.handle(r);
                if (answer == null) answer = catalog.handle(r);
                if (answer == null) answer = blogs.handle(r);
                if (answer == null) answer = accounts.handle(r);
                return answer;
            }
            case "portal":
                return portal.handle(r);
            default:
                // /social/ (the social sign-in's token call) is never called by the app.
                return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

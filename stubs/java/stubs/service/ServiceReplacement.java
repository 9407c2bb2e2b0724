/*
 * Stand-in for the app's HTTP services, not the real back end. One JDK HttpServer on the
 * loopback serves every endpoint that the app and its SDKs call, computing each answer from the
 * data set in stubs/data (system property lorvetro.stubs.data overrides the folder) and from the
 * request. The app is pointed at it by the system property lorvetro.services.url. Each service
 * is reached under its own path prefix ("news/", "user/", ...); paths that the app writes with a
 * leading slash arrive without one and are matched across all services.
 */
package stubs.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServiceReplacement {

    /** Path prefix of each service, as ApiBaseUrl and the SDKs append it to the setting. */
    static final List<String> SERVICES = List.of("news", "user", "parse", "search", "score", "profile",
            "streak", "payment", "portfolio", "payments", "auth", "events", "sna", "broadcast", "fb", "analytics");

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a status other than 200, or with bytes of its own type. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return new Res(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String service;
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String service, String method, String path, Handler handler) {
            this.service = service;
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([a-zA-Z_]+)\\}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    /** One request: method, service prefix (or null), path below it, query, headers and body. */
    static final class Req {
        String method;
        String service;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        Store store;
        byte[] raw = new byte[0];
        JsonElement body;

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String p(String name) {
            return params.get(name);
        }

        String h(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The tenant's language code from the path, else from the selected-tenant header. */
        String tenant() {
            return Store.tenantCode(p("tenant"), h("x-selected-tenant"));
        }

        /** Who is asking: the device an auth token was issued to, else the token or device id. */
        String user() {
            for (String name : new String[]{"x-auth-token", "x-device-reg-id", "x-device-id", "user_id"}) {
                String v = h(name);
                if (v != null && !v.isEmpty() && !"null".equals(v)) {
                    return store.tokens.getOrDefault(v, v);
                }
            }
            return "anonymous";
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private volatile boolean down;

    private ServiceReplacement(HttpServer server) {
        this.server = server;
        this.store = new Store(baseUrl());
        NewsRoutes.register(this);
        AccountRoutes.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "service-replacement");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on the loopback; port 0 takes a free one. */
    public static ServiceReplacement start(int port) {
        try {
            return new ServiceReplacement(HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests: while down, every request is answered 503, as by a service that is unavailable. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** For tests only: the one way an order becomes paid. */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            return store.markOrderPaid(orderId);
        }
    }

    /** For tests: each order as "plan id status", oldest first. */
    public java.util.List<String> orders() {
        synchronized (store) {
            java.util.List<String> out = new ArrayList<>();
            store.orders.values().forEach(o -> out.add(Store.str(o, "plan_id") + " " + Store.str(o, "status")));
            return out;
        }
    }

    /** For tests: the options that users answered polls with. */
    public List<String> pollOptions() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            store.pollAnswers.values().forEach(m -> out.addAll(m.values()));
            return out;
        }
    }

    /** For tests: a new major version of the app is out; the config names it from now on. */
    public void releaseVersion(int major) {
        synchronized (store) {
            store.config.addProperty("latest_version", major);
            store.config.addProperty("last_major_version", major);
        }
    }

    /** For tests: the config turns the feed's ads on (the data set serves them off). */
    public void enableAds() {
        synchronized (store) {
            store.config.addProperty("ads_enabled", true);
        }
    }

    /** For tests: the tenant's feed places the location permission card at the position (the data set serves none). */
    public void serveLocationCard(String tenant, int position) {
        synchronized (store) {
            store.cards.getAsJsonArray("feed_cards").add(Store.obj("hash_id", "location-" + tenant,
                    "type", "LOCATION_PERMISSION_CARD", "tenant", tenant, "position", position));
        }
    }

    /** For tests: queues a notification about a story for every device that polls. */
    public String pushNotification(String hashId) {
        synchronized (store) {
            return store.pushStory(hashId);
        }
    }

    /** The phone-auth code last issued for a number (as its SMS would bring it), or null. */
    public String issuedCode(String phone) {
        synchronized (store) {
            String code = null;
            for (com.google.gson.JsonObject c : store.authCodes.values()) {
                code = String.valueOf(Store.str(c, "phone")).endsWith(phone) ? Store.str(c, "code") : code;
            }
            return code;
        }
    }

    /** For tests: the devices registered so far. */
    public java.util.Set<String> registeredDevices() {
        synchronized (store) {
            return new java.util.HashSet<>(store.devices.keySet());
        }
    }

    /** For tests: the stories and cards a device has marked read. */
    public java.util.Set<String> readBy(String device) {
        synchronized (store) {
            return new java.util.HashSet<>(Store.of(store.reads, device).keySet());
        }
    }

    /** For tests: the push tokens the installations were registered with. */
    public java.util.Set<String> installationTokens() {
        synchronized (store) {
            java.util.Set<String> out = new java.util.HashSet<>();
            store.installations.values().forEach(i -> out.add(Store.str(i, "device_token")));
            return out;
        }
    }

    /** For tests: the analytics events received in batches, each as its name and its properties. */
    public List<String> trackedEvents() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            store.analytics.forEach(e -> out.add(Store.str(e, "event") + " " + e.get("properties")));
            return out;
        }
    }

    void route(String service, String method, String path, Handler handler) {
        routes.add(new Route(service, method, path, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = parse(ex);
            req.store = store;
            res = down ? Res.error(503, "service unavailable") : dispatch(req);
        } catch (Exception e) {
            res = Res.error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        // Inner empty segments stay: an empty path value ("en/v1//plans") is still a value.
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/", -1)) {
            segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        if (!segments.isEmpty() && SERVICES.contains(segments.get(0))) {
            req.service = segments.remove(0);
        }
        req.path = String.join("/", segments);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                req.query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        req.raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(req.h("content-type"));
        if (req.raw.length > 0 && !type.startsWith("multipart/")) {
            try {
                req.body = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                req.body = null;
            }
        }
        return req;
    }

    private Res dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            if (req.service != null && r.service != null && !r.service.equals(req.service)) {
                continue;
            }
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(req.method)) {
                continue;
            }
            for (int i = 0; i < r.names.size(); i++) {
                req.params.put(r.names.get(i), m.group(i + 1));
            }
            Object out;
            synchronized (store) {
                out = r.handler.handle(req);
            }
            if (out instanceof Res) {
                return (Res) out;
            }
            String text = out == null ? "{}" : out instanceof JsonElement
                    ? Store.GSON.toJson((JsonElement) out) : String.valueOf(out);
            return new Res(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
        return pathKnown ? Res.error(405, "method not allowed") : Res.error(404, "no such endpoint: " + req.path);
    }

    public static void main(String[] args) throws InterruptedException {
        ServiceReplacement s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}

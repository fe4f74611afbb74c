// Part of the backend stand-in (stubs/gateway): the HTTP server, router, envelope and token check.
// It stands in for the remote backend that commands the charging stations, which can't be had here.
package gateway;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Every answer under .../applet/api/ is the envelope
 * {"status":0,"error":null,"data":...}; status 1000 asks the app to log in again, any other non-zero
 * status carries the error text the app shows. State lives in {@link Store}, seeded from seed.json.
 */
public final class Gateway {

    /** Answers one endpoint: returns the envelope's data or throws {@link ApiError}. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failed call: non-zero status, the text the app shows and optional data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;
        final Object data;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    static final String API_PREFIX = "applet/api/";

    private final HttpServer server;
    private volatile Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private Gateway(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts the stand-in on the port (0 = a free port) with the seed named by gateway.seed. */
    public static Gateway start(int port) throws IOException {
        Store store = Store.load(System.getProperty("gateway.seed", "stubs/gateway/seed.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Gateway gateway = new Gateway(server, store);
        UserApi.register(gateway);
        SiteApi.register(gateway);
        ChargeApi.register(gateway);
        OrderPayApi.register(gateway);
        WalletApi.register(gateway);
        InvoiceApi.register(gateway);
        CardVinCouponApi.register(gateway);
        SysApi.register(gateway);
        server.createContext("/", gateway::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        return gateway;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/" + API_PREFIX;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Starts again from the seed: tests begin each job on the same data. */
    public void reset() {
        store = Store.load(System.getProperty("gateway.seed", "stubs/gateway/seed.json"));
    }

    /** The last SMS code made for the phone (the stand-in's SMS), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The current status of a plug (IDLE, CONNECT, BUSY, ...), or null for an unknown plug. */
    public String plugStatus(String plugNo) {
        synchronized (store) {
            store.refreshCharging();
            Map<String, Object> plug = store.plug(plugNo);
            return plug == null ? null : Store.str(plug, "status");
        }
    }

    /** The status code of an order (0, 200, 800, 2000, ...), or null for an unknown order. */
    public Integer orderStatus(String orderNo) {
        synchronized (store) {
            store.refreshCharging();
            Map<String, Object> order = store.order(orderNo);
            return order == null ? null : (int) Store.lng(order, "status", 0);
        }
    }

    /** The personal balance of the user with this phone, in fen, or null for an unknown phone. */
    public Long balanceOf(String phone) {
        synchronized (store) {
            Map<String, Object> user = store.userByPhone(phone);
            return user == null ? null : Store.lng(user, "balance", 0);
        }
    }

    /** The fault reports received so far (ywOrder/createOrder), oldest first. */
    public List<Map<String, Object>> faultReports() {
        synchronized (store) {
            return new ArrayList<>(store.faultReports);
        }
    }

    /** The keys (BUCKET/OBJECT) of the files uploaded to the stand-in's upload target. */
    public List<String> uploads() {
        synchronized (store) {
            return new ArrayList<>(store.uploads.keySet());
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gateway.port", 8089);
        Gateway gateway = start(port);
        System.out.println("[gateway] listening at " + gateway.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            int apiAt = path.indexOf("/" + API_PREFIX);
            if (apiAt >= 0) {
                serveApi(exchange, trimSlashes(path.substring(apiAt + API_PREFIX.length() + 1)));
            } else {
                SysApi.serveFile(this, exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer was already under way; the exchange is closed below
            }
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        Handler handler = routes.get(path);
        try {
            if (handler == null) {
                throw new ApiError(404, "接口不存在: " + path);
            }
            Req req = new Req(this, exchange, path);
            Object data;
            synchronized (store) {
                store.refreshCharging();
                data = handler.handle(req);
            }
            envelope.put("status", 0);
            envelope.put("error", null);
            envelope.put("data", data);
        } catch (ApiError e) {
            // The older client (android-async-http, which sends no User-Agent) is told of an
            // ended session by status 200; the newer one by 1000.
            boolean older = exchange.getRequestHeaders().getFirst("User-Agent") == null;
            envelope.put("status", e.status == 1000 && older ? 200 : e.status);
            envelope.put("error", e.getMessage());
            envelope.put("data", e.data);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("status", 500);
            envelope.put("error", "系统繁忙，请稍后再试");
            envelope.put("data", null);
        }
        send(exchange, 200, "application/json;charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String trimSlashes(String s) {
        int a = 0;
        int b = s.length();
        while (a < b && s.charAt(a) == '/') {
            a++;
        }
        while (b > a && s.charAt(b - 1) == '/') {
            b--;
        }
        return s.substring(a, b);
    }

    Store store() {
        return store;
    }

    /** "http://host:port" as the app reached the stand-in, for the URLs it hands out. */
    static String origin(HttpExchange exchange, int port) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
    }

    /**
     * One API call: its merged params (query, form body and JSON body, in that order), the parsed
     * JSON body, the headers and the user the token names.
     */
    static final class Req {
        final Gateway gateway;
        final Store store;
        final String path;
        final String method;
        final Headers headers;
        final Map<String, Object> params = new LinkedHashMap<>();
        final String origin;
        Object body;

        Req(Gateway gateway, HttpExchange exchange, String path) throws IOException {
            this.gateway = gateway;
            this.store = gateway.store;
            this.path = path;
            this.method = exchange.getRequestMethod();
            this.headers = exchange.getRequestHeaders();
            this.origin = origin(exchange, gateway.port());
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
            if (!text.isEmpty()) {
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        body = Json.parse(text);
                    } catch (IllegalArgumentException e) {
                        throw new ApiError(400, "请求参数格式错误");
                    }
                    if (body instanceof Map) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                            params.put(String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (type.contains("x-www-form-urlencoded") || text.contains("=")) {
                    parseForm(text);
                }
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                // loopj sends lists as key[0]=a&key[1]=b; repeated keys also make a list.
                boolean indexed = key.matches(".+\\[\\d*]");
                if (indexed) {
                    key = key.substring(0, key.indexOf('['));
                }
                Object old = params.get(key);
                if (old instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) old;
                    list.add(value);
                } else if (old != null || indexed) {
                    List<Object> list = new ArrayList<>();
                    if (old != null) {
                        list.add(old);
                    }
                    list.add(value);
                    params.put(key, list);
                } else {
                    params.put(key, value);
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** The param as trimmed text; null when absent, empty or the literal "null". */
        String str(String key) {
            Object value = params.get(key);
            if (value == null || value instanceof Map || value instanceof List) {
                return null;
            }
            String s = value.toString().trim();
            return s.isEmpty() || "null".equals(s) ? null : s;
        }

        String need(String key, String what) {
            String s = str(key);
            if (s == null) {
                throw new ApiError(400, "请输入" + what);
            }
            return s;
        }

        long lng(String key, long def) {
            String s = str(key);
            if (s == null) {
                return def;
            }
            try {
                return new BigDecimal(s).longValue();
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: " + key);
            }
        }

        BigDecimal dec(String key) {
            String s = str(key);
            if (s == null) {
                return null;
            }
            try {
                return new BigDecimal(s);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "金额格式错误");
            }
        }

        Boolean bool(String key) {
            String s = str(key);
            return s == null ? null : Boolean.valueOf("true".equalsIgnoreCase(s) || "1".equals(s));
        }

        /** The param as a list of text: a JSON array, a comma-joined string or a repeated key. */
        List<String> list(String key) {
            return Store.strList(params.get(key));
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> map(String key) {
            Object value = params.get(key);
            return value instanceof Map ? (Map<String, Object>) value : null;
        }

        /** The logged-in user, or status 1000 ("log in again") for a missing or unknown token. */
        Map<String, Object> user() {
            Map<String, Object> user = userOrNull();
            if (user == null) {
                throw new ApiError(1000, "登录已失效，请重新登录");
            }
            return user;
        }

        Map<String, Object> userOrNull() {
            String token = headers.getFirst("token");
            if (token == null || token.isEmpty()) {
                token = str("token");
            }
            return token == null ? null : store.userByToken(token);
        }

        /** Paging by start/size (offset) with a default size. */
        <T> List<T> pageByStart(List<T> all, long defaultSize) {
            long start = Math.max(0, lng("start", 0));
            long size = lng("size", defaultSize);
            return slice(all, start, size);
        }

        /** Paging by _index/_size (1-based page) with a default size. */
        <T> List<T> pageByIndex(List<T> all, long defaultSize) {
            long size = lng("_size", defaultSize);
            long index = Math.max(1, lng("_index", 1));
            return slice(all, (index - 1) * size, size);
        }

        static <T> List<T> slice(List<T> all, long start, long size) {
            if (size <= 0) {
                size = all.size();
            }
            int from = (int) Math.min(start, all.size());
            int to = (int) Math.min((long) from + size, all.size());
            return new ArrayList<>(all.subList(from, to));
        }

        /** A full URL on this stand-in for a path such as "/static/site-1.png". */
        String url(String localPath) {
            if (localPath == null || localPath.isEmpty()) {
                return null;
            }
            if (localPath.startsWith("http://") || localPath.startsWith("https://")) {
                return localPath;
            }
            return origin + (localPath.startsWith("/") ? "" : "/static/") + localPath;
        }
    }
}

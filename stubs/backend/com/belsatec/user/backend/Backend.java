package com.belsatec.user.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not the real server): answers the InterApi paths the app calls, on the
 * loopback address and port of the app's base_url, from in-memory state seeded from backend-data.json.
 * Each area registers its paths in its own *Routes class.
 */
public class Backend {
    public interface Route {
        JsonElement handle(Request request);
    }

    /** One request: query/form/JSON/multipart text values, the bytes of its file parts, and the session token. */
    public static class Request {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        public final String token;

        Request(String token) {
            this.token = token;
        }

        public String get(String key) {
            return params.get(key);
        }

        public boolean has(String key) {
            String value = params.get(key);
            return value != null && !value.isEmpty();
        }

        /** The value, or an answer 201 with the message when it is missing. */
        public String need(String key, String message) {
            if (!has(key)) {
                throw new Answer(201, message);
            }
            return get(key);
        }
    }

    /** Thrown by a route to answer with another code than 200. */
    public static class Answer extends RuntimeException {
        final int code;

        public Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A plain placeholder PNG (4x4, one colour) served for the image URLs of the data file. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQ3JwNRwzEcQD0gxNxyypDOQAAAABJRU5ErkJggg==");
    private static Backend sBackend;
    private final HttpServer mServer;
    private final Map<String, Route> mRoutes = new HashMap<>();
    /** Uploaded files by the path they are served at (static/upload/...). */
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** The whole state, seeded from the data file. */
    public final JsonObject data;
    /** Issued tokens and the mobile each belongs to. */
    public final Map<String, String> sessions = new HashMap<>();

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        StartRoutes.register(this);
        AccountRoutes.register(this);
        CommerceRoutes.register(this);
        OrderRoutes.register(this);
        InsuranceRoutes.register(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    /** Starts the stand-in once, on the port of the app's base_url (e.g. http://127.0.0.1:8085/). */
    public static synchronized Backend start(String baseUrl) {
        if (sBackend == null) {
            try {
                sBackend = new Backend(URI.create(baseUrl).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sBackend;
    }

    /** Drops all state changes: the data file is read again. */
    public static synchronized void reset() {
        if (sBackend != null) {
            sBackend.mServer.stop(0);
            String url = "http://127.0.0.1:" + sBackend.mServer.getAddress().getPort() + "/";
            sBackend = null;
            start(url);
        }
    }

    public void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    /** The mobile of the signed-in user, or an answer 250 when the token is unknown. */
    public String user(Request request) {
        String mobile = request.token == null ? null : sessions.get(request.token);
        if (mobile == null) {
            throw new Answer(250, "请先登录");
        }
        return mobile;
    }

    /** The signed-in user's state (users/<mobile>), or an answer 250. */
    public JsonObject account(Request request) {
        return account(user(request));
    }

    /** The user's state (users/<mobile>); a new mobile gets an account from user_template. */
    public JsonObject account(String mobile) {
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(mobile)) {
            JsonObject user = data.getAsJsonObject("user_template").deepCopy();
            user.addProperty("mobile", mobile);
            users.add(mobile, user);
        }
        return users.getAsJsonObject(mobile);
    }

    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    /** The member of o under key, created from the seed on first use. */
    @SuppressWarnings("unchecked")
    static <T extends JsonElement> T lazy(JsonObject o, String key, T seed) {
        if (!o.has(key)) {
            o.add(key, seed);
        }
        return (T) o.get(key);
    }

    /** The first element whose key has the value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first element whose key has the value, or an answer 201 with the message. */
    static JsonObject find(JsonArray list, String key, String value, String missing) {
        JsonObject found = find(list, key, value);
        if (found == null) {
            throw new Answer(201, missing);
        }
        return found;
    }

    /** Page "page" (from 1) of the rows, size rows a page, as {"data": [...]}. */
    static JsonObject page(JsonArray rows, Request r, int size) {
        int page = r.has("page") ? Integer.parseInt(r.get("page")) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        return object("data", data);
    }

    /** {key: value}. */
    static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** Copies of the list's objects without the member key (a list shows less than the detail). */
    static JsonArray without(JsonArray list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove(key);
            out.add(item);
        }
        return out;
    }

    /** Keeps the request's file part key and answers the URL it is served at; an answer 201 with the message when it is missing. */
    public String upload(Request r, String key, String message) {
        String path = "static/upload/" + mFiles.size() + "/" + r.need(key, message);
        mFiles.put(path, r.files.get(key));
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/" + path;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("static/")) {
            image(exchange, path);
            return;
        }
        Request request = new Request(exchange.getRequestHeaders().getFirst("token"));
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                request.params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            parts(new String(body, StandardCharsets.ISO_8859_1), type, request);
        }
        JsonObject answer = new JsonObject();
        Route route = mRoutes.get(path);
        try {
            if (route == null) {
                throw new Answer(404, "no such path: " + path);
            }
            JsonElement result;
            synchronized (this) {
                result = route.handle(request);
            }
            answer.addProperty("code", 200);
            answer.addProperty("message", "成功");
            answer.add("data", result);
        } catch (Answer a) {
            answer.addProperty("code", a.code);
            answer.addProperty("message", a.getMessage());
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** An image the data or an answer names: an uploaded file with its own bytes, the placeholder for a URL of the data; else 404. */
    private void image(HttpExchange exchange, String path) throws IOException {
        byte[] out;
        synchronized (this) {
            out = mFiles.get(path) != null ? mFiles.get(path) : data.toString().contains("/" + path + "\"") ? PLACEHOLDER : null;
        }
        exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(path)));
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out == null ? new byte[0] : out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts of a multipart body by name; a file part is kept as its file name, with its bytes. */
    private static void parts(String body, String type, Request into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (split < 0 || !m.find()) {
                continue;
            }
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            into.params.put(m.group(1), m.group(2) != null ? m.group(2) : new String(bytes, StandardCharsets.UTF_8));
            if (m.group(2) != null) {
                into.files.put(m.group(1), bytes);
            }
        }
    }
}

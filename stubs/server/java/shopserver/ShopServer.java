/*
 * Stand-in for the shop's backend server (not the real service): a small HTTP server on
 * 127.0.0.1 that answers the app's /easy_applet_app/..., /img_upload/... and /web/html/... calls
 * from its own state in memory, loaded from seed.json beside it. Started in the same JVM by the
 * tests and by the start command; the app reaches it through the "shop.server" setting.
 * Pictures are paths on this server ("/images/..."): the answers make them whole addresses, and the
 * server answers an uploaded one with its file and any other with a small blank picture.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShopServer {

    /** The setting that points every request of the app at one server. */
    public static final String SETTING = "shop.server";

    private static ShopServer shared;
    /** What the server answers for a picture of the seed (blank, 8 by 8). */
    private static final byte[] PLACEHOLDER = blankPicture(8, 8);

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Every call received, newest last ("user/login" and so on), for tests to look at. */
    public final List<String> calls = new ArrayList<>();
    /** Uploaded files by their address path. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The state: the seed, as the calls have changed it. */
    public JSONObject state;

    /** An answer by route: the "data" of a success, or throws a Refusal. */
    public interface Route {
        Object answer(Call call);
    }

    /** A refusal: answered as {"code": code, "info": info}. */
    public static final class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or multipart fields), files and headers. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value != null ? value : headers.get(name.toLowerCase());
        }

        /** A parameter that must be there: missing or empty is refused. */
        public String need(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("10001", "missing parameter " + name);
            }
            return value;
        }

        public int intParam(String name, int otherwise) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    private ShopServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        StartRoutes.register(this);
        GoodsRoutes.register(this);
        HomeGoodsRoutes.register(this);
        OpenShopRoutes.register(this);
        MaterialRoutes.register(this);
        StoreImageRoutes.register(this);
        StoreAdvertRoutes.register(this);
        MoneyRoutes.register(this);
        ReportRoutes.register(this);
        ProfileRoutes.register(this);
        MainRoutes.register(this);
    }

    /** The one server of this JVM, started on first use, its state loaded afresh from the seed. */
    public static synchronized ShopServer fresh() {
        try {
            if (shared == null) {
                shared = new ShopServer();
            }
            shared.reset();
            System.setProperty(SETTING, shared.address());
            return shared;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            state = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        calls.clear();
        files.clear();
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Copies of the list's items (JSONObjects) with each named field that holds a path on this server made a whole address (an empty field stays empty). */
    public JSONArray addressed(List<?> list, String... fields) {
        JSONArray copies = new JSONArray();
        for (Object each : list) {
            JSONObject copy = (JSONObject) ((JSONObject) each).clone();
            for (String field : fields) {
                String value = copy.getString(field);
                if (value != null && value.startsWith("/")) {
                    copy.put(field, address() + value);
                }
            }
            copies.add(copy);
        }
        return copies;
    }

    /** Registers the answer of one call, by its path after /easy_applet_app/ (or the whole path). */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The state's object under a top-level key. */
    public JSONObject section(String key) {
        return state.getJSONObject(key);
    }

    /** The item (a JSONObject) of the list whose field holds the id, or null when none does. */
    public static JSONObject find(List<?> list, String field, String id) {
        for (Object each : list) {
            if (id != null && id.equals(((JSONObject) each).getString(field))) {
                return (JSONObject) each;
            }
        }
        return null;
    }

    /** The item of the list whose field holds the id; when none does, the call is refused with code and info. */
    public static JSONObject find(List<?> list, String field, String id, String code, String info) {
        JSONObject item = find(list, field, id);
        if (item == null) {
            throw new Refusal(code, info);
        }
        return item;
    }

    /** The named fields of an item, as texts, in the order named. */
    public static JSONObject fields(JSONObject item, String... keys) {
        JSONObject fields = new JSONObject(true);
        for (String key : keys) {
            fields.put(key, item.getString(key));
        }
        return fields;
    }

    /** An answer's data holding one value under its key. */
    public static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject(true);
        data.put(key, value);
        return data;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.startsWith("/easy_applet_app/") ? path.substring("/easy_applet_app/".length()) : path;
        Call call = new Call(key);
        parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
        calls.add(key);
        if (path.startsWith("/web/html/")) {
            String name = path.substring("/web/html/".length()).replace(".html", "");
            reply(exchange, 200, "text/html", "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
            return;
        }
        if (files.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", files.get(path));
            return;
        }
        if (path.startsWith("/images/") && (path.endsWith(".jpg") || path.endsWith(".png"))) {
            send(exchange, 200, "image/png", PLACEHOLDER);
            return;
        }
        // the picture service answers in its own shape: {"error_code", "info", and the data's fields}
        boolean upload = path.startsWith("/img_upload/");
        Route route = routes.get(upload ? "img_upload" : key);
        if (route == null) {
            reply(exchange, 404, "application/json", "{\"code\":\"404\",\"info\":\"no such call: " + key + "\"}");
            return;
        }
        JSONObject answer = new JSONObject(true);
        String code = upload ? "error_code" : "code";
        try {
            Object data = route.answer(call);
            answer.put(code, "00000");
            answer.put("info", "success");
            if (upload) {
                answer.putAll((JSONObject) data);
            } else {
                answer.put("data", data == null ? new JSONObject() : data);
            }
        } catch (Refusal refusal) {
            answer.put(code, refusal.code);
            answer.put("info", refusal.getMessage());
        }
        reply(exchange, 200, "application/json", whole(JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)));
    }

    /** The answer with its picture paths ("/images/...", a field's value or in HTML) made whole addresses on this server. */
    private String whole(String json) {
        return json.replace("\"/images/", "\"" + address() + "/images/").replace("'/images/", "'" + address() + "/images/");
    }

    /** A blank (light grey) PNG picture of the size given. */
    static byte[] blankPicture(int width, int height) {
        try {
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics paint = picture.getGraphics();
            paint.setColor(new Color(0xEEEEEE));
            paint.fillRect(0, 0, width, height);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (name == null) {
                continue;
            }
            if (head.contains("filename=\"")) {
                call.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

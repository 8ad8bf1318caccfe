package net.pelronix.unified.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own server, which can't be had: a small working replacement on the
 * JDK's HTTP server, bound to 127.0.0.1, its state in memory. It serves the RemoteService paths
 * that the app calls (form fields, JSON bodies, multipart uploads) and answers in the
 * app's RspModel envelope: {"code": 1 on success, 0 on refusal, "msg", "data"}. It stands in
 * for the SMS gateway too: the codes it sends are written to its log.
 * Run alone: see README ("Server stand-in").
 */
public class StubServer {
    /** The port of the app's server setting (R.string.server_url). */
    public static final int PORT = 18080;

    /** A request as the routes see it: form fields or query (all strings), a JSON body, files. */
    public static class Request {
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        public JsonElement json;
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }
    }

    /** A refusal: answered as code 0 with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    public interface Route {
        /** The reply's data (turned into JSON), or throws Refused. */
        Object handle(Request request);
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Ids start above the fixed ids the app and the seeded catalogues key on (tabs, tools, work categories). */
    private final AtomicInteger ids = new AtomicInteger(10000);
    public final AccountRoutes accounts;
    public final CommonRoutes common;
    public final MemberRoutes members;
    public final MineRoutes mine;
    public final PartnerRoutes partners;
    public final ArticleRoutes articles;
    public final ToolRoutes tools;
    public final LibraryRoutes library;
    FoodRoutes food;
    PlanRoutes plans;
    /** The classes given and sessions recorded, and the sports performances (ClassRoutes). */
    public final ClassRoutes classes;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new AccountRoutes(this);
        common = new CommonRoutes(this);
        new WorkRoutes(this);
        members = new MemberRoutes(this);
        mine = new MineRoutes(this);
        plans = new PlanRoutes(this);
        partners = new PartnerRoutes(this);
        new WageRoutes(this);
        articles = new ArticleRoutes(this);
        tools = new ToolRoutes(this);
        food = new FoodRoutes(this);
        library = new LibraryRoutes(this);
        classes = new ClassRoutes(this);
        route("common/upload", request -> {
            Map<String, String> data = new HashMap<>();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                String name = "uploads/" + nextId() + "_" + request.fileNames.get(file.getKey());
                uploads.put(name, file.getValue());
                data.put("url", name);
            }
            if (data.isEmpty()) throw new Refused("没有文件");
            return data;
        });
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The full address a stored file is served at. */
    String address(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    public int nextId() {
        return ids.getAndIncrement();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] stored = uploads.get(path);
        if (stored != null) {
            send(exchange, 200, "application/octet-stream", stored);
            return;
        }
        // A path the stand-in doesn't serve yet is refused in the envelope, as the app can show.
        Route route = routes.getOrDefault(path, unserved -> {
            throw new Refused("暂不支持：" + path);
        });
        Request request = new Request(path);
        parseForm(exchange.getRequestURI().getRawQuery(), request.form);
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null) request.form.put("token", token);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.form);
        } else if (type.startsWith("application/json")) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object data = route.handle(request);
            reply.put("code", 1);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Refused refused) {
            reply.put("code", 0);
            reply.put("msg", refused.getMessage());
        }
        // WeChat's sign-in service (oauth2/) answers bare JSON, without the app's envelope.
        String json = GSON.toJson(path.startsWith("oauth2/") ? reply.get("data") : reply);
        log(path + " " + request.form + " -> " + json);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary; file parts go to files, the others to form. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int end = indexOf(body, delimiter, partStart);
            if (end < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.files.put(name, content);
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = end;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Runs the stand-in alone on the app's port until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        log("listening on 127.0.0.1:" + port);
    }
}

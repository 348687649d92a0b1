package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back-end servers, which can't be had: one plain HTTP server on a free
 * loopback port. Each area's routes class registers the endpoints its screens call; a route is
 * matched by the last segment of the request path and answers JSON built from the request's
 * query and form fields (multipart ones too); a path in {@link #FILES} is answered with that
 * file. {@link #start()} also sets {@code jzg.server}, the app's host setting.
 */
public class StandInServer {

    /**
     * Answers one request: the merged query and form fields in, the JSON text out, or null when
     * the request is another route's (several routes may share a name, told apart by a field).
     */
    public interface Route {
        String answer(Map<String, String> params, String body);
    }

    private static final Map<String, List<Route>> ROUTES = new LinkedHashMap<>();

    /** Phone numbers and their passwords or codes that a sign-in accepts. */
    public static final Map<String, String> ACCOUNTS = new LinkedHashMap<>();

    /** Files that routes keep (uploaded pictures), by the path they are served at. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private static HttpServer server;

    public static void route(String name, Route route) {
        ROUTES.computeIfAbsent(name.toLowerCase(), k -> new ArrayList<>()).add(route);
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            CommonRoutes.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("jzg.server", url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params);
        } else if (!body.startsWith("{")) {
            parse(body, params);
        }
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String answer = null;
        for (Route route : ROUTES.getOrDefault(name, new ArrayList<>())) {
            answer = answer != null ? answer : route.answer(params, body);
        }
        byte[] out = FILES.get(path);
        int code = 200;
        exchange.getResponseHeaders().set("Content-Type", out != null ? "image/jpeg" : "application/json; charset=utf-8");
        if (out == null && answer == null) {
            code = 404;
            out = ("{\"status\":404,\"msg\":\"no route " + name + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (out == null) {
            out = answer.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /** A multipart form's fields (body read one char a byte); a file field's value stays so: its bytes in ISO-8859-1. */
    private static void multipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename)?").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                String value = part.substring(head + 4, part.length() - 2); // less the CRLF before the next boundary
                params.put(name.group(1), name.group(2) != null ? value
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** A JSON string literal. */
    public static String q(String s) {
        if (s == null) {
            return "null";
        }
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The time now, in the pattern given (the time a request was sent). */
    public static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date());
    }
}

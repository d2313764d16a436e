package com.hpplay.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's servers (outside code): one local HTTP server that the app reaches
 * through UrlConfig. /update answers from a JSON file ({"version": n, "apk": "path"}) with the
 * md5 of the APK it serves under /apk/; /auth/ checks the request's sign and hands a token;
 * /auth/receiver always refuses (no licence, no key); /report logs what it gets; the web pages
 * answer plain HTML.
 */
public class ReplacementServer {
    private final HttpServer server;
    private final File updateFile;
    private final String appSecret;
    /** Each request as "METHOD uri body", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ReplacementServer(int port, File updateFile, String appSecret) throws IOException {
        this.updateFile = updateFile;
        this.appSecret = appSecret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : "");
        requests.add(request);
        System.out.println("server " + request);
        if (path.equals("/update")) {
            answerUpdate(exchange);
        } else if (path.startsWith("/apk/")) {
            File apk = apkFile(readUpdateFile());
            if (apk != null && apk.isFile() && apk.getName().equals(path.substring(5))) {
                send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.equals("/auth/receiver")) {
            sendText(exchange, "{\"status\":403,\"msg\":\"no licence\"}");
        } else if (path.equals("/auth/")) {
            String sign = md5(query.get("uid") + query.get("appid") + query.get("package") + query.get("timestamp") + appSecret);
            if (sign.equals(query.get("sign"))) {
                sendText(exchange, "{\"status\":200,\"data\":{\"token\":\"" + md5(sign + System.nanoTime())
                        + "\",\"token_time\":2,\"tid\":1}}");
            } else {
                sendText(exchange, "{\"status\":401,\"msg\":\"bad sign\"}");
            }
        } else if (path.equals("/report") || path.equals("/service.html")) {
            sendText(exchange, "{\"status\":200}");
        } else {
            send(exchange, 200, "text/html", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerUpdate(HttpExchange exchange) throws IOException {
        String json = readUpdateFile();
        Matcher version = Pattern.compile("\"version\"\\s*:\\s*(\\d+)").matcher(json);
        File apk = apkFile(json);
        if (!version.find() || apk == null) {
            sendText(exchange, "{\"status\":404}");
            return;
        }
        String md5 = apk.isFile() ? md5(Files.readAllBytes(apk.toPath())) : "";
        Matcher md5Override = Pattern.compile("\"md5\"\\s*:\\s*\"(\\w*)\"").matcher(json);
        if (md5Override.find()) {
            md5 = md5Override.group(1);
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        sendText(exchange, "{\"status\":200,\"data\":{\"aversion\":" + version.group(1) + ",\"aurl\":\"" + host
                + "/apk/" + apk.getName() + "\",\"amd5\":\"" + md5 + "\",\"cversion\":\"" + version.group(1) + "\"}}");
    }

    private String readUpdateFile() throws IOException {
        return updateFile.isFile() ? new String(Files.readAllBytes(updateFile.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The APK that the update file's text names, relative to that file. */
    private File apkFile(String json) {
        Matcher apk = Pattern.compile("\"apk\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        return apk.find() ? new File(updateFile.getAbsoluteFile().getParentFile(), apk.group(1)) : null;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void sendText(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Usage: ReplacementServer [port] [update.json] [appSecret] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File update = new File(args.length > 1 ? args[1] : "stubs/server/update.json");
        ReplacementServer server = new ReplacementServer(port, update, args.length > 2 ? args[2] : "local-secret");
        server.start();
        System.out.println("replacement server on http://127.0.0.1:" + port);
    }
}

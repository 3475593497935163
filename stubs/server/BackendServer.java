/*
 * Stand-in for the app's backend server, which can't be had here: a small JDK HttpServer on
 * loopback that answers the endpoints the app calls, from the data files in stubs/server/data.
 * Downloads (/app/file/download.action?fileuuid=name, or /files/name) serve real files, with
 * byte ranges for the multi-thread downloader, from a working copy of data/files; deletes remove
 * them there, list pages are cut from the data, and form submissions are kept in memory. Start it with the README's command; tests start it in-process.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int PAGE_SIZE = 10;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Path data;
    private final Path files;
    private final HttpServer http;
    /** The forms submitted to /app/Undo.action, in order. */
    public final List<Map<String, String>> submitted = new CopyOnWriteArrayList<>();

    /** Serves dataDir on loopback at port (0 picks a free one). */
    public BackendServer(Path dataDir, int port) throws IOException {
        data = dataDir;
        files = Files.createTempDirectory("backend-files");
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(data.resolve("files"))) {
            for (Path file : stream) {
                Files.copy(file, files.resolve(file.getFileName()));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The working copy of data/files that downloads read and deletes change. */
    public Path files() {
        return files;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(Paths.get("stubs/server/data"), port);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (set it as the app's host)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/ent/version.xml":
                case "/app/print.xml":
                    send(exchange, 200, "text/xml", template(path.substring(path.lastIndexOf('/') + 1)));
                    break;
                case "/app/syncSysParams.action":
                    sendJson(exchange, read("params.json"));
                    break;
                case "/app/syncSysDept.action":
                    sendJson(exchange, read("depts.json"));
                    break;
                case "/app/syncSysUser.action":
                    sendJson(exchange, read("users.json"));
                    break;
                case "/app/NaviStati.action":
                    sendJson(exchange, forUser("navi.json", params.get("userUuid")));
                    break;
                case "/app/GridStati.action":
                    sendJson(exchange, forUser("grid.json", params.get("userUuid")));
                    break;
                case "/app/Do.action":
                    sendJson(exchange, read("do.json"));
                    break;
                case "/app/Undo.action":
                    undo(exchange, params);
                    break;
                case "/app/file/download.action":
                    download(exchange, params.get("fileuuid"));
                    break;
                case "/app/file/delete.action":
                    delete(exchange, params.get("imgid"));
                    break;
                default:
                    if (path.startsWith("/files/")) {
                        download(exchange, path.substring("/files/".length()));
                    } else {
                        page(exchange, path);
                    }
            }
        } finally {
            exchange.close();
        }
    }

    /** A page of the open items (page from 1), a form submitted (uuid), or the chart series. */
    private void undo(HttpExchange exchange, Map<String, String> params) throws IOException {
        if (params.containsKey("page")) {
            List<Object> all = JSON.parseArray(read("undo.json"));
            int page = Math.max(1, Integer.parseInt(params.get("page")));
            int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
            sendJson(exchange, JSON.toJSONString(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        } else if (params.containsKey("uuid")) {
            submitted.add(params);
            sendJson(exchange, "{\"code\":\"1\"}");
        } else {
            sendJson(exchange, read("charts.json"));
        }
    }

    private void download(HttpExchange exchange, String name) throws IOException {
        Path file = name == null ? null : files.resolve(name).normalize();
        if (file == null || !file.getParent().equals(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "no such file");
            return;
        }
        long size = Files.size(file);
        long start = 0;
        long end = size - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        boolean ranged = m != null && m.matches();
        if (ranged) {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? end : Math.min(end, Long.parseLong(m.group(2)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(ranged ? 206 : 200, end - start + 1);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r");
             OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            for (long left = end - start + 1; left > 0; ) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    private void delete(HttpExchange exchange, String name) throws IOException {
        Path file = name == null ? null : files.resolve(name).normalize();
        boolean deleted = file != null && file.getParent().equals(files) && Files.deleteIfExists(file);
        sendJson(exchange, "{\"code\":\"" + (deleted ? "1" : "0") + "\"}");
    }

    /** The shell's pages, from data/www. */
    private void page(HttpExchange exchange, String path) throws IOException {
        Path www = data.resolve("www");
        Path file = www.resolve(path.substring(1)).normalize();
        if (!file.startsWith(www) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** The entry for userUuid in a file of per-user answers, else its "default" one. */
    private String forUser(String name, String userUuid) throws IOException {
        JSONObject byUser = JSON.parseObject(read(name));
        Object answer = userUuid != null && byUser.containsKey(userUuid) ? byUser.get(userUuid) : byUser.get("default");
        return JSON.toJSONString(answer);
    }

    /** A data file in which {base} stands for this server's address. */
    private String template(String name) throws IOException {
        return read(name).replace("{base}", baseUrl());
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            decode(body.toString("UTF-8"), params);
        }
        return params;
    }

    private static void decode(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stand-in for the cloud drive's open API that the app's Retrofit clients call (base/BaseURL.java,
 * utils/RetrofitClientBean and RetrofitClientString): a web service whose address is a hidden native
 * value, so the real one can't be had here. This is a small working drive on a loopback port (the
 * JDK's com.sun.net.httpserver and Gson): files are kept in a folder on this machine, the server
 * gives out the ids of the files and folders it makes, and every API reply is the envelope the beans
 * read, {"code": 0 on success, "message", "data"}. Only what the app calls:
 *   POST /api/v1/access_token (form clientID, clientSecret): the sign-in service, not rebuilt; a plain
 *        stand-in that accepts the client's request and issues a token valid for 30 days. No request's
 *        Authorization header is checked.
 *   GET  /api/v2/file/list (parentFileId, limit, searchData, searchMode, lastFileId): a folder's
 *        entries by ascending id, trashed ones too (trashed = 1); searchData searches all folders
 *        (searchMode 1: the whole name, otherwise part of it); lastFileId is -1 on the last page.
 *   POST /api/v1/file/trash, /recover, /delete (JSON {"fileIDs": [...]}): into and out of the trash;
 *        delete takes only trashed entries, with a folder's contents.
 *   GET  /api/v1/file/download_info (fileId): the file's download url, served at /download/<fileId>.
 *   GET  /upload/v2/file/domain: this server's own address, as the upload domain.
 *   POST /upload/v1/file/mkdir (form name, parentID), POST /upload/v2/file/single/create (multipart
 *        parentFileID, filename, etag, size, file; etag and size must match the file).
 *   GET  any other path (getTextFileContent's @Url): the file at that path, named folder by folder
 *        from the root folder (id 0), or 404.
 * A folder id the server has not given out (the app's fixed folders, e.g. 15735957) is an empty
 * folder of the drive's owner until something is uploaded into it.
 *
 * start() starts it once on a free loopback port with a new temporary folder (gone when the JVM
 * exits) and sets the system property ourom.cloud.baseUrl, which the native stand-in's
 * get123BaseUrl returns, to its address; call it before the app's first request, since the
 * Retrofit clients read the base url once.
 */
package ourom.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CloudDrive {

    /** One entry of a folder, with the field names of the list reply. */
    private static final class Item {
        int fileId;
        String filename;
        int type;
        long size;
        String etag;
        int status;
        int parentFileId;
        int category;
        int trashed;
    }

    private static CloudDrive running;

    private final Gson gson = new Gson();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final File folder;
    private final HttpServer server;
    private final String address;
    private int lastId;

    /** Starts the drive (once) and points ourom.cloud.baseUrl at it. */
    public static synchronized CloudDrive start() throws IOException {
        if (running == null) {
            running = new CloudDrive(Files.createTempDirectory("cloud-drive").toFile());
            System.setProperty("ourom.cloud.baseUrl", running.baseUrl());
        }
        return running;
    }

    private CloudDrive(File folder) throws IOException {
        this.folder = folder;
        folder.deleteOnExit();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The address with a trailing slash, as Retrofit wants a base url. */
    public String baseUrl() {
        return address + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(method) && path.equals("/api/v1/access_token")) {
            Map<String, String> fields = form(new String(body, StandardCharsets.UTF_8));
            if (empty(fields.get("clientID")) || empty(fields.get("clientSecret"))) {
                reply(exchange, 1, "clientID and clientSecret are required", null);
                return;
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            data.put("expiredAt", OffsetDateTime.now().plusDays(30).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            reply(exchange, 0, "ok", data);
        } else if ("GET".equals(method) && path.equals("/api/v2/file/list")) {
            list(exchange, query);
        } else if ("POST".equals(method) && path.matches("/api/v1/file/(trash|recover|delete)")) {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("fileIDs")) {
                ids.add(id.getAsInt());
            }
            boolean delete = path.endsWith("delete");
            for (int id : ids) {
                Item item = items.get(id);
                if (item == null || (delete && item.trashed == 0)) {
                    reply(exchange, 1, item == null ? "no file " + id : "file " + id + " is not in the trash", null);
                    return;
                }
            }
            for (int id : ids) {
                if (delete) {
                    remove(id);
                } else if (items.containsKey(id)) {
                    items.get(id).trashed = path.endsWith("trash") ? 1 : 0;
                }
            }
            reply(exchange, 0, "ok", null);
        } else if ("GET".equals(method) && path.equals("/api/v1/file/download_info")) {
            Item item = items.get(number(query.get("fileId")));
            if (item == null || item.type != 0 || item.trashed == 1) {
                reply(exchange, 1, "no file " + query.get("fileId"), null);
                return;
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("downloadUrl", address + "/download/" + item.fileId);
            reply(exchange, 0, "ok", data);
        } else if ("GET".equals(method) && path.equals("/upload/v2/file/domain")) {
            List<String> data = new ArrayList<>();
            data.add(address);
            reply(exchange, 0, "ok", data);
        } else if ("POST".equals(method) && path.equals("/upload/v1/file/mkdir")) {
            Map<String, String> fields = form(new String(body, StandardCharsets.UTF_8));
            int parent = number(fields.get("parentID"));
            if (empty(fields.get("name")) || isFile(parent)) {
                reply(exchange, 1, "a name and a parent folder are required", null);
                return;
            }
            Item dir = add(fields.get("name"), 1, 0, "", parent);
            Map<String, Integer> data = new LinkedHashMap<>();
            data.put("dirID", dir.fileId);
            reply(exchange, 0, "ok", data);
        } else if ("POST".equals(method) && path.equals("/upload/v2/file/single/create")) {
            upload(exchange, body);
        } else if ("GET".equals(method)) {
            Item item = path.startsWith("/download/") ? items.get(number(path.substring("/download/".length()))) : find(path);
            if (item == null || item.type != 0 || item.trashed == 1) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(new File(folder, String.valueOf(item.fileId)).toPath());
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        int parent = number(query.get("parentFileId"));
        int limit = number(query.get("limit")) > 0 ? number(query.get("limit")) : 100;
        int after = number(query.get("lastFileId"));
        String search = query.get("searchData");
        List<Item> found = new ArrayList<>();
        for (Item item : items.values()) {
            boolean match = empty(search) ? item.parentFileId == parent
                    : number(query.get("searchMode")) == 1 ? item.filename.equals(search) : item.filename.contains(search);
            if (match && item.fileId > after) {
                found.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lastFileId", found.size() > limit ? found.get(limit - 1).fileId : -1);
        data.put("fileList", found.subList(0, Math.min(limit, found.size())));
        reply(exchange, 0, "ok", data);
    }

    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        byte[] content = parts.get("file");
        int parent = number(text(parts.get("parentFileID")));
        String filename = text(parts.get("filename"));
        if (content == null || empty(filename) || isFile(parent)) {
            reply(exchange, 1, "parentFileID, filename and file are required", null);
            return;
        }
        if (!md5(content).equalsIgnoreCase(text(parts.get("etag"))) || content.length != number(text(parts.get("size")))) {
            reply(exchange, 1, "etag or size does not match the file", null);
            return;
        }
        Item item = add(filename, 0, content.length, md5(content), parent);
        File file = new File(folder, String.valueOf(item.fileId));
        Files.write(file.toPath(), content);
        file.deleteOnExit();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileID", item.fileId);
        data.put("completed", true);
        reply(exchange, 0, "ok", data);
    }

    private Item add(String filename, int type, long size, String etag, int parent) {
        Item item = new Item();
        item.fileId = ++lastId;
        item.filename = filename;
        item.type = type;
        item.size = size;
        item.etag = etag;
        item.parentFileId = parent;
        items.put(item.fileId, item);
        return item;
    }

    private void remove(int id) {
        Item item = items.remove(id);
        if (item == null) {
            return;
        }
        new File(folder, String.valueOf(id)).delete();
        for (Item child : new ArrayList<>(items.values())) {
            if (child.parentFileId == id) {
                remove(child.fileId);
            }
        }
    }

    private boolean isFile(int id) {
        return items.containsKey(id) && items.get(id).type == 0;
    }

    // The entry at /name/name/... from the root folder, not looking into the trash.
    private Item find(String path) {
        int parent = 0;
        Item found = null;
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            found = null;
            for (Item item : items.values()) {
                if (item.parentFileId == parent && item.trashed == 0 && item.filename.equals(name)) {
                    found = item;
                }
            }
            if (found == null) {
                return null;
            }
            parent = found.fileId;
        }
        return found;
    }

    private void reply(HttpExchange exchange, int code, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A query string or urlencoded form.
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    // The parts of a multipart/form-data body by name.
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                int from = headersEnd + 4;
                byte[] value = new byte[next - 2 - from];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}

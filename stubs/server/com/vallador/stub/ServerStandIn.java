/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's calls by their action, keeps what it is sent and answers from that
 * and from the seed data beside it (messages.json).
 */
package com.vallador.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.GZIPOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ServerStandIn {

    /** One action: text fields and uploaded files (field name -> saved path) in, reply out. */
    interface Handler {
        JsonObject handle(Map<String, String> fields, Map<String, String> files) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");
    private static final String CRLF = "\r\n";
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)");

    private final Map<String, Handler> actions = new HashMap<>();
    private final List<Map<String, String>> calls = new ArrayList<>();
    private final String apiKey;
    private final Path dataDir;
    private final JsonObject messages;
    private final JsonArray tenants;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private ServerStandIn(int port, String apiKey, Path dataDir) throws IOException {
        this.apiKey = apiKey;
        this.dataDir = dataDir;
        Files.createDirectories(dataDir.resolve("uploads"));
        messages = loadMessages();
        Path tenantFile = dataDir.resolve("tenants.json");
        tenants = Files.exists(tenantFile)
                ? GSON.fromJson(Files.readString(tenantFile), JsonArray.class) : new JsonArray();
        actions.put("addTenantNew", this::addTenantNew);
        actions.put("getEmoji", this::getEmoji);
        actions.put("getMemberList", this::getMemberList);
        actions.put("getRecentChatMember", (fields, files) -> chatList("recent_members"));
        actions.put("getRecentChatGroup", (fields, files) -> chatList("recent_groups"));
        actions.put("getGatekeeperChat", (fields, files) -> chatList("gatekeepers"));
        actions.put("addChatGroup", this::addChatGroup);
        actions.put("updateFireChat", this::updateFireChat);
        actions.put("updateChatGroupName", this::updateChatGroupName);
        actions.put("sendChatNotification", this::sendChatNotification);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public static ServerStandIn start(int port, String apiKey, Path dataDir) throws IOException {
        return new ServerStandIn(port, apiKey, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Field maps (text fields, and field name -> saved path for files) of the calls with this action, in order. */
    public synchronized List<Map<String, String>> received(String action) {
        return calls.stream().filter(call -> action.equals(call.get("action")))
                .<Map<String, String>>map(LinkedHashMap::new).toList();
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = BOUNDARY.matcher(type);
            if (type.toLowerCase().startsWith("multipart/form-data") && boundary.find()) {
                parseMultipart(body, boundary.group(1), fields, files);
            } else if (type.startsWith("application/json")) { // Volley's JSON requests
                JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet()
                        .forEach(field -> fields.put(field.getKey(), field.getValue().getAsString()));
            } else {
                parseUrlEncoded(new String(body, UTF_8), fields);
            }
            reply = dispatch(exchange.getRequestHeaders().getFirst("key"), fields, files);
        } catch (Exception e) {
            reply = status("500", "Stand-in failed: " + e);
        }
        // the common server (the app's COMMON_URL, under /common/) answers plain JSON
        byte[] out = exchange.getRequestURI().getPath().startsWith("/common/")
                ? reply.toString().getBytes(UTF_8) : encode(reply.toString());
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject dispatch(String key, Map<String, String> fields, Map<String, String> files)
            throws IOException {
        Map<String, String> call = new LinkedHashMap<>(fields);
        call.putAll(files);
        calls.add(call);
        if (!apiKey.equals(key)) {
            return status("401", "Invalid API key");
        }
        String action = fields.getOrDefault("action", "");
        Handler handler = actions.get(action);
        return handler == null ? status("201", "Unknown action: " + action) : handler.handle(fields, files);
    }

    private JsonObject addTenantNew(Map<String, String> fields, Map<String, String> files) throws IOException {
        for (String name : List.of("first_name", "last_name", "mobile_number", "permanent_address")) {
            if (fields.getOrDefault(name, "").isBlank()) {
                return status("201", name + " is required");
            }
        }
        for (int i = 0; i < tenants.size(); i++) {
            JsonObject t = tenants.get(i).getAsJsonObject();
            if (same(t, fields, "country_code") && same(t, fields, "mobile_number") && same(t, fields, "unit_id")) {
                return status("201", "Mobile number already registered as a tenant");
            }
        }
        JsonObject tenant = new JsonObject();
        fields.forEach(tenant::addProperty);
        files.forEach((name, path) -> {
            if (name.startsWith("tenant_doc[") || name.startsWith("prv_doc[")) {
                tenant.addProperty(name, path);
            }
        });
        tenants.add(tenant);
        Files.writeString(dataDir.resolve("tenants.json"), GSON.toJson(tenants));
        return status("200", message("addTenantNew", fields.get("first_name"), fields.get("last_name")));
    }

    private static boolean same(JsonObject kept, Map<String, String> fields, String name) {
        String value = kept.has(name) ? kept.get(name).getAsString() : "";
        return value.equals(fields.getOrDefault(name, ""));
    }

    private String message(String action, Object... args) {
        return messages.has(action) ? String.format(messages.get(action).getAsString(), args) : action + " done";
    }

    private static JsonObject status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    /** The seed file as a class-path resource, else from the source tree relative to the working directory. */
    private static JsonObject loadMessages() throws IOException {
        try (InputStream in = ServerStandIn.class.getResourceAsStream("messages.json")) {
            byte[] seed = in != null ? in.readAllBytes()
                    : Files.readAllBytes(Path.of("stubs/server/com/vallador/stub/messages.json"));
            return GSON.fromJson(new String(seed, UTF_8), JsonObject.class);
        }
    }

    /** JSON text -> gzip -> Base64 (no line breaks); the app undoes it with Base64 decode then gunzip. */
    private static byte[] encode(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(UTF_8));
        }
        return Base64.getEncoder().encode(bytes.toByteArray());
    }

    private static void parseUrlEncoded(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (!pair.isEmpty()) {
                put(fields, URLDecoder.decode(nameValue[0], UTF_8),
                        nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], UTF_8));
            }
        }
    }

    /** Splits the body on "\r\n--boundary" working on bytes, so file contents pass through untouched. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, String> files)
            throws IOException {
        // a leading CRLF makes the first delimiter look like the others
        byte[] data = ByteBuffer.allocate(body.length + 2).put(CRLF.getBytes(ISO_8859_1)).put(body).array();
        byte[] delimiter = (CRLF + "--" + boundary).getBytes(ISO_8859_1);
        byte[] blankLine = (CRLF + CRLF).getBytes(ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(data, blankLine, start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            String field = name.find() ? name.group(1) : "";
            if (!filename.find()) {
                put(fields, field, new String(content, UTF_8));
            } else if (!filename.group(1).isEmpty()) { // a file input left empty sends filename=""
                put(files, field, save(filename.group(1), content).toString());
            }
            pos = next;
        }
    }

    private Path save(String originalName, byte[] content) throws IOException {
        int dot = originalName.lastIndexOf('.');
        String ext = dot < 0 ? "" : originalName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        Path file = dataDir.resolve("uploads").resolve(UUID.randomUUID() + ext);
        Files.write(file, content);
        return file.toAbsolutePath();
    }

    /** Repeated names (e.g. "tenant_doc[]" twice) keep every value, comma-separated. */
    private static void put(Map<String, String> map, String name, String value) {
        map.merge(name, value, (old, added) -> old + "," + added);
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        for (int i = from; i <= data.length - target.length; i++) {
            if (Arrays.equals(data, i, i + target.length, target, 0, target.length)) {
                return i;
            }
        }
        return -1;
    }

    // Chat: the emoji set, the members and the recent chats come from chat.json; groups made here join them.
    private JsonObject chat;

    private JsonObject chat() throws IOException {
        if (chat == null) {
            try (InputStream in = ServerStandIn.class.getResourceAsStream("chat.json")) {
                chat = GSON.fromJson(new String(in.readAllBytes(), UTF_8), JsonObject.class);
            }
        }
        return chat;
    }

    private JsonObject getEmoji(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject reply = status("200", "Emoji");
        reply.add("emoji_category", chat().get("emoji"));
        return reply;
    }

    /** The society's members but the one asking. */
    private JsonObject getMemberList(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonArray members = new JsonArray();
        for (JsonElement member : chat().getAsJsonArray("members")) {
            if (!member.getAsJsonObject().get("user_id").getAsString().equals(fields.get("user_id"))) members.add(member);
        }
        JsonObject reply = status("200", "Members");
        reply.add("member", members);
        return reply;
    }

    private JsonObject chatList(String key) throws IOException {
        JsonArray list = chat().getAsJsonArray(key);
        JsonObject reply = list.isEmpty() ? status("201", "No chats yet") : status("200", "Chats");
        reply.add("member", list);
        return reply;
    }

    private JsonObject addChatGroup(Map<String, String> fields, Map<String, String> files) throws IOException {
        String name = fields.getOrDefault("group_name", "").trim();
        if (name.isEmpty() || fields.getOrDefault("member_ids", "").isBlank()) {
            return status("201", "A group needs a name and members");
        }
        JsonArray groups = chat().getAsJsonArray("recent_groups");
        JsonObject group = new JsonObject();
        group.addProperty("group_id", "g" + (groups.size() + 1));
        group.addProperty("group_name", name);
        group.addProperty("member_ids", fields.get("member_ids"));
        group.addProperty("chat_count", 0);
        groups.add(group);
        return status("200", "Group " + name + " created");
    }

    // Firebase chat: the last message of a one-to-one chat joins the recent chats; groups are renamed; notifications are only kept.
    private JsonObject updateFireChat(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject recent = find(chat().getAsJsonArray("recent_members"), "user_id", fields.get("chat_with"));
        JsonObject member = find(chat().getAsJsonArray("members"), "user_id", fields.get("chat_with"));
        if (recent == null && member == null) {
            return status("201", "No such member");
        }
        if (recent == null) {
            recent = member.deepCopy();
            recent.addProperty("chat_count", 0);
            chat().getAsJsonArray("recent_members").add(recent);
        }
        recent.addProperty("last_msg", fields.getOrDefault("last_msg", ""));
        return status("200", "Chat updated");
    }

    private JsonObject updateChatGroupName(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject group = find(chat().getAsJsonArray("recent_groups"), "group_id", fields.get("group_id"));
        String name = fields.getOrDefault("group_name", "").trim();
        if (group == null || name.isEmpty()) {
            return status("201", group == null ? "No such group" : "A group needs a name");
        }
        group.addProperty("group_name", name);
        return status("200", "Group renamed to " + name);
    }

    private JsonObject sendChatNotification(Map<String, String> fields, Map<String, String> files) {
        return status("200", "Notification sent");
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }
}

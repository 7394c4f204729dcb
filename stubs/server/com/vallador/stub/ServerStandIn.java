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

    /** A real server's round trip: ServiceProviderFragment drops a reply that comes while it is still being added. */
    private static final long ROUND_TRIP_MS = 100;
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
    /** When set, the connection drops after the round trip: a network failure that, like a real one, takes time. */
    public volatile boolean offline;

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
        actions.put("getBlocks", this::getBlocks);
        actions.put("sendOtp", this::sendOtp);
        actions.put("verifyOtp", this::verifyOtp);
        actions.put("checkPincode", this::checkPincode);
        actions.put("getLocalServiceProviders", this::getLocalServiceProviders);
        actions.put("getLocalServiceProviderDetails", this::getLocalServiceProviderDetails);
        actions.put("addServiceProviderCallBack", this::addServiceProviderCallBack);
        actions.put("searchLocalServiceProvider", this::searchLocalServiceProvider);
        actions.put("getPaymentGateway", this::getPaymentGateway);
        actions.put("initiateTransaction", this::initiatePayment);
        actions.put("initiateBuySellTransaction", this::initiatePayment);
        actions.put("initiatePenaltyTransaction", this::initiatePayment);
        actions.put("initiateRenewPackage", this::initiatePayment);
        actions.put("initiateRegistration", this::initiatePayment);
        actions.put("payUpdate", this::updatePayment);
        actions.put("UpdateBuySellPlan", this::updatePayment);
        actions.put("UpdatePayPenalty", this::updatePayment);
        actions.put("payPacakgeUpdate", this::updatePayment);
        actions.put("payPacakgeregistrationUpdate", this::updatePayment);
        actions.put("updateUserName", this::updateReceiptDetails);
        actions.put("updateGstDetails", this::updateReceiptDetails);
        actions.put("getChat", (fields, files) -> getChat(fields, false));
        actions.put("getGroupChat", (fields, files) -> getChat(fields, true));
        actions.put("addChat", (fields, files) -> addChat(fields, files, false));
        actions.put("addGroupChat", (fields, files) -> addChat(fields, files, true));
        actions.put("addChatFile", (fields, files) -> addChat(fields, files, false));
        actions.put("addGroupChatFile", (fields, files) -> addChat(fields, files, true));
        actions.put("getdelChat", this::deleteChat);
        actions.put("updateFireChat", this::updateFireChat);
        actions.put("updateChatGroupName", this::updateChatGroupName);
        actions.put("sendChatNotification", this::sendChatNotification);
        actions.put("getHomeMenu", (fields, files) -> withSeed(status("200", "Menu"), "appmenu"));
        actions.put("getSlider", this::getSlider);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/uploads/", this::sendUpload);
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
            Thread.sleep(ROUND_TRIP_MS);
            if (offline) {
                exchange.close();
                return;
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
    private final JsonObject chat = seed("chat.json");

    private JsonObject getEmoji(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject reply = status("200", "Emoji");
        reply.add("emoji_category", chat.get("emoji"));
        return reply;
    }

    /** The society's members but the one asking. */
    private JsonObject getMemberList(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonArray members = new JsonArray();
        for (JsonElement member : chat.getAsJsonArray("members")) {
            if (!member.getAsJsonObject().get("user_id").getAsString().equals(fields.get("user_id"))) members.add(member);
        }
        JsonObject reply = status("200", "Members");
        reply.add("member", members);
        return reply;
    }

    private JsonObject chatList(String key) throws IOException {
        JsonArray list = chat.getAsJsonArray(key);
        JsonObject reply = list.isEmpty() ? status("201", "No chats yet") : status("200", "Chats");
        reply.add("member", list);
        return reply;
    }

    private JsonObject addChatGroup(Map<String, String> fields, Map<String, String> files) throws IOException {
        String name = fields.getOrDefault("group_name", "").trim();
        if (name.isEmpty() || fields.getOrDefault("member_ids", "").isBlank()) {
            return status("201", "A group needs a name and members");
        }
        JsonArray groups = chat.getAsJsonArray("recent_groups");
        JsonObject group = new JsonObject();
        group.addProperty("group_id", "g" + (groups.size() + 1));
        group.addProperty("group_name", name);
        group.addProperty("member_ids", fields.get("member_ids"));
        group.addProperty("chat_count", 0);
        groups.add(group);
        return status("200", "Group " + name + " created");
    }

    /** Registration seed (registration.json): societies with their OTP mode, blocks, pincodes served. */
    private final JsonObject registration = seed("registration.json");
    /** OTPs sent, by society, country code, mobile and email; and the last one sent to each mobile or email. */
    private final Map<String, String> otps = new HashMap<>(), outbox = new HashMap<>();
    private final Random random = new Random();

    private JsonObject society(Map<String, String> fields) throws IOException {
        JsonObject societies = registration.getAsJsonObject("societies");
        String id = fields.getOrDefault("society_id", "");
        return societies.has(id) ? societies.getAsJsonObject(id) : null;
    }

    private JsonObject getBlocks(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject society = society(fields);
        if (society == null) return status("201", "Society not found");
        JsonObject reply = status("200", "Blocks");
        reply.add("otp_at_registration_time", society.get("otp_at_registration_time"));
        reply.add("block", registration.get("block"));
        return reply;
    }

    /** The OTP goes to the mobile ("1"), the email ("2") or both (any other mode but "0"). */
    private JsonObject sendOtp(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject society = society(fields);
        if (society == null) return status("201", "Society not found");
        String mode = society.get("otp_at_registration_time").getAsString();
        String mobile = fields.getOrDefault("user_mobile", ""), email = fields.getOrDefault("user_email", "");
        if (mode.equals("0")) return status("201", "This society registers without OTP");
        if (!mode.equals("2") && !mobile.matches("\\d{8,15}")) return status("201", "Please enter a valid mobile number");
        if (!mode.equals("1") && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return status("201", "Please enter a valid email ID");
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(otpKey(fields), otp);
        if (!mode.equals("2")) outbox.put(fields.get("country_code") + " " + mobile, otp);
        if (!mode.equals("1")) outbox.put(email, otp);
        System.out.println("Stand-in server: OTP " + otp + " sent for " + otpKey(fields));
        JsonObject reply = status("200", "OTP sent");
        reply.add("is_firebase", society.get("is_firebase"));
        return reply;
    }

    private JsonObject verifyOtp(Map<String, String> fields, Map<String, String> files) {
        String otp = otps.get(otpKey(fields));
        if (otp == null || !otp.equals(fields.get("otp"))) return status("201", "Wrong OTP, please try again");
        otps.remove(otpKey(fields));
        return status("200", "OTP verified");
    }

    private JsonObject checkPincode(Map<String, String> fields, Map<String, String> files) {
        String pincode = fields.getOrDefault("pincode", "");
        for (JsonElement served : registration.getAsJsonArray("pincodes")) {
            if (served.getAsString().equals(pincode)) return status("200", "Pincode " + pincode + " is served");
        }
        return status("201", "Registration is not open for pincode " + pincode);
    }

    private static String otpKey(Map<String, String> fields) {
        return fields.get("society_id") + "|" + fields.get("country_code") + "|" + fields.get("user_mobile") + "|" + fields.get("user_email");
    }

    /** The last OTP sent to a mobile ("+91 9876543210") or an email, as its owner would read it. */
    public synchronized String lastOtp(String to) {
        return outbox.get(to);
    }

    // Service providers: categories, providers and slider items from service_providers.json; call-back requests kept in memory.
    private final JsonObject serviceProviders = seed("service_providers.json");
    private final JsonArray callBacks = new JsonArray();

    private static JsonObject seed(String name) {
        try (InputStream in = ServerStandIn.class.getResourceAsStream(name)) {
            return GSON.fromJson(new String(in.readAllBytes(), UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed items of the list whose field holds key (equals it, when exact). */
    private JsonArray seedItems(String list, String field, String key, boolean exact) {
        JsonArray found = new JsonArray();
        for (JsonElement item : serviceProviders.getAsJsonArray(list)) {
            String value = item.getAsJsonObject().get(field).getAsString();
            if (exact ? value.equals(key) : !key.isEmpty() && value.toLowerCase(Locale.ROOT).contains(key)) found.add(item);
        }
        return found;
    }

    private JsonObject reply(String listName, JsonArray list, String sliderCategory) {
        JsonObject reply = status("200", "Service providers");
        reply.add(listName, list);
        reply.add("slider", seedItems("slider", "category_id", sliderCategory, true));
        return reply;
    }

    private JsonObject getLocalServiceProviders(Map<String, String> fields, Map<String, String> files) {
        return reply("local_service_provider", serviceProviders.getAsJsonArray("categories"), "0");
    }

    /** A sub_category_id of "0" asks for the providers of the whole category. */
    private JsonArray providers(Map<String, String> fields) {
        String sub = fields.getOrDefault("sub_category_id", "0");
        JsonArray found = seedItems("providers", "category_id", fields.get("category_id"), true);
        found.asList().removeIf(provider -> !sub.equals("0") && !sub.equals(provider.getAsJsonObject().get("sub_category_id").getAsString()));
        return found;
    }

    private JsonObject getLocalServiceProviderDetails(Map<String, String> fields, Map<String, String> files) {
        JsonArray providers = providers(fields);
        return providers.isEmpty() ? status("201", "No service provider available")
                : reply("local_service_provider", providers, fields.get("category_id"));
    }

    private JsonObject addServiceProviderCallBack(Map<String, String> fields, Map<String, String> files) {
        int providers = providers(fields).size();
        if (providers == 0) {
            return status("201", "No service provider available");
        }
        for (JsonElement kept : callBacks) {
            if (same(kept.getAsJsonObject(), fields, "user_id") && same(kept.getAsJsonObject(), fields, "category_id")
                    && same(kept.getAsJsonObject(), fields, "sub_category_id")) {
                return status("201", "You have already requested a call back for this service");
            }
        }
        JsonObject request = new JsonObject();
        fields.forEach(request::addProperty);
        callBacks.add(request);
        return status("200", "Call back requested: " + providers + " service providers will call you");
    }

    /** Categories whose name holds the keyword, and providers whose name or category's name does. */
    private JsonObject searchLocalServiceProvider(Map<String, String> fields, Map<String, String> files) {
        String key = fields.getOrDefault("search_keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray categories = seedItems("categories", "category_name", key, false);
        JsonArray providers = seedItems("providers", "service_provider_name", key, false);
        for (JsonElement category : categories) {
            seedItems("providers", "category_id", category.getAsJsonObject().get("category_id").getAsString(), true).forEach(provider -> {
                if (!providers.contains(provider)) providers.add(provider);
            });
        }
        if (categories.isEmpty() && providers.isEmpty()) {
            return status("201", "No data");
        }
        JsonObject reply = status("200", "Search results");
        reply.add("local_service_provider_category", categories);
        reply.add("local_service_provider", providers);
        return reply;
    }

    // Payments: gateways from the seed gateways.json, and each transaction kept from its initiation to its update.
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();

    /** Each gateway with what the amount costs through it, its charge_percent on top, with and without the wallet amount. */
    private JsonObject getPaymentGateway(Map<String, String> fields, Map<String, String> files) throws IOException {
        double amount = number(fields.get("amount"));
        double wallet = number(fields.get("wallet_amount"));
        if (!(amount > 0) || !(wallet >= 0 && wallet <= amount)) {
            return status("201", "Invalid amount");
        }
        JsonObject reply = status("200", "Payment gateways");
        try (InputStream in = ServerStandIn.class.getResourceAsStream("gateways.json")) {
            reply.add("payment_gateway", GSON.fromJson(new String(in.readAllBytes(), UTF_8), JsonArray.class));
        }
        for (JsonElement element : reply.getAsJsonArray("payment_gateway")) {
            JsonObject gateway = element.getAsJsonObject();
            double percent = gateway.remove("charge_percent").getAsDouble();
            for (String using : List.of("", "_using_wallet")) {
                double base = using.isEmpty() ? amount : amount - wallet;
                double charges = Math.round(base * percent) / 100.0;
                gateway.addProperty("transaction_charges" + using, String.format(Locale.US, "%.2f", charges));
                gateway.addProperty("transaction_amount" + using, String.format(Locale.US, "%.2f", base + charges));
            }
        }
        return reply;
    }

    /** Keeps a new transaction under an id of its own; an order is initiated once, for a positive amount. */
    private JsonObject initiatePayment(Map<String, String> fields, Map<String, String> files) {
        String order = fields.getOrDefault("transaction_id", "");
        if (order.isBlank() || !(number(fields.get("transaction_amount")) > 0)) {
            return status("201", "The order id and a positive amount are required");
        }
        if (transactions.values().stream().anyMatch(t -> order.equals(t.get("transaction_id").getAsString()))) {
            return status("201", "Order " + order + " is already initiated");
        }
        JsonObject transaction = new JsonObject();
        fields.forEach(transaction::addProperty);
        files.forEach(transaction::addProperty);
        String id = "TXN" + (transactions.size() + 1);
        transaction.addProperty("transection_id", id);
        transaction.addProperty("payment_status", "Initiate");
        transactions.put(id, transaction);
        JsonObject reply = status("200", "Transaction initiated");
        reply.addProperty("transection_id", id);
        return reply;
    }

    /** Records the outcome of an initiated transaction, once: status "1" is a payment made, any other a failed one. */
    private JsonObject updatePayment(Map<String, String> fields, Map<String, String> files) {
        JsonObject transaction = transactions.get(fields.getOrDefault("transection_id", ""));
        if (transaction == null) {
            return status("201", "Transaction not found");
        }
        if (!"Initiate".equals(transaction.get("payment_status").getAsString())) {
            return status("201", "Transaction already updated");
        }
        boolean made = "1".equals(fields.get("status"));
        transaction.addProperty("payment_status", made ? "Success" : "Failed");
        return status("200", String.format(Locale.US, "Payment %s: %s, ₹%.2f, order %s", made ? "made" : "failed",
                transaction.get("payment_for_name").getAsString(), number(transaction.get("transaction_amount").getAsString()),
                transaction.get("transaction_id").getAsString()));
    }

    /** The receipt's name, and with a GST number (15 characters) the company's name. */
    private JsonObject updateReceiptDetails(Map<String, String> fields, Map<String, String> files) {
        String gst = fields.get("gst_number");
        if (fields.getOrDefault("user_full_name", "").isBlank() || gst != null && (gst.length() != 15 || fields.get("company_name").isBlank())) {
            return status("201", "Name, company and GST number are required");
        }
        return status("200", gst != null ? "GST details saved" : "Name saved");
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    // Conversations: messages of groups ("group_chat") and between two members ("member_chat"), seeded from chat.json.
    private JsonArray conversation(boolean group) throws IOException {
        return chat.getAsJsonArray(group ? "group_chat" : "member_chat");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static boolean inChat(JsonObject message, String user, String with, boolean group) {
        String by = text(message, "msg_by"), to = text(message, "msg_for");
        return group ? to.equals(with) : (by.equals(user) && to.equals(with)) || (by.equals(with) && to.equals(user));
    }

    /** The conversation's messages after last_id, newest first, with the sender's name and the quoted text. */
    private JsonObject getChat(Map<String, String> fields, boolean group) throws IOException {
        JsonArray all = conversation(group), chats = new JsonArray();
        long lastId = Long.parseLong(fields.getOrDefault("last_id", "0"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject message = all.get(i).getAsJsonObject().deepCopy();
            if (!inChat(message, fields.get("user_id"), fields.get("chat_with"), group) || message.get("chat_id").getAsLong() <= lastId) continue;
            for (JsonElement member : chat.getAsJsonArray("members")) {
                if (text(member.getAsJsonObject(), "user_id").equals(text(message, "msg_by"))) message.add("user_name", member.getAsJsonObject().get("user_full_name"));
            }
            for (JsonElement quoted : all) {
                if (text(quoted.getAsJsonObject(), "chat_id").equals(text(message, "chat_id_reply"))) message.add("reply_msg", quoted.getAsJsonObject().get("msg"));
            }
            chats.add(message);
        }
        JsonObject reply = chats.isEmpty() ? status("201", "No messages yet") : status("200", "Messages");
        reply.add("chat", chats);
        return reply;
    }

    /** A text, contact or location message, or a file sent as "chat_doc[0]" (then kept and served under /uploads/). */
    private JsonObject addChat(Map<String, String> fields, Map<String, String> files, boolean group) throws IOException {
        String file = files.get("chat_doc[0]");
        if (fields.getOrDefault("chat_with", "").isBlank() || (file == null && fields.getOrDefault("msg", "").isBlank())) {
            return status("201", "Nothing to send");
        }
        long id = 0;
        for (String key : List.of("group_chat", "member_chat")) {
            for (JsonElement message : chat.getAsJsonArray(key)) id = Math.max(id, message.getAsJsonObject().get("chat_id").getAsLong());
        }
        JsonObject message = new JsonObject();
        message.addProperty("chat_id", String.valueOf(id + 1));
        message.addProperty("chat_id_reply", fields.getOrDefault("chat_id_reply", "0"));
        message.addProperty("msg_by", fields.getOrDefault("user_id", ""));
        message.addProperty("msg_for", fields.get("chat_with"));
        message.addProperty("msg", fields.getOrDefault("msg", ""));
        message.addProperty("msg_type", fields.getOrDefault("msg_type", "0"));
        if (file != null) message.addProperty("msg_file", "http://127.0.0.1:" + port() + "/uploads/" + Path.of(file).getFileName());
        message.addProperty("msg_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        conversation(group).add(message);
        return status("200", "Message sent");
    }

    /** Deletes the messages of chat_id (ids separated by commas). */
    private JsonObject deleteChat(Map<String, String> fields, Map<String, String> files) throws IOException {
        List<String> ids = List.of(fields.getOrDefault("chat_id", "").split(","));
        int deleted = 0;
        for (String key : List.of("group_chat", "member_chat")) {
            JsonArray messages = chat.getAsJsonArray(key);
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (ids.contains(text(messages.get(i).getAsJsonObject(), "chat_id"))) {
                    messages.remove(i);
                    deleted++;
                }
            }
        }
        return deleted == 0 ? status("201", "Message not found") : status("200", deleted == 1 ? "Message deleted" : deleted + " messages deleted");
    }

    private void sendUpload(HttpExchange exchange) throws IOException {
        Path file = dataDir.resolve("uploads").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        byte[] out = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // Firebase chat: the last message of a one-to-one chat joins the recent chats; groups are renamed; notifications are only kept.
    private JsonObject updateFireChat(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject recent = find(chat.getAsJsonArray("recent_members"), "user_id", fields.get("chat_with"));
        JsonObject member = find(chat.getAsJsonArray("members"), "user_id", fields.get("chat_with"));
        if (recent == null && member == null) {
            return status("201", "No such member");
        }
        if (recent == null) {
            recent = member.deepCopy();
            recent.addProperty("chat_count", 0);
            chat.getAsJsonArray("recent_members").add(recent);
        }
        recent.addProperty("last_msg", fields.getOrDefault("last_msg", ""));
        return status("200", "Chat updated");
    }

    private JsonObject updateChatGroupName(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject group = find(chat.getAsJsonArray("recent_groups"), "group_id", fields.get("group_id"));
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

    // Dashboard: its menu and notice from dashboard.json; slider, members and vendors from the other seeds.
    private JsonObject withSeed(JsonObject reply, String key) {
        reply.add(key, seed("dashboard.json").get(key).deepCopy());
        return reply;
    }

    private JsonObject getSlider(Map<String, String> fields, Map<String, String> files) throws IOException {
        JsonObject reply = withSeed(reply("vendor", serviceProviders.getAsJsonArray("providers"), "0"), "notice");
        reply.get("notice").getAsJsonObject().addProperty("slider_image", "http://127.0.0.1:" + port() + reply.get("notice").getAsJsonObject().get("slider_image").getAsString());
        reply.add("member", getMemberList(fields, files).get("member"));
        return reply;
    }
}

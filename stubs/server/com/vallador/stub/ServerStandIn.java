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
            } else {
                parseUrlEncoded(new String(body, UTF_8), fields);
            }
            reply = dispatch(exchange.getRequestHeaders().getFirst("key"), fields, files);
        } catch (Exception e) {
            reply = status("500", "Stand-in failed: " + e);
        }
        byte[] out = encode(reply.toString());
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
}

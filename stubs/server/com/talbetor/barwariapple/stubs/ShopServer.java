// Stand-in for the shop's server, which can't be had here: an in-memory HTTP server on loopback serving the app's /api/ and /storage/.
package com.talbetor.barwariapple.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A small working replacement of the shop's REST server. Data lives in memory, seeded from
 * "/seed.json" on the classpath. Errors are {"message": TEXT, "status": code}.
 */
public class ShopServer {

    /** Thrown by handlers to answer with an error status and message. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;

    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> slides = new ArrayList<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Keyed by lower-cased email. Each user object holds "password" internally; it is stripped on output. */
    private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
    private final Map<String, String> tokenToUserId = new HashMap<>();
    private final Map<String, String> activeResetCodes = new HashMap<>();
    private final Map<String, String> lastResetCodes = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextUser = 1, nextMessage = 1, nextOrder = 1, nextOrderCode = 1001;

    private ShopServer(int port) throws IOException {
        loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start shop server on port " + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public String storageUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/storage/"; }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6001);
        System.out.println("api:     " + server.baseUrl());
        System.out.println("storage: " + server.storageUrl());
    }

    // ---- accessors for tests (what the shop's mail and staff would provide) ----

    /** The last reset code issued for this email (as read from the mail), or null if none. */
    public synchronized String resetCode(String email) {
        return email == null ? null : lastResetCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** Copies of the stored contact messages, oldest first. */
    public synchronized List<JsonObject> messages() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) out.add(m.deepCopy());
        return out;
    }

    /** Copies of the stored orders (in the ordersByUserId shape), oldest first. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) out.add(o.deepCopy());
        return out;
    }

    /** Marks an order e.g. "approved", "completed" or "canceled", as the shop's staff would. */
    public synchronized void setOrderSituation(String code, String situation) {
        for (JsonObject o : orders) {
            if (o.get("code").getAsString().equals(code)) {
                o.addProperty("situation", situation);
                return;
            }
        }
        throw new IllegalArgumentException("no order with code " + code);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/storage/") && "GET".equals(method)) {
                byte[] png = image(path.substring("/storage/".length()));
                if (png == null) throw new ApiError(404, "NOT_FOUND");
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, png);
                return;
            }
            JsonObject result;
            if (path.startsWith("/api/")) {
                String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                result = route(method, path.substring("/api/".length()), token, ex);
            } else {
                throw new ApiError(404, "NOT_FOUND");
            }
            sendJson(ex, 200, result);
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("message", e.getMessage());
            err.addProperty("status", e.status);
            sendJson(ex, e.status, err);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("message", "SERVER_ERROR");
            err.addProperty("status", 500);
            sendJson(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String method, String p, String token, HttpExchange ex) throws IOException {
        if ("GET".equals(method)) {
            if (p.equals("categories")) return categories();
            if (p.equals("slides")) return wrap(copyAll(slides));
            if (p.startsWith("productsByCategory/") && p.indexOf('/', 19) < 0) return wrap(productsIn(p.substring(19)));
            if (p.startsWith("ordersByUserId/") && p.indexOf('/', 15) < 0) return ordersByUser(token, p.substring(15));
        } else if ("POST".equals(method)) {
            switch (p) {
                case "register": return register(body(ex));
                case "authenticate": return authenticate(body(ex));
                case "forgotPassword": return forgotPassword(body(ex));
                case "resetPassword": return resetPassword(body(ex));
                case "contact": return contact(token, body(ex));
                case "orders": return order(token, body(ex));
                default: break;
            }
        }
        throw new ApiError(404, "NOT_FOUND");
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (!h.regionMatches(true, 0, "Bearer", 0, 6)) return null;
        String t = h.substring(6).trim();
        return t.isEmpty() ? null : t;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            JsonElement e = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new ApiError(400, "BAD_REQUEST");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(400, "BAD_REQUEST");
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---- endpoints ----

    private synchronized JsonObject register(JsonObject req) {
        String email = str(req, "email"), password = str(req, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError(400, "BAD_REQUEST");
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (usersByEmail.containsKey(key)) throw new ApiError(409, "EMAIL_EXISTS");
        JsonObject u = new JsonObject();
        u.addProperty("_id", "u" + nextUser++);
        u.addProperty("fullName", str(req, "fullName"));
        u.addProperty("email", email.trim());
        u.addProperty("profilePicture", str(req, "profilePicture"));
        u.addProperty("facebookId", str(req, "facebookId"));
        u.addProperty("googleId", str(req, "googleId"));
        u.addProperty("language", str(req, "language"));
        u.addProperty("pushToken", str(req, "pushToken"));
        u.addProperty("password", password);
        usersByEmail.put(key, u);
        return session(u);
    }

    private synchronized JsonObject authenticate(JsonObject req) {
        JsonObject u = userByEmail(str(req, "email"));
        String password = str(req, "password");
        if (password == null || !password.equals(u.get("password").getAsString())) {
            throw new ApiError(401, "WRONG_PASSWORD");
        }
        return session(u);
    }

    private synchronized JsonObject forgotPassword(JsonObject req) {
        JsonObject u = userByEmail(str(req, "email"));
        String key = u.get("email").getAsString().toLowerCase(Locale.ROOT);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        activeResetCodes.put(key, code);
        lastResetCodes.put(key, code);
        System.out.println("reset code for " + u.get("email").getAsString() + ": " + code);
        JsonObject out = new JsonObject();
        out.add("data", publicUser(u));
        return out;
    }

    private synchronized JsonObject resetPassword(JsonObject req) {
        JsonObject u = userByEmail(str(req, "email"));
        String key = u.get("email").getAsString().toLowerCase(Locale.ROOT);
        String code = str(req, "code"), password = str(req, "password");
        String expected = activeResetCodes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) throw new ApiError(400, "WRONG_CODE");
        if (password == null || password.isEmpty()) throw new ApiError(400, "BAD_REQUEST");
        activeResetCodes.remove(key);
        u.addProperty("password", password);
        JsonObject out = new JsonObject();
        out.addProperty("message", "OK");
        return out;
    }

    private synchronized JsonObject contact(String token, JsonObject req) {
        requireUser(token);
        JsonObject m = new JsonObject();
        m.addProperty("_id", "m" + nextMessage++);
        for (String k : new String[]{"userId", "note", "subject", "phoneNumber"}) m.add(k, orNull(req.get(k)));
        m.addProperty("createdAt", now());
        messages.add(m);
        JsonObject out = new JsonObject();
        out.add("data", m.deepCopy());
        return out;
    }

    private synchronized JsonObject categories() {
        JsonArray arr = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = c.deepCopy();
            o.addProperty("size", productsIn(c.get("_id").getAsString()).size());
            arr.add(o);
        }
        return wrap(arr);
    }

    private synchronized JsonArray productsIn(String categoryId) {
        JsonArray arr = new JsonArray();
        for (JsonObject p : products.values()) {
            if (categoryId.equals(str(p, "category")) && str(p, "deletedAt") == null) arr.add(p.deepCopy());
        }
        return arr;
    }

    private synchronized JsonObject order(String token, JsonObject req) {
        requireUser(token);
        JsonElement cartEl = req.get("cart");
        if (cartEl == null || !cartEl.isJsonArray() || cartEl.getAsJsonArray().size() == 0) throw new ApiError(400, "BAD_ORDER");
        JsonArray storedCart = new JsonArray();
        String info = "";
        for (JsonElement lineEl : cartEl.getAsJsonArray()) {
            if (!lineEl.isJsonObject()) throw new ApiError(400, "BAD_ORDER");
            JsonObject line = lineEl.getAsJsonObject();
            JsonObject product = products.get(str(line, "productId"));
            int quantity;
            try {
                quantity = line.get("quantity").getAsInt();
            } catch (RuntimeException e) {
                throw new ApiError(400, "BAD_ORDER");
            }
            if (product == null || quantity < 1) throw new ApiError(400, "BAD_ORDER");
            String note = str(line, "note");
            if (note != null && info.isEmpty()) info = note;
            JsonObject stored = new JsonObject();
            stored.addProperty("quantity", quantity);
            stored.addProperty("note", note == null ? "" : note);
            stored.add("product", product.deepCopy());
            storedCart.add(stored);
        }
        String id = "o" + nextOrder++, code = String.valueOf(nextOrderCode++), createdAt = now();
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("code", code);
        o.addProperty("createdAt", createdAt);
        o.addProperty("situation", "pending");
        o.addProperty("info", info);
        for (String k : new String[]{"userId", "type", "city", "district", "address", "phoneNumber"}) o.add(k, orNull(req.get(k)));
        o.add("cart", storedCart);
        orders.add(o);

        JsonObject data = req.deepCopy();
        data.addProperty("_id", id);
        data.addProperty("code", code);
        data.addProperty("situation", "pending");
        data.addProperty("createdAt", createdAt);
        data.addProperty("info", info);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("size", storedCart.size());
        out.addProperty("time", System.currentTimeMillis() / 1000);
        return out;
    }

    private synchronized JsonObject ordersByUser(String token, String userId) {
        requireUser(token);
        JsonArray arr = new JsonArray();
        for (JsonObject o : orders) {
            if (userId.equals(str(o, "userId"))) {
                JsonObject c = o.deepCopy();
                c.remove("userId");
                arr.add(c);
            }
        }
        return wrap(arr);
    }

    // ---- helpers ----

    private JsonObject userByEmail(String email) {
        JsonObject u = email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        if (u == null) throw new ApiError(404, "NOT_FOUND");
        return u;
    }

    private void requireUser(String token) {
        if (token == null || !tokenToUserId.containsKey(token)) throw new ApiError(401, "UNAUTHORIZED");
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokenToUserId.put(token, u.get("_id").getAsString());
        JsonObject out = new JsonObject();
        out.add("data", publicUser(u));
        out.addProperty("token", token);
        return out;
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "fullName", "email", "profilePicture", "facebookId", "googleId", "language"}) {
            o.add(k, orNull(u.get(k)));
        }
        return o;
    }

    private static JsonObject wrap(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonArray copyAll(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : list) arr.add(o.deepCopy());
        return arr;
    }

    private static JsonElement orNull(JsonElement e) { return e == null ? JsonNull.INSTANCE : e.deepCopy(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private void loadSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("/seed.json not found on the classpath");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("slides")) slides.add(e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("products")) {
                products.put(e.getAsJsonObject().get("_id").getAsString(), e.getAsJsonObject());
            }
        }
    }

    /** A 16x16 solid-colour PNG for an image name the shop knows, else null. */
    private synchronized byte[] image(String name) {
        boolean known = false;
        for (JsonObject o : categories) known |= name.equals(str(o, "image"));
        for (JsonObject o : slides) known |= name.equals(str(o, "image"));
        for (JsonObject o : products.values()) known |= name.equals(str(o, "image"));
        if (!known) return null;
        int rgb = name.hashCode() & 0xFFFFFF, size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size); h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit, RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}

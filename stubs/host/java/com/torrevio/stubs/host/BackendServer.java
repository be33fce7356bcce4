// Stand-in for the Steel backend (the REST server the SDK's STLFacade and models call): the endpoints the jobs use,
// answered from a JSON data file and the request.
package com.torrevio.stubs.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves on 127.0.0.1, port from the system property {@code backend.port} (0 = any free port), data from
 * {@code backend.data} (default {@code stubs/host/data.json}). Every answer is the envelope the client parses:
 * {@code {"response_result": {"error_code", "error_message", "response_time"}, "response": ...}}.
 * Tokens come in {@code AUTHORIZATION: token <t>} (or {@code Bearer <t>}); only /time and the login go without
 * one. A login with a password gets a new token; one without gets back the header's token if the server knows it.
 */
public class BackendServer {

    /** The path AuthToken posts its AuthTokenRequest to (AuthToken.url_usersDevicesLogin). */
    public static final String AUTH_TOKEN_PATH = "/users_devices/login";
    /**
     * 2 makes STLFacade.manageError drop the token and ask for a new one; a refused login gets a code that
     * manageError hands straight back to the caller (5 would clear the stores and call nobody back).
     */
    public static final int OK = 0, INVALID_TOKEN = 2, LOGIN_REFUSED = 3, NOT_FOUND = 4;
    private static final long TOKEN_LIFE_SECONDS = 30L * 24 * 3600;

    private final JSONObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JSONObject> logUsages = new ArrayList<>();
    private final List<JSONObject> batteries = new ArrayList<>();
    private HttpServer server;

    public BackendServer(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (JSONObject user : list("users")) {
            JSONArray userTokens = user.optJSONArray("tokens");
            for (int i = 0; userTokens != null && i < userTokens.length(); i++) {
                tokens.put(userTokens.getString(i), user.getString("id"));
            }
        }
    }

    /** Starts a server on the data file and port the system properties name. */
    public static BackendServer startFromSettings() throws IOException, JSONException {
        BackendServer backend = new BackendServer(new File(System.getProperty("backend.data", "stubs/host/data.json")));
        backend.start(Integer.getInteger("backend.port", 0));
        return backend;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL to give the SDK as its endpoint, e.g. {@code http://127.0.0.1:40123/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The usages posted to /peripherals/log_usages, in order, each with the poster's user_id. */
    public synchronized List<JSONObject> logUsages() {
        return new ArrayList<>(logUsages);
    }

    /** The battery reports posted to /peripherals/{btcode}/battery, each with its btcode. */
    public synchronized List<JSONObject> batteries() {
        return new ArrayList<>(batteries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JSONObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
            synchronized (this) {
                answer = route(method, path.split("/"), query, json, exchange);
            }
        } catch (JSONException e) {
            answer = envelope(NOT_FOUND, "bad request: " + e.getMessage(), null);
        }
        if (answer == null) {
            System.err.println("BackendServer: no endpoint for " + method + " " + path);
            send(exchange, 404, envelope(NOT_FOUND, "no endpoint " + method + " " + path, null));
        } else {
            send(exchange, 200, answer);
        }
    }

    private JSONObject route(String method, String[] parts, Map<String, String> query, JSONObject body, HttpExchange exchange)
            throws JSONException {
        String path = String.join("/", parts);
        if (method.equals("GET") && path.equals("/time")) {
            JSONObject time = new JSONObject().put("time", now())
                    .put("timezone", data.optString("timezone", TimeZone.getDefault().getID()))
                    .put("ipaddress", exchange.getRemoteAddress().getAddress().getHostAddress());
            return envelope(OK, null, time);
        }
        if (method.equals("POST") && path.equals(AUTH_TOKEN_PATH)) {
            return authToken(body, exchange);
        }
        String userId = caller(exchange);
        if (userId == null) {
            return envelope(INVALID_TOKEN, "invalid auth token", null);
        }
        if (method.equals("GET") && path.equals("/users/0")) {
            return envelope(OK, null, userView(find("users", "id", userId)));
        }
        if (method.equals("POST") && path.equals("/users_devices/logout")) {
            tokens.remove(token(exchange));
            return envelope(OK, null, new JSONObject());
        }
        if (method.equals("GET") && path.equals("/peripherals_types")) {
            return envelope(OK, null, new JSONObject().put("list", data.optJSONArray("peripheral_types")));
        }
        if (method.equals("GET") && path.equals("/peripherals_groups")) {
            return envelope(OK, null, new JSONObject().put("list", groups(userId, query)));
        }
        if (method.equals("GET") && path.equals("/peripherals")) {
            return envelope(OK, null, new JSONObject().put("list", peripherals(userId, query)));
        }
        if (method.equals("POST") && path.equals("/peripherals/log_usages")) {
            JSONArray usages = body.optJSONArray("usages");
            for (int i = 0; usages != null && i < usages.length(); i++) {
                logUsages.add(new JSONObject(usages.getJSONObject(i).toString()).put("user_id", userId).put("received_time", now()));
            }
            return envelope(OK, null, new JSONObject());
        }
        if (method.equals("PUT") && path.equals("/pin_codes/batch")) {
            for (String id : body.optString("pin_code_ids").split(",")) {
                JSONObject pin = pinCode(userId, id.trim());
                if (pin != null && body.has("fw_updated")) pin.put("fw_updated", body.getInt("fw_updated"));
            }
            return envelope(OK, null, new JSONObject());
        }
        if (method.equals("POST") && path.equals("/puk_codes")) {
            JSONObject peripheral = owned(userId, body.optString("peripheral_id"));
            if (peripheral == null) return envelope(NOT_FOUND, "peripheral not found", null);
            peripheral.put("puk", body.getString("clear_code"));
            return envelope(OK, null, new JSONObject());
        }
        if (parts.length == 3 && method.equals("PUT") && parts[1].equals("pin_codes")) {
            JSONObject pin = pinCode(userId, parts[2]);
            if (pin == null) return envelope(NOT_FOUND, "pin code not found", null);
            for (String key : new String[]{"fw_updated", "fw_delete", "fw_position", "flags"}) {
                if (body.has(key)) pin.put(key, body.get(key));
            }
            return envelope(OK, null, new JSONObject());
        }
        if (parts.length == 4 && method.equals("PUT") && parts[1].equals("privileges") && parts[3].equals("disable")) {
            JSONObject privilege = find("privileges", "id", parts[2]);
            if (privilege == null || !userId.equals(privilege.optString("user_id"))) return envelope(NOT_FOUND, "privilege not found", null);
            privilege.put("status", 0);
            return envelope(OK, null, new JSONObject());
        }
        if (parts.length >= 3 && parts[1].equals("peripherals")) {
            JSONObject peripheral = owned(userId, parts[2]);
            if (peripheral == null) return envelope(NOT_FOUND, "peripheral not found", null);
            if (parts.length == 3 && method.equals("PUT")) {
                for (String key : new String[]{"peripheral_firmware_version", "secret_code", "name", "desc"}) {
                    if (body.has(key)) peripheral.put(key, body.get(key));
                }
                return envelope(OK, null, peripheralView(peripheral, userId, null, true));
            }
            if (parts.length == 4 && method.equals("GET") && parts[3].equals("sync_pin_codes")) {
                return envelope(OK, null, new JSONObject().put("list", pinCodes(peripheral)));
            }
            if (parts.length == 4 && method.equals("POST") && parts[3].equals("battery")) {
                JSONObject battery = new JSONObject(body.toString()).put("insert_time", now());
                peripheral.put("battery", battery);
                batteries.add(new JSONObject(battery.toString()).put("btcode", peripheral.getString("btcode")));
                return envelope(OK, null, new JSONObject());
            }
        }
        return null;
    }

    /** Login with username and password (a new token), or the exchange of a token the server knows. */
    private JSONObject authToken(JSONObject body, HttpExchange exchange) throws JSONException {
        String username = body.isNull("username") ? "" : body.getString("username");
        String password = body.isNull("password") ? "" : body.getString("password");
        JSONObject user = null;
        String token = null;
        if (!username.isEmpty()) {
            for (JSONObject candidate : list("users")) {
                if (username.equalsIgnoreCase(candidate.optString("username")) || names(candidate).contains(username.toLowerCase())) {
                    user = candidate;
                }
            }
            if (user == null || !password.equals(user.optString("password"))) {
                return envelope(LOGIN_REFUSED, "invalid credentials", null);
            }
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.getString("id"));
        } else {
            String userId = caller(exchange);
            if (userId == null) return envelope(LOGIN_REFUSED, "invalid auth token", null);
            user = find("users", "id", userId);
            if (!password.isEmpty() && !password.equals(user.optString("password"))) {
                return envelope(LOGIN_REFUSED, "invalid credentials", null);
            }
            token = token(exchange);
        }
        JSONObject authToken = new JSONObject().put("token", token)
                .put("expiry_date", now() + TOKEN_LIFE_SECONDS).put("user", userView(user));
        return envelope(OK, null, authToken);
    }

    /** The caller's peripherals: those it holds a privilege on, filtered and paged by the query. */
    private JSONArray peripherals(String userId, Map<String, String> query) throws JSONException {
        Set<String> tags = csv(query.get("group_tags"));
        Set<String> btcodes = csv(query.get("btcodes"));
        long editTime = Long.parseLong(query.getOrDefault("edit_time", "0"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject peripheral : list("peripherals")) {
            if (!btcodes.isEmpty() && !btcodes.contains(peripheral.getString("btcode"))) continue;
            if (query.containsKey("status") && peripheral.optInt("status") != Integer.parseInt(query.get("status"))) continue;
            if (query.containsKey("peripherals_type_code")
                    && !query.get("peripherals_type_code").equals(peripheral.optString("peripheral_type_code"))) continue;
            if (peripheral.optLong("edit_time", 0) < editTime) continue;
            if (!privileges(userId, peripheral.getString("btcode"), tags).isEmpty()) {
                found.add(peripheralView(peripheral, userId, tags, "1".equals(query.get("export_privileges"))));
            }
        }
        int size = Integer.parseInt(query.getOrDefault("page_size", "" + Math.max(found.size(), 1)));
        int from = Math.min(found.size(), Integer.parseInt(query.getOrDefault("page_number", "0")) * size);
        return new JSONArray(found.subList(from, Math.min(found.size(), from + size)));
    }

    /** The groups holding a peripheral the caller has a privilege on. */
    private JSONArray groups(String userId, Map<String, String> query) throws JSONException {
        JSONArray result = new JSONArray();
        long editTime = Long.parseLong(query.getOrDefault("edit_time", "0"));
        for (JSONObject group : list("groups")) {
            if (group.optLong("edit_time", 0) < editTime) continue;
            JSONArray members = group.optJSONArray("peripherals");
            List<JSONObject> privileges = new ArrayList<>();
            JSONArray refs = new JSONArray();
            for (int i = 0; members != null && i < members.length(); i++) {
                List<JSONObject> held = privileges(userId, members.getString(i), new LinkedHashSet<>());
                JSONObject peripheral = find("peripherals", "btcode", members.getString(i));
                if (held.isEmpty() || peripheral == null) continue;
                privileges.addAll(held);
                refs.put(new JSONObject().put("id", peripheral.opt("id")).put("btcode", peripheral.getString("btcode"))
                        .put("name", peripheral.opt("name")).put("desc", peripheral.opt("desc")));
            }
            if (privileges.isEmpty()) continue;
            JSONObject view = new JSONObject(group.toString()).put("group_tags", tagsOf(privileges));
            view.remove("peripherals");
            if ("1".equals(query.get("export_privileges"))) view.put("privileges", new JSONArray(privileges));
            if ("1".equals(query.get("export_peripherals"))) view.put("peripherals", refs);
            result.put(view);
        }
        return result;
    }

    /** A peripheral as the caller sees it: its stored fields, type, group tags and (if asked) its privileges. */
    private JSONObject peripheralView(JSONObject peripheral, String userId, Set<String> tags, boolean withPrivileges)
            throws JSONException {
        JSONObject view = new JSONObject(peripheral.toString());
        view.remove("pin_codes");
        List<JSONObject> privileges = privileges(userId, peripheral.getString("btcode"), tags == null ? new LinkedHashSet<>() : tags);
        view.put("group_tags", tagsOf(privileges));
        if (withPrivileges) view.put("privileges", new JSONArray(privileges));
        JSONObject type = find("peripheral_types", "code", peripheral.optString("peripheral_type_code"));
        if (type != null) view.put("peripheral_type", type);
        return view;
    }

    /** The caller's privileges on a btcode with a group tag in tags (any tag if empty); time_constraints as a string. */
    private List<JSONObject> privileges(String userId, String btcode, Set<String> tags) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject privilege : list("privileges")) {
            if (userId.equals(privilege.optString("user_id")) && btcode.equals(privilege.optString("btcode"))
                    && (tags.isEmpty() || tags.contains(privilege.optString("group_tag")))) {
                JSONObject view = new JSONObject(privilege.toString());
                Object constraints = view.opt("time_constraints");
                if (constraints instanceof JSONObject || constraints instanceof JSONArray) {
                    view.put("time_constraints", constraints.toString());
                }
                result.add(view);
            }
        }
        return result;
    }

    /** The peripheral's pin codes, each code ciphered with its PUK as PinManager deciphers it (AES, key from SHA-384). */
    private JSONArray pinCodes(JSONObject peripheral) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray pins = peripheral.optJSONArray("pin_codes");
        for (int i = 0; pins != null && i < pins.length(); i++) {
            JSONObject pin = new JSONObject(pins.getJSONObject(i).toString())
                    .put("peripheral_id", peripheral.opt("id")).put("btcode", peripheral.getString("btcode"));
            pin.put("code", cipher(pin.getString("code"), peripheral.optString("puk", null)));
            result.put(pin);
        }
        return result;
    }

    private static String cipher(String code, String puk) {
        if (puk == null) return code;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-384").digest(puk.getBytes(StandardCharsets.UTF_8));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 32), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(digest, 32, 48)));
            return Base64.getEncoder().encodeToString(aes.doFinal(code.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject pinCode(String userId, String id) throws JSONException {
        for (JSONObject peripheral : list("peripherals")) {
            JSONArray pins = peripheral.optJSONArray("pin_codes");
            for (int i = 0; pins != null && i < pins.length(); i++) {
                if (id.equals(pins.getJSONObject(i).optString("id")) && owned(userId, peripheral.getString("btcode")) != null) {
                    return pins.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** The stored peripheral with this id or btcode, if the caller holds a privilege on it. */
    private JSONObject owned(String userId, String idOrBtcode) throws JSONException {
        for (JSONObject peripheral : list("peripherals")) {
            if ((idOrBtcode.equals(peripheral.optString("id")) || idOrBtcode.equals(peripheral.optString("btcode")))
                    && !privileges(userId, peripheral.getString("btcode"), new LinkedHashSet<>()).isEmpty()) {
                return peripheral;
            }
        }
        return null;
    }

    private JSONObject userView(JSONObject user) throws JSONException {
        JSONObject view = new JSONObject(user.toString());
        view.remove("password");
        view.remove("tokens");
        view.remove("username");
        return view;
    }

    /** A user's e-mail addresses and phone numbers, lower case: the names a login may use. */
    private static Set<String> names(JSONObject user) throws JSONException {
        Set<String> names = new LinkedHashSet<>();
        JSONArray emails = user.optJSONArray("emails");
        for (int i = 0; emails != null && i < emails.length(); i++) names.add(emails.getJSONObject(i).optString("email").toLowerCase());
        JSONArray phones = user.optJSONArray("phone_numbers");
        for (int i = 0; phones != null && i < phones.length(); i++) {
            names.add(phones.getJSONObject(i).optString("phone_international_number").toLowerCase());
        }
        return names;
    }

    private static JSONArray tagsOf(List<JSONObject> privileges) {
        Set<String> tags = new LinkedHashSet<>();
        for (JSONObject privilege : privileges) tags.add(privilege.optString("group_tag"));
        return new JSONArray(tags);
    }

    private String caller(HttpExchange exchange) {
        String token = token(exchange);
        return token == null ? null : tokens.get(token);
    }

    /** The token of the AUTHORIZATION header ("token t" or "Bearer t"), or null. */
    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("AUTHORIZATION");
        if (header == null) return null;
        String[] words = header.trim().split("\\s+", 2);
        return words.length == 2 && (words[0].equals("token") || words[0].equals("Bearer")) ? words[1] : null;
    }

    private JSONObject find(String table, String key, String value) throws JSONException {
        for (JSONObject row : list(table)) {
            if (value != null && value.equals(row.optString(key, null))) return row;
        }
        return null;
    }

    private List<JSONObject> list(String table) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = data.optJSONArray(table);
        for (int i = 0; array != null && i < array.length(); i++) rows.add(array.getJSONObject(i));
        return rows;
    }

    private static Set<String> csv(String value) {
        Set<String> items = new LinkedHashSet<>();
        for (String item : value == null ? new String[0] : value.split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        return items;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject envelope(int code, String message, JSONObject response) {
        try {
            JSONObject result = new JSONObject().put("error_code", code).put("response_time", now());
            if (message != null) result.put("error_message", message);
            JSONObject envelope = new JSONObject().put("response_result", result);
            if (response != null) envelope.put("response", response);
            return envelope;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

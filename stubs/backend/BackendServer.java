// A stand-in for the app's backend (the HTTP API under /store/api/), written from the app's callers
// (utils/ApiEndpoints, utils/ServiceUtils and the screens): an in-memory store seeded from seed.json,
// served with the JDK HttpServer and Gson. Nothing here marks a user as paid; only code can.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final String PREFIX = "/store/api/";
    public static final String DEVICE_MESSAGE = "Account logged in on another device.";
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public static class UserRec {
        public long id;
        public String name, email, password, phone = "", avatarUrl = "media/purple.png", provider = "email", uuid, deviceToken;
        public volatile boolean subscribed;
    }

    public static class Order {
        public long id, userId, packageId, amount;
        public String token, packageName, email, phone, firstName, lastName, currency, status = "pending";
    }

    public static class CartLine {
        public long id, productId, quantity;
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Route {
        final String method;
        final int auth; // 0 none, 1 access token, 2 access token and device token
        final Handler handler;

        Route(String m, int a, Handler h) {
            method = m;
            auth = a;
            handler = h;
        }
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        String body = "", authorization, fileName;
        byte[] file;
        UserRec user;
        int code = 200;

        String p(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }
    }

    public final Map<Long, UserRec> users = new ConcurrentHashMap<>();
    public final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<Long, List<CartLine>> carts = new HashMap<>();
    public final List<JsonObject> stories = new ArrayList<>();
    private final JsonObject seed;
    private final Path media, uploads;
    private final Map<String, Route> routes = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer server;
    private long seq = 1000;

    private BackendServer(int port, Path seedFile) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        media = seedFile.toAbsolutePath().getParent().resolve("media");
        uploads = Files.createTempDirectory("backend-uploads");
        for (JsonElement e : section("users")) {
            JsonObject o = e.getAsJsonObject();
            UserRec u = new UserRec();
            u.id = o.get("id").getAsLong();
            u.name = str(o, "name");
            u.email = lower(str(o, "email"));
            u.password = str(o, "password");
            if (o.has("phone")) u.phone = str(o, "phone");
            users.put(u.id, u);
        }
        for (JsonElement e : section("stories")) stories.add(e.getAsJsonObject());
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public synchronized UserRec findUser(String email) {
        String e = lower(email);
        for (UserRec u : users.values()) if (u.email.equals(e)) return u;
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void on(String method, String path, int auth, Handler h) {
        routes.put(path, new Route(method, auth, h));
    }

    private void routes() {
        on("POST", "register", 0, this::register);
        on("POST", "login", 0, this::login);
        on("POST", "login/social", 0, this::socialLogin);
        on("GET", "validate_token", 0, r -> {
            UserRec u = userFor(r.p("token"));
            return obj("status", u != null && deviceOk(u, r.p("device_token")));
        });
        on("POST", "logout", 1, r -> {
            accessTokens.remove(bare(r.authorization));
            if (deviceOk(r.user, r.p("device_token"))) r.user.deviceToken = null;
            return obj("status", "success", "message", "You have been logged out.");
        });
        on("GET", "request_password", 0, r -> {
            UserRec u = findUser(r.p("email"));
            return u == null ? obj("status", false, "message", "No account found for that email address.")
                    : obj("status", true, "message", "Password reset instructions were sent to " + u.email + ".");
        });
        on("POST", "update_user", 2, this::updateUser);
        on("GET", "about", 2, r -> obj("status", true, "about_data", seed.get("about")));
        on("GET", "get_packages", 2, r -> section("packages"));
        on("GET", "add_new_subscription", 2, this::addSubscription);
        on("GET", "getMobilePaymentOptions", 2, this::paymentPage);

        on("GET", "recipes", 2, r -> success(section("recipes")));
        on("GET", "get_meat_based_food", 2, r -> success(section("meat")));
        on("GET", "get_vegan_diet", 2, r -> success(byCategory("vegan", r.p("categoryiiii"))));
        on("GET", "get_salads", 2, r -> success(byCategory("salads", r.p("categoryii"))));
        on("GET", "get_fat_burning", 2, r -> success(byCategory("fatBurning", r.p("category"))));
        on("GET", "get_smoothies_categories", 2, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : section("smoothieCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("count", where("smoothies", "categoryId", c.get("id").getAsString()).size());
                out.add(c);
            }
            return out;
        });
        on("GET", "get_smoothies", 2, r -> success(where("smoothies", "categoryId", r.p("category_id"))));
        on("GET", "get_detox_water", 2, r -> success(section("detox")));
        on("GET", "get_fruits", 2, r -> success(section("fruits")));
        on("GET", "diet-plans", 2, r -> success(where("dietPlans", "category", r.p("category"))));

        on("GET", "exercises", 2, r -> success(section("exercises")));
        on("GET", "fat_belly_exercise", 2, r -> obj("status", true, "data", where("exercises", "id", r.p("exercise_id"))));
        on("GET", "get_fat_belly_plans", 2, r -> obj("status", true, "data", section("bellyCategories")));
        on("GET", "fat_belly_dailyplans", 2, r -> obj("status", true, "data", where("bellyDays", "planId", r.p("plan_category_id"))));
        on("GET", "get_main_quickfix_data", 2, r -> section("fixCategories"));
        on("GET", "get_quickfix", 2, r -> where("quickFixes", "mainId", r.p("main_id")));
        on("GET", "get_weekly_categories", 2, r -> section("weeklyCategories"));
        on("GET", "get_weekly_plans", 2, r -> where("weeklyPlans", "categoryId", r.p("main_id")));
        on("GET", "get_example_plans", 2, r -> obj("status", true, "plans", section("examplePlans")));

        on("GET", "products", 2, r -> success(section("products")));
        on("POST", "add_to_cart", 2, this::addToCart);
        on("GET", "cart", 2, this::cart);
        on("POST", "remove_cart_item", 2, r -> {
            List<CartLine> cart = cartOf(r.user);
            for (CartLine l : cart) {
                if (String.valueOf(l.id).equals(r.p("item_id"))) {
                    cart.remove(l);
                    return obj("status", "success", "message", "Item removed from your cart.");
                }
            }
            return fail(r, 404, obj("status", "error", "message", "No such item in your cart."));
        });

        on("GET", "get_story", 2, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : stories) out.add(s);
            return out;
        });
        on("POST", "add_story", 2, this::addStory);
        on("GET", "tips_category", 2, r -> obj("status", true, "tips_categories", section("tipCategories")));
        on("GET", "tips", 2, r -> obj("status", true, "tips", where("tips", "categoryId", r.p("category_id"))));
    }

    // --- accounts ---

    private Object register(Req r) {
        String name = r.p("name"), email = lower(r.p("email")), password = r.p("password");
        JsonObject errors = new JsonObject();
        if (blank(name)) addError(errors, "name", "The name field is required.");
        if (blank(email)) addError(errors, "email", "The email field is required.");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) addError(errors, "email", "The email must be a valid email address.");
        else if (findUser(email) != null) addError(errors, "email", "The email has already been taken.");
        if (blank(password)) addError(errors, "password", "The password field is required.");
        if (errors.size() > 0) return fail(r, 422, obj("errors", errors));
        UserRec u = newUser(name, email);
        u.password = password;
        r.code = 201;
        return obj("status", "success", "message", "Registration successful. You can now log in.",
                "user", obj("id", u.id, "name", u.name, "email", u.email));
    }

    private Object login(Req r) {
        String email = r.p("email"), password = r.p("password");
        JsonObject errors = new JsonObject();
        if (blank(email)) addError(errors, "email", "The email field is required.");
        if (blank(password)) addError(errors, "password", "The password field is required.");
        if (errors.size() > 0) return fail(r, 422, obj("errors", errors));
        UserRec u = findUser(email);
        if (u == null) return fail(r, 403, obj("errors", obj("These credentials do not match our records.", new JsonArray())));
        if (!password.equals(u.password)) return fail(r, 422, errors("password", "The password is incorrect."));
        return session(u, r.p("uuid"));
    }

    private Object socialLogin(Req r) {
        JsonElement parsed = r.body.isEmpty() ? null : new JsonParser().parse(r.body);
        JsonObject b = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String email = lower(str(b, "email"));
        if (blank(email)) return fail(r, 422, errors("email", "The email field is required."));
        UserRec u = findUser(email);
        if (u == null) u = newUser(blank(str(b, "name")) ? email : str(b, "name"), email);
        u.provider = blank(str(b, "provider_name")) ? "social" : str(b, "provider_name");
        if (!blank(str(b, "provider_image_url"))) u.avatarUrl = str(b, "provider_image_url");
        return session(u, r.p("uuid") != null ? r.p("uuid") : str(b, "uuid"));
    }

    private JsonObject session(UserRec u, String uuid) {
        String access = token();
        accessTokens.put(access, u.id);
        if (u.deviceToken == null || uuid == null || !uuid.equals(u.uuid)) {
            u.deviceToken = token();
            u.uuid = uuid;
        }
        return obj("tokens", obj("access_token", access, "refresh_token", token(), "token_type", "Bearer", "expires_in", 3600),
                "user", userJson(u));
    }

    private JsonObject userJson(UserRec u) {
        return obj("id", u.id, "email", u.email, "phone", u.phone, "name", u.name, "socialAuthProvider", u.provider,
                "avatarUrl", u.avatarUrl, "deviceToken", u.deviceToken, "subscriptionStatus", obj("valid", u.subscribed));
    }

    private Object updateUser(Req r) throws IOException {
        UserRec u = r.user;
        String name = r.p("name"), email = lower(r.p("email"));
        if (r.p("user_id") != null && !r.p("user_id").equals(String.valueOf(u.id))) {
            return fail(r, 422, errors("user_id", "You can only update your own account."));
        }
        JsonObject errors = new JsonObject();
        if (blank(name)) addError(errors, "name", "The name field is required.");
        if (blank(email)) addError(errors, "email", "The email field is required.");
        else if (findUser(email) != null && findUser(email) != u) addError(errors, "email", "The email has already been taken.");
        if (errors.size() > 0) return fail(r, 422, obj("errors", errors));
        u.name = name;
        u.email = email;
        if (r.file != null) u.avatarUrl = saveUpload(r);
        return obj("status", true, "message", "Account updated.", "id", u.id, "email", u.email, "avatar_url", u.avatarUrl,
                "name", u.name, "token", u.deviceToken);
    }

    // --- subscription and payment ---

    private Object addSubscription(Req r) {
        JsonObject pack = find("packages", "id", r.p("subscription_id"));
        if (pack == null) return obj("status", "error", "message", "Unknown subscription package.");
        Order o = new Order();
        o.id = ++seq;
        o.userId = r.user.id;
        o.packageId = pack.get("id").getAsLong();
        o.packageName = pack.get("name").getAsString();
        o.amount = pack.get("amount").getAsLong();
        o.email = r.p("email");
        o.phone = r.p("phone");
        o.firstName = r.p("firstName");
        o.lastName = r.p("lastName");
        o.currency = blank(r.p("currency")) ? "KES" : r.p("currency");
        o.token = token();
        orders.add(o);
        return obj("status", true, "message", "Order #" + o.id + " created. Complete the payment to activate the "
                + o.packageName + " package.", "token", o.token);
    }

    private Object paymentPage(Req r) {
        Order o = null;
        for (Order x : orders) if (x.token.equals(r.p("token")) && x.userId == r.user.id) o = x;
        if (o == null) return fail(r, 404, "<html><body><h3>Payment</h3><p>No order matches this payment token.</p></body></html>");
        String phone = blank(r.p("phone")) ? o.phone : r.p("phone");
        return "<html><head><title>Mobile payment</title></head><body>"
                + "<h3>Order #" + o.id + "</h3><table>"
                + "<tr><td>Package</td><td>" + esc(o.packageName) + "</td></tr>"
                + "<tr><td>Amount</td><td>" + o.amount + " " + esc(o.currency) + "</td></tr>"
                + "<tr><td>Phone</td><td>" + esc(phone) + "</td></tr>"
                + "<tr><td>Status</td><td id=\"status\">" + esc(o.status) + "</td></tr></table>"
                + "<p>Mobile payment is not available on this server; the order stays pending.</p></body></html>";
    }

    // --- shop ---

    private List<CartLine> cartOf(UserRec u) {
        List<CartLine> cart = carts.get(u.id);
        if (cart == null) carts.put(u.id, cart = new ArrayList<>());
        return cart;
    }

    private Object addToCart(Req r) {
        JsonElement parsed = r.body.isEmpty() ? null : new JsonParser().parse(r.body);
        if (parsed == null || !parsed.isJsonArray()) return fail(r, 422, errors("product_list", "A list of products is required."));
        List<CartLine> cart = cartOf(r.user);
        for (JsonElement e : parsed.getAsJsonArray()) {
            long pid = e.getAsJsonObject().get("product_id").getAsLong(), qty = e.getAsJsonObject().get("quantity").getAsLong();
            CartLine line = null;
            for (CartLine l : cart) if (l.productId == pid) line = l;
            if (line == null) {
                line = new CartLine();
                line.id = ++seq;
                line.productId = pid;
                cart.add(line);
            }
            line.quantity = qty;
        }
        return obj("status", "success", "message", "Cart updated.");
    }

    private Object cart(Req r) {
        List<CartLine> cart = cartOf(r.user);
        if (cart.isEmpty()) return success(new JsonArray());
        JsonArray items = new JsonArray();
        long total = 0;
        for (CartLine l : cart) {
            JsonObject p = find("products", "id", String.valueOf(l.productId));
            long price = p.get("price").getAsLong(), sum = price * l.quantity;
            total += sum;
            items.add(obj("id", l.id, "image", p.getAsJsonArray("images").get(0),
                    "quantity", l.quantity, "unit_price", price, "total_price", sum));
        }
        return success(obj("items", items, "total", total));
    }

    // --- stories ---

    private Object addStory(Req r) throws IOException {
        JsonObject errors = new JsonObject();
        for (String k : new String[]{"name", "city", "story"}) if (blank(r.p(k))) addError(errors, k, "The " + k + " field is required.");
        if (errors.size() > 0) return fail(r, 422, obj("errors", errors));
        String image = r.file != null && r.file.length > 0 ? saveUpload(r) : "media/orange.png";
        stories.add(0, obj("id", ++seq, "name", r.p("name"), "city", r.p("city"), "story", r.p("story"), "imageUrl", image));
        return obj("status", "success", "message", "Your story has been published.");
    }

    private String saveUpload(Req r) throws IOException {
        String fn = r.fileName == null ? "" : r.fileName.toLowerCase();
        String ext = fn.matches(".*\\.(png|jpe?g|gif|webp)") ? fn.substring(fn.lastIndexOf('.')) : ".png";
        String name = "upload-" + (++seq) + ext;
        Files.write(uploads.resolve(name), r.file);
        return "media/" + name;
    }

    // --- HTTP plumbing ---

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            if (name != null && name.startsWith("media/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, name.substring(6));
                return;
            }
            parse(ex, r);
            synchronized (this) {
                out = dispatch(name, ex.getRequestMethod(), r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r.code = 500;
            out = obj("message", "Server error: " + e.getMessage());
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host + PREFIX;
        if (out instanceof JsonElement) write(ex, r.code, "application/json; charset=utf-8", absolute((JsonElement) out, base).toString());
        else write(ex, r.code, "text/html; charset=utf-8", (String) out);
    }

    private Object dispatch(String name, String method, Req r) throws Exception {
        Route route = name == null ? null : routes.get(name);
        if (route == null) return fail(r, 404, obj("message", "Not found."));
        if (!route.method.equals(method)) return fail(r, 405, obj("message", "Method not allowed."));
        if (route.auth > 0) {
            r.user = userFor(r.authorization);
            if (r.user == null) return fail(r, 401, obj("message", "Unauthenticated."));
            if (route.auth > 1 && !deviceOk(r.user, r.p("device_token"))) return obj("status", false, "message", DEVICE_MESSAGE);
        }
        return route.handler.handle(r);
    }

    private void parse(HttpExchange ex, Req r) throws IOException {
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        decode(ex.getRequestURI().getRawQuery(), r.params);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && b >= 0) {
            multipart(body, type.substring(b + 9).split(";")[0].replace("\"", "").trim(), r);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (type.contains("x-www-form-urlencoded")) decode(r.body, r.params);
        }
    }

    private static void decode(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String key = i < 0 ? kv : kv.substring(0, i), value = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(body, delim, 0); i >= 0; ) {
            int start = i + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int h = indexOf(body, headEnd, start), next = h < 0 ? -1 : indexOf(body, delim, h + 4);
            if (next < 0 || next - 2 < h + 4) break;
            String head = new String(body, start, h - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, h + 4, next - 2);
            Matcher name = PART_NAME.matcher(head), file = FILE_NAME.matcher(head);
            if (file.find()) {
                r.file = data;
                r.fileName = file.group(1);
            } else if (name.find()) {
                r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = null;
        if (name.matches("[\\w-][\\w.-]*")) f = Files.isRegularFile(uploads.resolve(name)) ? uploads.resolve(name) : media.resolve(name);
        if (f == null || !Files.isRegularFile(f)) {
            write(ex, 404, "application/json; charset=utf-8", "{\"message\":\"Not found.\"}");
            return;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.matches(".*\\.jpe?g") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".webp") ? "image/webp" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        write(ex, 200, type, Files.readAllBytes(f));
    }

    private static void write(HttpExchange ex, int code, String type, String text) throws IOException {
        write(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    // --- store helpers ---

    private UserRec userFor(String authorization) {
        Long id = authorization == null ? null : accessTokens.get(bare(authorization));
        return id == null ? null : users.get(id);
    }

    private static boolean deviceOk(UserRec u, String deviceToken) {
        return u.deviceToken != null && u.deviceToken.equals(deviceToken);
    }

    private UserRec newUser(String name, String email) {
        UserRec u = new UserRec();
        u.id = ++seq;
        u.name = name;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    private JsonArray section(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private JsonArray where(String section, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : section(section)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (value != null && f != null && f.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private JsonArray byCategory(String section, String category) {
        return category == null || category.equals("0") ? section(section) : where(section, "categoryId", category);
    }

    private JsonObject find(String section, String field, String value) {
        JsonArray a = where(section, field, value);
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    // Seed and stored values keep relative "media/..." names; answers carry absolute URLs on this server.
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static <T> T fail(Req r, int code, T body) {
        r.code = code;
        return body;
    }

    private static JsonObject success(JsonElement data) {
        return obj("status", "success", "data", data);
    }

    private static JsonObject errors(String key, String message) {
        JsonObject e = new JsonObject();
        addError(e, key, message);
        return obj("errors", e);
    }

    private static void addError(JsonObject errors, String key, String message) {
        JsonArray a = new JsonArray();
        a.add(message);
        errors.add(key, a);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    private static String bare(String authorization) {
        String a = authorization.trim();
        return a.startsWith("Bearer ") ? a.substring(7).trim() : a;
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

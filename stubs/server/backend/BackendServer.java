// Stands in for the app's backend, which can't be had: the api/v1 endpoints that di/NetworkModule.kt points Retrofit at
// (com/driver/baarnet/data/remote/api/*.kt), the map service's v4/direction call (a straight line) and the payment page
// that WalletFragment opens. JDK HTTP server, in-memory state; every reply is built from what earlier calls stored.
// Run alone: java -cp <classes>:<gson jar> backend.BackendServer <port>; tests: BackendServer.start(0).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public final class BackendServer {
    /** Order states, sent as Cargo.status / DoneOrder.status / Order.order_status; the service report asks for 7. */
    public static final int OPEN = 1, ACCEPTED = 2, DONE = 7, CANCELLED = 9;
    /** Driver steps (deliveries_status) that settle an order: cash (71 in the older screens; 73, the order finished
     *  after the driver took the cash) and credit (72). */
    public static final Set<Integer> END_STEPS = Set.of(71, 72, 73);
    /** Transaction types: a wallet top-up, an order settlement. */
    public static final int TOP_UP = 1, SETTLEMENT = 2;
    private static final ZoneId ZONE = ZoneId.of("Asia/Tehran");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern MOBILE = Pattern.compile("(\\+98|0)?9\\d{9}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Map<String, Object>> drivers = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> transactions = new ArrayList<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private final List<Map<String, Object>> pushes = new ArrayList<>();
    private final Map<String, Integer> outages = new HashMap<>();
    private final List<Map<String, Object>> locations = new ArrayList<>();
    private final List<Map<String, Object>> requests = new ArrayList<>();
    private final Map<Integer, Object[]> files = new HashMap<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private String supportTel = "02100000000";
    private int nextId = 1;

    /** A reply other than a plain 200 envelope: HTTP code, content type and bytes. */
    private static final class Reply extends RuntimeException {
        final int http; final String type; final byte[] bytes;
        Reply(int http, String type, byte[] bytes) { super(null, null, false, false); this.http = http; this.type = type; this.bytes = bytes; }
    }

    /** One request: path groups, query, JSON or form body, and the driver its token names. */
    private static final class Call {
        Matcher path; Map<String, String> query = new HashMap<>(); JsonObject json = new JsonObject();
        Map<String, String> form = new HashMap<>(); Map<String, Object> driver; String mobile, token, host;

        String opt(String key) {
            if (form.containsKey(key)) return form.get(key);
            JsonElement e = json.get(key);
            if (e == null || e.isJsonNull()) return query.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        void require(String... keys) {
            Map<String, Object> errors = new LinkedHashMap<>();
            for (String k : keys) if (opt(k) == null || opt(k).isBlank()) errors.put(k, List.of("The " + k + " field is required."));
            if (!errors.isEmpty()) throw error(400, "The given data was invalid.", errors);
        }
        String str(String key) { require(key); return opt(key).trim(); }
        double dbl(String key) {
            try { return Double.parseDouble(str(key)); } catch (NumberFormatException e) { throw invalid(key, "must be a number"); }
        }
        int integer(String key) {
            try { return (int) Double.parseDouble(str(key)); } catch (NumberFormatException e) { throw invalid(key, "must be an integer"); }
        }
    }

    private BackendServer(int port) throws IOException {
        version.putAll(Map.of("current_version", "1", "force_version", "1", "force_update", 0, "download_url", "",
                "title", "", "text", "", "worker_cost_greater_3hours", 0, "worker_cost_lower_3hours", 0, "is_dev", 0));
        on("GET", "api/v1/vc/current_version/android_delivery", false, c -> new LinkedHashMap<>(version));
        on("POST", "api/v1/delivery/login", false, this::sendOtp);
        on("POST", "api/v1/resend", false, this::sendOtp);
        on("POST", "api/v1/delivery/signUp", false, this::signUp);
        on("POST", "api/v1/delivery/login/verify", false, this::verify);
        on("GET", "api/v1/options/support_tel", false, c -> map("key", "support_tel", "value", supportTel));
        on("GET", "v4/direction", false, this::direction);
        on("GET", "transactions/start/([^/]+)/delivery", false, this::pay);
        on("GET", "media/(\\d+)", false, this::file);
        on("GET", "api/v1/delivery/me/([^/]+)", true, this::me);
        on("GET", "api/v1/delivery/rates", true, this::rates);
        on("POST", "api/v1/delivery/status", true, this::online);
        on("POST", "api/v1/delivery/logout", true, this::logout);
        on("POST", "api/v1/delivery/fcm_token", true, c -> { c.driver.put("fcm_token", c.str("fcm_token")); return null; });
        on("POST", "api/v1/delivery/push/fcm-token", true, this::testPush);
        on("POST", "api/v1/delivery/push/ack", true, this::ack);
        on("GET", "api/v1/notifications/internal/delivery", true, this::notifications);
        on("POST", "api/v1/delivery/current_location", true, this::location);
        on("POST", "api/v1/delivery/current_order_location", true, this::location);
        on("GET", "api/v1/delivery/current_order", true, c -> currentOrder(c.mobile) == null ? null : orderView(currentOrder(c.mobile)));
        on("GET", "api/v1/delivery/schedules", true, c -> list(mine(c, o -> st(o) == ACCEPTED && num(o, "scheduled_on") > now()), this::cargo));
        on("GET", "api/v1/delivery/orders", true, this::doneOrders);
        on("GET", "api/v1/delivery/orders/([^/]+)", true, c -> map("order", cargo(visible(c, c.path.group(1)))));
        on("GET", "api/v1/delivery/charts/income/(\\d+)", true, this::income);
        on("POST", "api/v1/orders_all/(\\d+)/(\\d+)", true, this::cargos);
        on("POST", "api/v1/delivery/orders/catch", true, this::accept);
        on("POST", "api/v1/delivery/orders/reject", true, this::reject);
        on("POST", "api/v1/delivery/orders/([^/]+)/media", true, this::media);
        on("POST", "api/v1/order/remittance_image/([^/]+)", true, this::remittance);
        on("POST", "api/v1/order/edit_signature/([^/]+)", true, this::signature);
        on("POST", "api/v1/orders/deliveries_status/([^/]+)", true, this::step);
        on("GET", "api/v1/orders/print_order/([^/]+)", true, c -> map("file", Base64.getEncoder().encodeToString(pdf(own(c, c.path.group(1))))));
        on("POST", "api/v1/map/price", true, c -> costs(own(c, c.str("order"))));
        on("GET", "api/v1/delivery/transactions/(\\d+)", true, this::transactions);
        on("POST", "api/v1/transactions/prepare", true, this::prepare);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    private void on(String method, String path, boolean auth, Function<Call, Object> handler) {
        routes.add(new Object[]{method, Pattern.compile(path), auth, handler});
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String body = new String(in, StandardCharsets.UTF_8), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Reply out;
        synchronized (this) {
            requests.add(map("method", ex.getRequestMethod(), "path", path, "query", ex.getRequestURI().getRawQuery(),
                    "authorization", auth, "content_type", type, "body", body, "time", now()));
            try {
                if (outages.getOrDefault(path, 0) > 0) {
                    outages.merge(path, -1, Integer::sum);
                    throw error(503, "Service unavailable.", null);
                }
                out = null;
                for (Object[] r : routes) {
                    Matcher m = ((Pattern) r[1]).matcher(path);
                    if (!r[0].equals(ex.getRequestMethod()) || !m.matches()) continue;
                    Call c = new Call();
                    c.path = m;
                    c.host = ex.getRequestHeaders().getFirst("Host");
                    parseQuery(ex.getRequestURI().getRawQuery(), c.query);
                    // OkHttp puts the body's own type on the wire; a form body sent under a JSON type still reads as a form.
                    if (type.startsWith("application/x-www-form-urlencoded") || !body.isBlank() && !body.trim().startsWith("{")) parseQuery(body, c.form);
                    else if (!body.isBlank()) {
                        try { c.json = JsonParser.parseString(body).getAsJsonObject(); }
                        catch (RuntimeException e) { throw error(400, "The request body is not a JSON object.", null); }
                    }
                    if (auth != null && auth.startsWith("Bearer ")) c.token = auth.substring(7).trim();
                    c.mobile = tokens.get(c.token);
                    c.driver = drivers.get(c.mobile);
                    if ((Boolean) r[2] && c.driver == null) throw error(401, "Unauthenticated.", null);
                    Object data = ((Function<Call, Object>) r[3]).apply(c);
                    out = data instanceof Reply ? (Reply) data : envelope(200, "OK", data, null);
                    break;
                }
                if (out == null) throw error(404, "No route for " + ex.getRequestMethod() + " /" + path, null);
            } catch (Reply r) {
                out = r;
            } catch (RuntimeException e) {
                out = error(500, "Server error: " + e, null);
            }
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.http, out.bytes.length == 0 ? -1 : out.bytes.length);
        ex.getResponseBody().write(out.bytes);
        ex.close();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The app's envelope: body code in both "status" and "result", "message", "data", "meta" on paged lists. */
    private static Reply envelope(int code, String message, Object data, Object meta) {
        Map<String, Object> m = map("data", data, "message", message, "result", code, "status", code);
        if (meta != null) m.put("meta", meta);
        return json(200, m);
    }

    /** A refusal the app reads from the body code (HTTP 200), as the older screens did: 400, 403, 404, 500. */
    private static Reply fail(int code, String message) { return envelope(code, message, null, null); }

    /** An HTTP error with the body ResponseMapping reads: "message" and optional "errors" {field: [..]}. */
    private static Reply error(int http, String message, Map<String, Object> errors) {
        Map<String, Object> m = map("message", message);
        if (errors != null) m.put("errors", errors);
        return json(http, m);
    }

    private static Reply invalid(String field, String what) {
        return error(400, "The given data was invalid.", map(field, List.of("The " + field + " " + what + ".")));
    }

    private static Reply json(int http, Object body) {
        return new Reply(http, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- auth and driver

    private Object sendOtp(Call c) {
        String mobile = mobile(c);
        if (!drivers.containsKey(mobile)) return fail(404, "No driver is registered with " + mobile + "; sign up first.");
        issueOtp(mobile);
        return envelope(200, "The verification code was sent.", map(), null);
    }

    private Object signUp(Call c) {
        c.require("mobile", "fullname", "vehicle_type");
        String mobile = mobile(c);
        if (drivers.containsKey(mobile)) throw invalid("mobile", "has already been taken");
        Map<String, Object> d = addDriver(mobile, c.str("fullname"));
        d.put("vehicle_type", c.str("vehicle_type"));
        d.put("province", c.opt("province"));
        d.put("referrer_code", c.opt("referrer_code"));
        d.put("fcm_token", c.opt("fcm_token"));
        issueOtp(mobile);
        return envelope(200, "Registered; the verification code was sent.", null, null);
    }

    private Object verify(Call c) {
        c.require("mobile", "verify_code");
        String mobile = mobile(c), code = c.str("verify_code");
        if (!code.equals(otps.get(mobile))) return fail(400, "The verification code is wrong.");
        otps.remove(mobile);
        String fcm = c.opt("fcm_token");
        if (fcm != null && !fcm.isBlank()) drivers.get(mobile).put("fcm_token", fcm);
        return map("mobile", mobile, "token", login(mobile));
    }

    private String mobile(Call c) {
        String mobile = c.str("mobile");
        if (!MOBILE.matcher(mobile).matches()) throw invalid("mobile", "format is invalid");
        return mobile;
    }

    private void issueOtp(String mobile) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
    }

    private Object me(Call c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : c.path.group(1).split(",")) if (c.driver.containsKey(f)) out.put(f, c.driver.get(f));
        // A suspended driver's profile tells why and until when, asked for or not: the app reads both from the
        // profile, and its field list names neither.
        if (num(c.driver, "status") == 6) for (String f : new String[] {"suspension_reasons", "suspended_until_shamsi"})
            if (c.driver.containsKey(f)) out.put(f, c.driver.get(f));
        return out;
    }

    private Object online(Call c) {
        int value = c.integer("is_online");
        if (value != 2 && value != 3) throw invalid("is_online", "must be 2 (online) or 3 (offline)");
        if (value == 2 && num(c.driver, "status") != 3) return fail(403, "Your account is not active.");
        if (value == 2 && num(c.driver, "allow_to_online") == 0) return fail(403, "Settle your debt before going online.");
        c.driver.put("is_online", value);
        return envelope(200, value == 2 ? "You are online." : "You are offline.", null, null);
    }

    private Object logout(Call c) {
        tokens.remove(c.token);
        c.driver.put("is_online", 3);
        return envelope(200, "Logged out.", null, null);
    }

    private Object rates(Call c) {
        List<Integer> rates = mine(c, o -> st(o) == DONE && num(o, "rate") > 0).stream().map(o -> (int) num(o, "rate")).collect(Collectors.toList());
        List<Object> info = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            int s = star;
            info.add(map("rate", s, "count", rates.stream().filter(r -> r == s).count()));
        }
        double avg = rates.stream().mapToInt(Integer::intValue).average().orElse(0);
        return map("avg", String.format(java.util.Locale.ROOT, "%.1f", avg), "info", info);
    }

    // ---------------------------------------------------------------- pushes and notifications

    private Object testPush(Call c) {
        Object fcm = c.driver.get("fcm_token");
        if (fcm == null || fcm.toString().isBlank()) return fail(400, "No FCM token is registered for this device.");
        push(c.mobile, "900", map("message", "Test notification"));
        return envelope(200, "A test notification was sent.", null, null);
    }

    private Map<String, Object> push(String mobile, String result, Map<String, Object> data) {
        String id = String.valueOf(nextId++);
        if (result.equals("2")) data.put("push_id", id);
        Map<String, Object> p = map("push_id", id, "mobile", mobile, "to", drivers.get(mobile).get("fcm_token"),
                "data", map("result", result, "data", GSON.toJson(data)), "acked", false, "time", now());
        pushes.add(p);
        return p;
    }

    private Object ack(Call c) {
        String id = c.str("push_id");
        Map<String, Object> p = pushes.stream().filter(x -> id.equals(x.get("push_id")) && c.mobile.equals(x.get("mobile"))).findFirst().orElse(null);
        if (p == null) return fail(404, "No such push.");
        p.put("acked", true);
        Object orderId = p.get("order_id");
        if (orderId != null && st(orders.get(orderId.toString())) != OPEN) return fail(400, "This order is no longer available.");
        return null;
    }

    private Object notifications(Call c) {
        long t = now();
        List<Map<String, Object>> all = notifications.stream()
                .filter(n -> n.get("_expires") == null || (long) n.get("_expires") > t).collect(Collectors.toList());
        java.util.Collections.reverse(all);
        return paged(c, all, "api/v1/notifications/internal/delivery", n -> n);
    }

    // ---------------------------------------------------------------- locations and route

    private Object location(Call c) {
        double lat = c.dbl("lat"), lng = c.dbl("lng");
        String orderId = c.path.pattern().pattern().endsWith("current_order_location") ? c.str("order_id") : null;
        if (orderId != null) {
            Map<String, Object> o = orders.get(orderId);
            if (o == null) throw error(404, "Order not found.", null);
            if (st(o) == CANCELLED) return fail(500, "The order was cancelled.");
            if (!c.mobile.equals(o.get("_driver")) || st(o) != ACCEPTED) return fail(403, "This is not your order in progress.");
        }
        c.driver.put("lat", lat);
        c.driver.put("lng", lng);
        locations.add(map("mobile", c.mobile, "lat", lat, "lng", lng, "order_id", orderId, "time", now()));
        return null;
    }

    private Object direction(Call c) {
        double[] from = point(c, "origin"), to = point(c, "destination");
        // Unlike the map service, which routes along roads in several steps, this gives one leg
        // with one straight step, timed at a steady 40 km/h.
        long meters = Math.round(distance(from, to)), secs = Math.round(meters / (40 / 3.6));
        Map<String, Object> dist = map("value", meters, "text", String.format(java.util.Locale.ROOT, "%.1f km", meters / 1000.0));
        Map<String, Object> dur = map("value", secs, "text", (secs + 59) / 60 + " min");
        String line = polyline(from, to);
        Map<String, Object> step = map("name", "", "instruction", "", "distance", dist, "duration", dur, "polyline", line,
                "start_location", List.of(from[1], from[0]));
        Map<String, Object> leg = map("summary", "", "distance", dist, "duration", dur, "steps", List.of(step));
        return json(200, map("routes", List.of(map("legs", List.of(leg), "overview_polyline", map("points", line)))));
    }

    private static double[] point(Call c, String key) {
        String[] p = c.str(key).split(",");
        try { return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; }
        catch (RuntimeException e) { throw invalid(key, "must be \"lat,lng\""); }
    }

    /** Great-circle distance in meters. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The encoded polyline format (precision 5) that PolylineEncoding.decode reads. */
    static String polyline(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> order(Call c, String id) {
        Map<String, Object> o = orders.get(id);
        if (o == null) throw error(404, "Order " + id + " not found.", null);
        return o;
    }

    /** An order the driver may look at: open on the board, or theirs. */
    private Map<String, Object> visible(Call c, String id) {
        Map<String, Object> o = order(c, id);
        if (st(o) != OPEN && !c.mobile.equals(o.get("_driver"))) throw error(404, "Order " + id + " not found.", null);
        return o;
    }

    /** An order assigned to the driver. */
    private Map<String, Object> own(Call c, String id) {
        Map<String, Object> o = order(c, id);
        if (!c.mobile.equals(o.get("_driver"))) throw error(403, "This order is not yours.", null);
        return o;
    }

    private List<Map<String, Object>> mine(Call c, java.util.function.Predicate<Map<String, Object>> test) {
        return orders.values().stream().filter(o -> c.mobile.equals(o.get("_driver")) && test.test(o)).collect(Collectors.toList());
    }

    private Map<String, Object> currentOrder(String mobile) {
        Map<String, Object> current = null;
        for (Map<String, Object> o : orders.values())
            if (mobile.equals(o.get("_driver")) && st(o) == ACCEPTED && num(o, "scheduled_on") <= now()) current = o;
        return current;
    }

    private Object cargos(Call c) {
        int offset = Integer.parseInt(c.path.group(1));
        List<Map<String, Object>> open = orders.values().stream()
                .filter(o -> st(o) == OPEN && !((Set<?>) o.get("_rejected")).contains(c.mobile)).collect(Collectors.toList());
        return map("orders", list(open.subList(Math.min(offset, open.size()), Math.min(offset + 10, open.size())), this::cargo));
    }

    private Object doneOrders(Call c) {
        int status = c.integer("order_status");
        String search = c.opt("search"), from = c.opt("from_date"), to = c.opt("to_date");
        int fromKey = from == null || from.isBlank() ? 0 : jalaliKey(from, "from_date");
        int toKey = to == null || to.isBlank() ? Integer.MAX_VALUE : jalaliKey(to, "to_date");
        List<Map<String, Object>> found = mine(c, o -> {
            if (st(o) != status) return false;
            int day = jalaliKey(jalali(finished(o)), "");
            String text = o.get("code") + " " + o.get("fullname") + " " + address(o.get("source_address"))
                    + ((List<?>) o.get("destination_addresses")).stream().map(BackendServer::address).collect(Collectors.joining(" "));
            return day >= fromKey && day <= toKey && (search == null || search.isBlank() || text.contains(search.trim()));
        });
        found.sort(java.util.Comparator.comparingLong(BackendServer::finished).reversed());
        return paged(c, found, "api/v1/delivery/orders", this::doneOrder);
    }

    private Object accept(Call c) {
        Map<String, Object> o = order(c, c.str("order_id"));
        double lat = c.dbl("lat"), lng = c.dbl("lng");
        if (st(o) != OPEN) return fail(400, "This order was taken or cancelled.");
        if (num(o, "scheduled_on") <= now() && currentOrder(c.mobile) != null) return fail(403, "Finish your order in progress first.");
        o.put("_driver", c.mobile);
        o.put("status", ACCEPTED);
        o.put("_accepted", now());
        o.put("_accepted_at", List.of(lat, lng));
        return orderView(o);
    }

    private Object reject(Call c) {
        Map<String, Object> o = order(c, c.str("order_id"));
        ((Set<String>) o.get("_rejected")).add(c.mobile);
        return envelope(200, "The order was rejected.", null, null);
    }

    private Object step(Call c) {
        Map<String, Object> o = own(c, c.path.group(1));
        int step = c.integer("status");
        double lat = c.dbl("lat"), lng = c.dbl("lng");
        if (st(o) == CANCELLED) return fail(500, "The order was cancelled.");
        if (st(o) == DONE) return fail(500, "The order is already settled.");
        o.put("latest_status", step);
        ((List<Object>) o.get("_steps")).add(map("status", step, "lat", lat, "lng", lng, "time", now()));
        if (END_STEPS.contains(step)) settle(o, step);
        return envelope(200, "The status was saved.", null, null);
    }

    /** Ends the order: cash leaves the commission owed (wallet debited), credit pays the driver's income into the wallet. */
    private void settle(Map<String, Object> o, int step) {
        o.put("status", DONE);
        o.put("_finished", now());
        Map<String, Object> costs = costs(o), d = drivers.get(o.get("_driver"));
        long amount = step != 72 ? -num(costs, "sys_cost") : num(costs, "income");
        d.put("charge", num(d, "charge") + amount);
        Map<String, Object> t = addTransaction((String) o.get("_driver"), amount, SETTLEMENT, "Order " + o.get("code"));
        t.put("order_id", o.get("id"));
        t.put("income", num(costs, "income"));
    }

    private Object media(Call c) {
        Map<String, Object> o = own(c, c.path.group(1));
        String step = c.str("step");
        ((List<Object>) o.get("_media")).add(store(c, "media[]", "media", map("delivery_id", c.driver.get("id"), "step", step)));
        return o.get("_media");
    }

    private Object remittance(Call c) {
        Map<String, Object> o = own(c, c.path.group(1));
        ((List<Object>) o.get("_remittance")).add(store(c, "remittance", "remittance_image", map("delivery_id", c.driver.get("id"), "step", "remittance")));
        return o.get("_remittance");
    }

    private Object signature(Call c) {
        Map<String, Object> o = own(c, c.path.group(1));
        String owner = c.str("signature_owner");
        o.put("_signature", store(c, "signature", "signature", map("delivery_id", c.driver.get("id"), "step", "signature")));
        o.put("signature_owner", owner);
        return envelope(200, "The signature was saved.", null, null);
    }

    /** Decodes a base64 upload (optionally a data: URI) into a file served at media/{id}; returns its Media record. */
    private Map<String, Object> store(Call c, String field, String collection, Map<String, Object> props) {
        String value = c.str(field), type = null;
        if (value.startsWith("data:") && value.contains(",")) {
            type = value.substring(5, value.indexOf(',')).replace(";base64", "");
            value = value.substring(value.indexOf(',') + 1);
        }
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(value); } catch (IllegalArgumentException e) { throw invalid(field, "is not base64"); }
        if (bytes.length == 0) throw invalid(field, "is empty");
        if (type == null || type.isBlank()) type = sniff(bytes);
        int id = nextId++;
        files.put(id, new Object[]{type, bytes});
        return map("id", id, "collection_name", collection, "file_name", id + "." + type.substring(type.indexOf('/') + 1),
                "mime_type", type, "size", bytes.length, "custom_properties", props,
                "original_url", "http://" + c.host + "/media/" + id);
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) return "image/jpeg";
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "audio/mp4";
        if (b.length > 4 && b[0] == 'O' && b[1] == 'g' && b[2] == 'g') return "audio/ogg";
        return "application/octet-stream";
    }

    private Object file(Call c) {
        Object[] f = files.get(Integer.parseInt(c.path.group(1)));
        if (f == null) throw error(404, "File not found.", null);
        return new Reply(200, (String) f[0], (byte[]) f[1]);
    }

    /** OrderCosts, from the order's prices and the time since it was accepted. */
    private Map<String, Object> costs(Map<String, Object> o) {
        long cost = num(o, "cost"), sys = num(o, "sys_cost"), worker = num(o, "worker_price"), insurance = num(o, "insurance_cost");
        long gift = num(o, "gift_card_price"), distancePrice = num(o, "distance_price"), added = num(o, "added_time_cost");
        long secs = o.get("_accepted") == null ? 0 : (st(o) == DONE ? finished(o) : now()) - (long) o.get("_accepted");
        long fin = Math.max(0, cost + distancePrice + worker + insurance + added - gift);
        Map<String, Object> sig = (Map<String, Object>) o.get("_signature");
        return map("added_time_cost", added, "cost", cost, "distance_price", distancePrice, "final_cost", fin,
                "gift_card_price", gift, "income", fin - sys, "income1", String.valueOf(fin - sys),
                "insurance_code", str(o.get("insurance_code")), "insurance_cost", insurance, "secs", secs,
                "secs_text", secs / 60 + " min", "signName", str(o.get("signature_owner")),
                "signUrl", sig == null ? "" : sig.get("original_url"), "sys_cost", sys, "text", "", "worker_price", worker);
    }

    private Object income(Call c) {
        int days = Integer.parseInt(c.path.group(1));
        LocalDate today = LocalDate.now(ZONE);
        List<Object> charts = new ArrayList<>();
        long total = 0, count = 0;
        for (int ago = days; ago >= 0; ago--) {
            long start = today.minusDays(ago).atStartOfDay(ZONE).toEpochSecond(), end = start + 86400, sum = 0;
            for (Map<String, Object> o : mine(c, o -> st(o) == DONE && finished(o) >= start && finished(o) < end)) {
                sum += num(costs(o), "income");
                count++;
            }
            total += sum;
            charts.add(map("days_ago", ago, "show_time", jalali(start), "sum", String.valueOf(sum), "time", start));
        }
        return map("sum", total, "count", count, "charge", c.driver.get("charge"), "charts", charts);
    }

    // ---------------------------------------------------------------- wallet

    private Object transactions(Call c) {
        int offset = Integer.parseInt(c.path.group(1));
        List<Map<String, Object>> mine = transactions.stream().filter(t -> c.mobile.equals(t.get("_driver"))).collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        return list(mine.subList(Math.min(offset, mine.size()), Math.min(offset + 30, mine.size())), BackendServer::strip);
    }

    private Object prepare(Call c) {
        int amount = c.integer("amount");
        if (amount <= 0) throw invalid("amount", "must be more than zero");
        if (!"delivery".equals(c.str("type"))) throw invalid("type", "must be delivery");
        Map<String, Object> t = addTransaction(c.mobile, amount, TOP_UP, "Wallet top-up");
        t.put("status", 0);
        return map("token", t.get("token"), "amount", amount);
    }

    /** The payment page the app opens for a top-up token: paying it credits the wallet once. */
    private Object pay(Call c) {
        String token = c.path.group(1);
        Map<String, Object> t = transactions.stream().filter(x -> token.equals(x.get("token"))).findFirst().orElse(null);
        String text;
        if (t == null) return new Reply(404, "text/html; charset=UTF-8", "<h1>Unknown payment</h1>".getBytes(StandardCharsets.UTF_8));
        if (num(t, "status") == 1) text = "This payment was already made.";
        else {
            t.put("status", 1);
            Map<String, Object> d = drivers.get(t.get("_driver"));
            d.put("charge", num(d, "charge") + num(t, "amount"));
            text = "Paid " + t.get("amount") + "; wallet balance " + d.get("charge") + ".";
        }
        return new Reply(200, "text/html; charset=UTF-8", ("<h1>" + text + "</h1>").getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- views of an order record

    /** Cargo / OrderDetailsResponse.order keys: the record less its "_" keys. */
    private Map<String, Object> cargo(Map<String, Object> o) {
        Map<String, Object> m = strip(o);
        Map<String, Object> sig = (Map<String, Object>) o.get("_signature");
        m.put("signature_image_url", sig == null ? null : sig.get("original_url"));
        m.put("scheduled_on", scheduled(o));
        return m;
    }

    /** DoneOrder keys: signature and remittance_image are single objects here. */
    private Map<String, Object> doneOrder(Map<String, Object> o) {
        Map<String, Object> m = cargo(o);
        List<?> rem = (List<?>) o.get("_remittance");
        m.put("media", o.get("_media"));
        m.put("signature", o.get("_signature"));
        m.put("remittance_image", rem.isEmpty() ? null : rem.get(rem.size() - 1));
        // DoneOrder reads scheduled_on as a number.
        m.put("scheduled_on", num(o, "scheduled_on") == 0 ? null : num(o, "scheduled_on"));
        return m;
    }

    private static final String[][] ORDER_KEYS = {{"order_id", "id"}, {"order_code", "code"}, {"order_comment", "comment"},
            {"order_cost", "cost"}, {"order_fullname", "fullname"}, {"user_fullname", "fullname"}, {"order_has_insurace", "has_insurance"},
            {"order_has_return", "has_return"}, {"order_payment_type", "payment_type"}, {"order_status", "status"},
            {"order_sys_cost", "sys_cost"}, {"order_voice_url", "voice_url"}, {"order_who_payed", "who_payed"}};
    private static final String[] ORDER_SAME = {"destination_addresses", "destination_orders_addresses_", "gift_card_code",
            "gift_card_price", "insurance_code", "insurance_comment", "latest_status", "package_price", "package_type", "rate",
            "rate_comment", "source_address", "user_id", "user_mobile", "vehicle_type", "worker_floors",
            "worker_package_type", "workers_count"};

    /** Order keys (current_order, orders/catch): order_* names; media, remittance_image and signature are lists. */
    private Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(), costs = costs(o);
        for (String[] k : ORDER_KEYS) m.put(k[0], k[0].equals("order_id") ? String.valueOf(o.get(k[1])) : o.get(k[1]));
        for (String k : ORDER_SAME) m.put(k, o.get(k));
        m.put("scheduled_on", scheduled(o));
        m.put("final_cost", costs.get("final_cost"));
        m.put("income", costs.get("income"));
        m.put("media", o.get("_media"));
        m.put("remittance_image", o.get("_remittance"));
        m.put("signature", o.get("_signature") == null ? List.of() : List.of(o.get("_signature")));
        return m;
    }

    private static Map<String, Object> strip(Map<String, Object> record) {
        Map<String, Object> m = new LinkedHashMap<>();
        record.forEach((k, v) -> { if (!k.startsWith("_")) m.put(k, v); });
        return m;
    }

    /** A one-page PDF waybill for the order (Helvetica, so non-Latin text shows as '?'). */
    private byte[] pdf(Map<String, Object> o) {
        Map<String, Object> d = drivers.get(o.get("_driver")), costs = costs(o);
        List<String> lines = new ArrayList<>(List.of("Waybill " + o.get("code"), "Customer: " + str(o.get("fullname")),
                "Driver: " + d.get("fullname") + " (" + d.get("mobile") + ")", "Vehicle: " + str(o.get("vehicle_type")),
                "From: " + address(o.get("source_address"))));
        for (Object a : (List<?>) o.get("destination_addresses")) lines.add("To: " + address(a));
        lines.add("Final cost: " + costs.get("final_cost") + "   Date: " + jalali(num(o, "time")));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String address(Object a) {
        return a instanceof Map ? str(((Map<?, ?>) a).get("title")) + " " + str(((Map<?, ?>) a).get("address")) : "";
    }

    // ---------------------------------------------------------------- small helpers

    private static Object paged(Call c, List<Map<String, Object>> all, String path, Function<Map<String, Object>, Map<String, Object>> view) {
        int per = c.integer("perpage"), page = c.integer("page");
        if (per < 1) throw invalid("perpage", "must be at least 1");
        if (page < 1) throw invalid("page", "must be at least 1");
        int from = Math.min((page - 1) * per, all.size()), to = Math.min(page * per, all.size());
        Map<String, Object> pagination = map("current_page", page, "from", from < to ? from + 1 : 0, "last_page", Math.max(1, (all.size() + per - 1) / per),
                "path", path, "per_page", per, "to", to, "total", all.size());
        return envelope(200, "OK", list(all.subList(from, to), view), map("pagination", pagination));
    }

    private static List<Map<String, Object>> list(List<Map<String, Object>> records, Function<Map<String, Object>, Map<String, Object>> view) {
        return records.stream().map(view).collect(Collectors.toList());
    }

    private static int st(Map<String, Object> o) { return o == null ? 0 : (int) num(o, "status"); }

    private static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try { return v == null ? 0 : (long) Double.parseDouble(v.toString()); } catch (NumberFormatException e) { return 0; }
    }

    /** When a done order ended (its creation time for one seeded as done). */
    private static long finished(Map<String, Object> o) { return o.get("_finished") != null ? (long) o.get("_finished") : num(o, "time"); }

    private static String str(Object v) { return v == null ? "" : v.toString(); }

    private static long now() { return Instant.now().getEpochSecond(); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** scheduled_on (epoch seconds, 0 when not scheduled) as the app shows it: null, or the Shamsi date and time. */
    private static String scheduled(Map<String, Object> o) {
        long t = num(o, "scheduled_on");
        return t == 0 ? null : jalali(t) + " " + hm(t);
    }

    /** The time of day "HH:mm" (Tehran time) that the app shows beside a date. */
    private static String hm(long epochSecond) {
        return DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(epochSecond).atZone(ZONE));
    }

    /** The Solar Hijri date "yyyy/MM/dd" (Tehran time) that the app's date pickers and lists use. */
    static String jalali(long epochSecond) {
        LocalDate d = Instant.ofEpochSecond(epochSecond).atZone(ZONE).toLocalDate();
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gy2 = d.getMonthValue() > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + sum[d.getMonthValue() - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    /** "1403/5/7 " (any digits) as 14030507. */
    private static int jalaliKey(String date, String field) {
        String[] p = date.trim().split("/");
        try { return Integer.parseInt(p[0].trim()) * 10000 + Integer.parseInt(p[1].trim()) * 100 + Integer.parseInt(p[2].trim()); }
        catch (RuntimeException e) { throw invalid(field, "must be a date like 1403/05/07"); }
    }

    // ---------------------------------------------------------------- API for tests and the command line

    /** Starts on the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/", the base URL the app's Retrofit takes. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last code sent to the mobile and not yet used, or null. */
    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    /** Registers an active, offline driver; the live record is returned (tests may change status, charge, ...). */
    public synchronized Map<String, Object> addDriver(String mobile, String fullname) {
        Map<String, Object> d = map("id", nextId++, "mobile", mobile, "is_online", 3, "fullname", fullname, "shaba", "",
                "image_url", null, "charge", 0L, "status", 3, "allow_to_online", 1, "lat", null, "lng", null, "vehicle_type", "");
        drivers.put(mobile, d);
        return d;
    }

    /** The live record of a driver, or null. */
    public synchronized Map<String, Object> driver(String mobile) { return drivers.get(mobile); }

    /** A new token for the driver, as a successful verify gives. */
    public synchronized String login(String mobile) {
        String token = new java.math.BigInteger(130, RANDOM).toString(32);
        tokens.put(token, mobile);
        return token;
    }

    /**
     * Adds an order (an open cargo unless "driver" names the mobile it is assigned to); fields use the Cargo keys and
     * addresses {id, title, address, comment, mobile, lat, lng}. Returns the live record with its "id".
     */
    public synchronized Map<String, Object> addOrder(Map<String, Object> fields) {
        int id = nextId++;
        long t = now();
        Map<String, Object> o = map("id", id, "code", "BN" + (1000 + id), "fullname", "", "comment", "", "cost", 0L, "sys_cost", 0L,
                "source_address", null, "destination_addresses", new ArrayList<>(), "status", OPEN, "latest_status", 0,
                "scheduled_on", 0L, "payment_type", 1, "who_payed", 1, "has_insurance", 0, "has_return", 0, "workers_count", "0",
                "vehicle_type", "", "package_type", "", "time", t, "show_time", jalali(t),
                "hm_time", hm(t));
        o.putAll(fields);
        o.put("id", id);
        o.putAll(map("_rejected", new HashSet<String>(), "_steps", new ArrayList<>(), "_media", new ArrayList<>(),
                "_remittance", new ArrayList<>(), "_signature", null, "_driver", o.remove("driver")));
        if (o.get("_driver") != null && !fields.containsKey("status")) { o.put("status", ACCEPTED); o.put("_accepted", t); }
        List<double[]> points = new ArrayList<>();
        if (o.get("source_address") instanceof Map) points.add(latLng(o.get("source_address")));
        for (Object a : (List<?>) o.get("destination_addresses")) points.add(latLng(a));
        double meters = 0;
        for (int i = 1; i < points.size(); i++) meters += distance(points.get(i - 1), points.get(i));
        o.putIfAbsent("distance", String.format(java.util.Locale.ROOT, "%.1f", meters / 1000));
        orders.put(String.valueOf(id), o);
        return o;
    }

    private static double[] latLng(Object address) {
        Map<?, ?> a = (Map<?, ?>) address;
        return new double[]{Double.parseDouble(str(a.get("lat"))), Double.parseDouble(str(a.get("lng")))};
    }

    /** The live record of an order, or null. */
    public synchronized Map<String, Object> order(Object id) { return orders.get(String.valueOf(id)); }

    /** Offers an open order to a driver: the new-order push (result 2) the server sends; returns the push record. */
    public synchronized Map<String, Object> offerOrder(Object id, String mobile) {
        Map<String, Object> o = orders.get(String.valueOf(id));
        Map<String, Object> p = push(mobile, "2", map("order_id", String.valueOf(o.get("id")), "fullname", o.get("fullname"),
                "cost", String.valueOf(o.get("cost")), "meter", o.get("distance"), "comment", o.get("comment"),
                "sys_cost", String.valueOf(o.get("sys_cost")), "scheduled_on", scheduled(o),
                "workers_count", (int) num(o, "workers_count"), "vehicle_type", o.get("vehicle_type"), "package_type", o.get("package_type"),
                "destination_addresses", o.get("destination_addresses"), "source_address", o.get("source_address"),
                "gift_price", str(o.get("gift_card_price")), "insurance_comment", o.get("insurance_comment")));
        p.put("order_id", String.valueOf(o.get("id")));
        return p;
    }

    /** Cancels an order (by the customer); its driver gets the cancel push (result 3). */
    public synchronized void cancelOrder(Object id) {
        Map<String, Object> o = orders.get(String.valueOf(id));
        o.put("status", CANCELLED);
        if (o.get("_driver") != null)
            push((String) o.get("_driver"), "3", map("delivery_id", String.valueOf(drivers.get(o.get("_driver")).get("id")),
                    "order_id", String.valueOf(o.get("id")), "code", str(o.get("code"))));
    }

    /** Adds an internal notification (app.model.Notification keys), shown to every driver, newest first. */
    public synchronized Map<String, Object> addNotification(String title, String message) {
        long t = now();
        Map<String, Object> n = map("id", String.valueOf(nextId++), "title", title, "message", message, "model_type", "",
                "model_id", "", "vehicle_type", "", "created_at", Instant.ofEpochSecond(t).atZone(ZONE).toLocalDateTime().toString().replace('T', ' '),
                "expires_at", "", "created_at_date", jalali(t), "expires_at_date", "");
        notifications.add(n);
        return n;
    }

    /** Adds a done transaction (Transaction keys) to the driver's list; the wallet is not changed. */
    public synchronized Map<String, Object> addTransaction(String mobile, long amount, int type, String comment) {
        long t = now();
        Map<String, Object> tr = map("id", nextId++, "admin_id", null, "amount", amount, "comment", comment, "deliveries_", drivers.get(mobile).get("id"),
                "discounts_", 0, "hm_time", hm(t),
                "income", 0, "order_id", null, "ref_id", String.valueOf(100000 + nextId), "show_time", jalali(t), "status", 1,
                "time", t, "token", new java.math.BigInteger(80, RANDOM).toString(32), "type", type, "_driver", mobile);
        transactions.add(tr);
        return tr;
    }

    /** Every request received, oldest first: method, path, query, authorization, content_type, body, time. */
    public synchronized List<Map<String, Object>> requests() { return new ArrayList<>(requests); }

    /** The last request whose path ends with the given text, or null. */
    public synchronized Map<String, Object> lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).get("path").toString().endsWith(path)) return requests.get(i);
        return null;
    }

    /** The next requests to a path (e.g. "api/v1/delivery/fcm_token") fail with 503, as a server briefly down. */
    public synchronized void failNext(String path, int times) { outages.put(path, times); }

    /** Pushes the server sent: push_id, mobile, to (FCM token), data {result, data (JSON text)}, acked. */
    public synchronized List<Map<String, Object>> pushes() { return new ArrayList<>(pushes); }

    /** Locations the driver reported: lat, lng, order_id (null from current_location), time. */
    public synchronized List<Map<String, Object>> locations(String mobile) {
        return locations.stream().filter(l -> mobile.equals(l.get("mobile"))).collect(Collectors.toList());
    }

    /** The version record Splash checks: current_version, force_version and force_update, and the update dialog's title and text. */
    public synchronized void setVersion(int current, int force, boolean forceUpdate, String title, String text) {
        version.put("current_version", String.valueOf(current));
        version.put("force_version", String.valueOf(force));
        version.put("force_update", forceUpdate ? 1 : 0);
        version.put("title", title);
        version.put("text", text);
    }

    public synchronized void setSupportTel(String tel) { supportTel = tel; }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server listening on " + s.baseUrl());
    }
}

/*
 * Stand-in for the app's server (WBS), for local runs and tests: no real server can be had, so this small
 * HTTP server on 127.0.0.1 answers the endpoints the app calls (all POST with a JSON body, answers in the
 * envelope {success, data, errorCode, errorMsg, cost}): auth/androidLogin, location/parseIpCompat,
 * location/parseGisCompat, location/search, weather/forecastCompat, weather/airNow. It also serves the
 * placeholder images its answers link to (GET res/...). Point the app at it with -Dwbs.url=http://127.0.0.1:PORT/
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.Places.City;

import static stubs.Weather.obj;

public final class WbsStandIn {
    static final String LATEST_VERSION = "2.7.5";

    private static HttpServer server;
    private static ExecutorService pool;
    /** deviceId -> user, session -> user. Kept across stop() and start() in one JVM, as a server keeps its store. */
    private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>(), SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_USER_ID = new AtomicLong(10001);
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private WbsStandIn() {
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) and returns the bound port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wbs-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", WbsStandIn::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("WBS stand-in on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** A failed call: the HTTP status and the envelope's errorCode and errorMsg. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: its JSON body, language, the time and the base URL for links. */
    private record Call(HttpExchange ex, JSONObject req, boolean zh, long now, String base) {
        String text(String zh, String en) { return this.zh ? zh : en; }

        ApiError param(String zh, String en) { return new ApiError(200, "PARAM_ERROR", text(zh, en)); }

        /** A coordinate of the body, or null when it is absent. */
        Double coord(String name, double limit) {
            String v = req.getString(name);
            if (v == null || v.isBlank()) return null;
            try {
                double d = Double.parseDouble(v.trim());
                if (Math.abs(d) <= limit) return d;
            } catch (NumberFormatException ignored) {
                // reported below
            }
            throw param(name + "无效", "invalid " + name);
        }

        void requireSession() {
            String session = req.getString("session");
            if (session == null || !SESSIONS.containsKey(session)) {
                throw new ApiError(200, "USER_ERROR", text("登录已失效，请重新登录", "Session invalid, please log in again"));
            }
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        long t0 = System.nanoTime();
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("res/")) {
                byte[] png = image(path);
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "not found".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            int status = 200;
            JSONObject env = new JSONObject(true);
            try {
                if (!"POST".equals(ex.getRequestMethod())) throw new ApiError(405, "METHOD_NOT_ALLOWED", "POST only");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject req;
                try {
                    req = body.isBlank() ? new JSONObject() : JSON.parseObject(body);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "PARAM_ERROR", "the body is no JSON object");
                }
                if (req == null) req = new JSONObject();
                String lang = req.getString("lang"), host = ex.getRequestHeaders().getFirst("Host");
                Call call = new Call(ex, req, lang == null || lang.startsWith("zh"), System.currentTimeMillis(),
                        "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/");
                Object data = switch (path) {
                    case "auth/androidLogin" -> login(call);
                    case "location/parseIpCompat" -> parseIp(call);
                    case "location/parseGisCompat" -> parseGis(call);
                    case "location/search" -> search(call);
                    case "weather/forecastCompat" -> forecast(call);
                    case "weather/airNow" -> airNow(call);
                    default -> throw new ApiError(404, "NOT_FOUND", "no endpoint " + path);
                };
                env.put("success", true);
                env.put("data", data);
                env.put("errorCode", "");
                env.put("errorMsg", "");
            } catch (ApiError e) {
                status = e.status;
                env.put("success", false);
                env.put("errorCode", e.code);
                env.put("errorMsg", e.getMessage());
            } catch (JSONException | NumberFormatException e) {
                env.put("success", false);
                env.put("errorCode", "PARAM_ERROR");
                env.put("errorMsg", String.valueOf(e.getMessage()));
            }
            env.put("cost", (System.nanoTime() - t0) / 1_000_000);
            send(ex, status, "application/json; charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    // ---- endpoints ----

    /** LoginDTO {user: UserDTO, update: AppUpdateInfo, now}: one user and session per device id. */
    private static JSONObject login(Call call) {
        String deviceId = call.req.getString("deviceId");
        if (deviceId == null || deviceId.isBlank()) throw call.param("缺少设备号", "deviceId is required");
        boolean[] created = {false};
        JSONObject stored = USERS.computeIfAbsent(deviceId, id -> {
            created[0] = true;
            long userId = NEXT_USER_ID.getAndIncrement();
            String session = UUID.randomUUID().toString().replace("-", "");
            JSONObject u = obj("userId", userId, "mainUserId", userId, "session", session, "bindType", 0,
                    "userInfo", obj("mainUserId", userId, "nick", "User" + userId), "status", 1);
            SESSIONS.put(session, u);
            return u;
        });
        stored.put("loginTime", call.now);
        JSONObject user = new JSONObject(true);
        user.putAll(stored);
        user.put("isNewUser", created[0]); // fastjson reads UserDTO through its Kotlin constructor, whose parameter is isNewUser
        String version = call.req.getString("version");
        return obj("user", user, "update", obj("updateLevel", older(version, LATEST_VERSION) ? 2 : 1,
                "currentVersion", version, "latestVersion", LATEST_VERSION), "now", call.now);
    }

    static boolean older(String version, String than) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) return false;
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /** LocationDO of the caller's address (X-Forwarded-For, else the peer): a city of ip-ranges.csv. */
    private static JSONObject parseIp(Call call) {
        String fwd = call.ex.getRequestHeaders().getFirst("X-Forwarded-For");
        String ip = fwd != null && !fwd.isBlank() ? fwd.split(",")[0].trim()
                : call.ex.getRemoteAddress().getAddress().getHostAddress();
        City c = Places.byIp(ip);
        if (c == null) throw new ApiError(200, "IP_NOT_FOUND", call.text("无法根据IP定位：", "No place known for ") + ip);
        JSONObject loc = Places.location(c, 2, c.lat, c.lon, call.zh, call.now);
        loc.put("ip", ip);
        loc.put("fineDesc", c.fullName(call.zh));
        if (Boolean.FALSE.equals(call.req.getBoolean("requireAdCode"))) loc.remove("adCode");
        return loc;
    }

    /** LocationDO of a point: the nearest city, the point echoed, where it lies from the centre. */
    private static JSONObject parseGis(Call call) {
        Double lat = call.coord("latitude", 90), lon = call.coord("longitude", 180);
        if (lat == null || lon == null) throw call.param("缺少经纬度", "latitude and longitude are required");
        JSONObject loc = Places.location(Places.nearest(lat, lon), 1, lat, lon, call.zh, call.now);
        loc.put("latitude", call.req.getString("latitude"));
        loc.put("longitude", call.req.getString("longitude"));
        return loc;
    }

    /** SearchLocationDTO {desc, results: [SearchLocationItem]}. */
    private static JSONObject search(Call call) {
        String hint = call.req.getString("hint");
        if (hint == null || hint.isBlank()) throw call.param("请输入地名", "hint is required");
        List<City> found = Places.search(hint, 20);
        JSONArray results = new JSONArray();
        for (City c : found) {
            JSONObject item = Places.location(c, 3, c.lat, c.lon, call.zh, call.now);
            String res = c.fullName(call.zh);
            if (!res.toLowerCase(Locale.ROOT).contains(hint.trim().toLowerCase(Locale.ROOT))) res = c.fullName(!call.zh);
            item.put("fineDesc", c.fullName(call.zh));
            item.put("searchRes", res);
            item.put("searchHint", hint);
            item.put("searchName", c.name(call.zh));
            results.add(item);
        }
        return obj("desc", found.isEmpty() ? call.text("没有找到“" + hint + "”", "No place matches \"" + hint + "\"")
                : call.text("找到" + found.size() + "个地点", found.size() + (found.size() == 1 ? " place" : " places") + " found"),
                "results", results);
    }

    /** WeatherDTO with its location, for coordinates or an administrative code. */
    private static JSONObject forecast(Call call) {
        call.requireSession();
        Double lat = call.coord("latitude", 90), lon = call.coord("longitude", 180);
        Integer adCode = call.req.getInteger("adCode");
        City c;
        if (lat != null && lon != null) {
            c = Places.nearest(lat, lon);
        } else if (adCode != null && adCode > 100000) {
            c = Places.byAdCode(adCode);
            if (c == null) throw new ApiError(200, "LOCATION_NOT_FOUND", call.text("未知地区：", "Unknown area: ") + adCode);
            lat = c.lat;
            lon = c.lon;
        } else {
            throw call.param("缺少经纬度或地区编码", "latitude/longitude or adCode is required");
        }
        Integer tz = call.req.getInteger("tzShift");
        int off = tz != null && tz != -1 && Math.abs(tz) <= 14 * 3600 ? tz : c.tzShift(call.now);
        Integer locateType = call.req.getInteger("locateType");
        int type = locateType != null && locateType >= 1 && locateType <= 4 ? locateType : adCode != null && call.req.getString("latitude") == null ? 2 : 1;
        JSONObject loc = Places.location(c, type, lat, lon, call.zh, call.now);
        String searchName = call.req.getString("searchName");
        if (Boolean.TRUE.equals(call.req.getBoolean("parseLocation")) && searchName != null && !searchName.isBlank()) {
            loc.put("coarseDesc", searchName);
        }
        JSONObject weather = Weather.forecast(c, lat, lon, call.now, off, call.req.getString("lang"), call.zh,
                new Weather.Res(call.base, Boolean.TRUE.equals(call.req.getBoolean("useResMap"))));
        JSONObject out = new JSONObject(true);
        out.put("location", loc);
        out.putAll(weather);
        return out;
    }

    /** AirConditionDTO for a point. */
    private static JSONObject airNow(Call call) {
        call.requireSession();
        Double lat = call.coord("latitude", 90), lon = call.coord("longitude", 180);
        if (lat == null || lon == null) throw call.param("缺少经纬度", "latitude and longitude are required");
        return Weather.air(Places.nearest(lat, lon), lat, lon, call.now, call.req.getInteger("forceAqi"), call.zh);
    }

    // ---- placeholder images: one solid shape each, its colour telling the weather or the alert level apart ----

    private static final Pattern IMAGE = Pattern.compile("res/(?:icon/(simple|color)|alert)/(\\w+)\\.png");
    private static final String[] LEVELS = {"blue", "yellow", "orange", "red"};
    private static final String[] LEVEL_COLORS = {"#1E88E5", "#FDD835", "#FB8C00", "#E53935"};
    private static final Map<String, String> ALERT_FAMILIES = Map.of(
            "gale", "WIND", "rainstorm", "RAIN", "blizzard", "SNOW", "heat", "CLEAR", "haze", "HAZE", "bg", "BG");
    private static final Map<String, String> ICON_COLORS = Map.of(
            "CLEAR", "#FFB300", "PARTLY_CLOUDY", "#FFCA28", "CLOUDY", "#90A4AE", "RAIN", "#1E88E5", "SNOW", "#4FC3F7",
            "WIND", "#26A69A", "HAZE", "#A1887F", "FOG", "#C5CAE9", "UNKNOWN", "#9E9E9E");

    private static byte[] image(String path) {
        Matcher m = IMAGE.matcher(path);
        if (!m.matches()) return null;
        String name = m.group(2), family;
        Color color;
        if (m.group(1) != null) {
            if (!Weather.SKYCONS.contains(name)) return null;
            family = Weather.family(name);
            color = m.group(1).equals("simple") ? Color.WHITE
                    : name.contains("NIGHT") && family.matches("CLEAR|PARTLY_CLOUDY") ? Color.decode("#CFD8DC")
                    : Color.decode(ICON_COLORS.get(family));
        } else {
            int cut = name.lastIndexOf('_'), level = cut < 0 ? -1 : List.of(LEVELS).indexOf(name.substring(cut + 1));
            family = cut < 0 ? null : ALERT_FAMILIES.get(name.substring(0, cut));
            if (level < 0 || family == null) return null;
            color = Color.decode(LEVEL_COLORS[level]);
            if (family.equals("BG")) color = new Color((color.getRed() + 255) / 2, (color.getGreen() + 255) / 2, (color.getBlue() + 255) / 2);
        }
        Color fill = color;
        return IMAGES.computeIfAbsent(path, p -> png(fill, shape(family)));
    }

    private static Shape shape(String family) {
        return switch (family) {
            case "CLEAR" -> new Ellipse2D.Double(16, 16, 64, 64);
            case "PARTLY_CLOUDY" -> new RoundRectangle2D.Double(12, 24, 72, 52, 44, 44);
            case "CLOUDY" -> new RoundRectangle2D.Double(6, 30, 84, 40, 40, 40);
            case "RAIN" -> new Polygon(new int[]{16, 80, 48}, new int[]{20, 20, 80}, 3);
            case "SNOW" -> new Polygon(new int[]{48, 86, 48, 10}, new int[]{10, 48, 86, 48}, 4);
            case "WIND" -> new Rectangle2D.Double(8, 38, 80, 20);
            case "HAZE" -> new Rectangle2D.Double(18, 18, 60, 60);
            case "FOG" -> new RoundRectangle2D.Double(8, 22, 80, 52, 12, 12);
            case "BG" -> new RoundRectangle2D.Double(0, 0, 96, 96, 24, 24);
            default -> new Ellipse2D.Double(30, 30, 36, 36);
        };
    }

    private static byte[] png(Color color, Shape shape) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fill(shape);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

// Stand-in for the app's back-end server (not rebuilt): serves every unnamed.GameApi path, the jxll tool paths, the walk
// home path and the speed-test transfer endpoints over HTTP on 127.0.0.1. API paths take form-encoded POSTs and answer in
// the QdResponse JSON envelope {code, msg, data}; state is kept in memory per value of the HEADER header.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import me.ihxq.projects.pna.Attribution;
import me.ihxq.projects.pna.PhoneNumberInfo;
import me.ihxq.projects.pna.PhoneNumberLookup;
import org.lionsoul.ip2region.xdb.Searcher;
import org.lionsoul.ip2region.xdb.Version;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final int OK = 200, FAIL = 400;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] NOISE = new byte[64 * 1024];
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static {
        new Random().nextBytes(NOISE);
    }

    /** A path's answer: returns the envelope's data, or throws Fail for a failure envelope. */
    interface Route {
        Object answer(User u, Map<String, String> form) throws Exception;
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One user's state; public so tests can preset and read it. */
    public static final class User {
        public final List<Object> ipLog = new ArrayList<>(), phoneLog = new ArrayList<>(), speedLog = new ArrayList<>();
        public final List<Map<String, String>> wifiReports = new ArrayList<>();
        public final Game game = new Game();
    }

    /** Route keys (e.g. "Walk/homePage") that answer a failure envelope while listed. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private Searcher ipSearcher;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        routes.put("JxllTool/ipSearch", this::ipSearch);
        routes.put("JxllTool/ipSearchLog", (u, f) -> Map.of("list", u.ipLog));
        routes.put("JxllTool/phoneSearch", StubServer::phoneSearch);
        routes.put("JxllTool/phoneSearchLog", (u, f) -> Map.of("list", u.phoneLog));
        routes.put("JxllTool/trafficMonitorList", (u, f) -> dataFile("traffic_tools.json"));
        routes.put("JxllTool/addSpeedTestLog", StubServer::addSpeedTestLog);
        routes.put("Walk/homePage", (u, f) -> dataFile("walk_home.json"));
        routes.put("WiFi/aqjc", (u, f) -> wifiCheck());
        routes.put("WifiTool/addwangluo", (u, f) -> {
            u.wifiReports.add(0, f);
            return null;
        });
        Game.addRoutes(routes);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The state kept for one HEADER value (null or empty = the anonymous user). */
    public User user(String header) {
        return users.computeIfAbsent(header == null ? "" : header, k -> new User());
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("/speedtest/")) {
                speedTest(ex, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            String key = path.replaceFirst("^/+", "");
            while (!routes.containsKey(key) && key.contains("/")) key = key.substring(key.indexOf('/') + 1);
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "text/plain", "No such path: " + path);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), form);
            User u = user(ex.getRequestHeaders().getFirst("HEADER"));
            Map<String, Object> env = new LinkedHashMap<>();
            String json;
            synchronized (u) {
                try {
                    if (failing.contains(key)) throw new Fail("服务器繁忙，请稍后再试");
                    Object data = route.answer(u, form);
                    env.put("code", OK);
                    env.put("msg", "success");
                    env.put("data", data);
                } catch (Fail e) {
                    env.put("code", FAIL);
                    env.put("msg", e.getMessage());
                    env.put("data", null);
                }
                json = GSON.toJson(env);
            }
            send(ex, 200, "application/json; charset=utf-8", json);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    private static void parseForm(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            form.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** GET download (random bytes until the client stops, or ?size=N), POST upload (answers the byte count), GET ping. */
    private static void speedTest(HttpExchange ex, String what) throws IOException {
        if (what.equals("upload")) {
            send(ex, 200, "text/plain", String.valueOf(ex.getRequestBody().transferTo(OutputStream.nullOutputStream())));
        } else if (what.equals("download")) {
            String q = ex.getRequestURI().getQuery();
            long left = q != null && q.startsWith("size=") ? Long.parseLong(q.substring(5)) : -1;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, left < 0 ? 0 : left == 0 ? -1 : left);
            if (left < 0) left = Long.MAX_VALUE;
            try (OutputStream out = ex.getResponseBody()) {
                while (left > 0) {
                    int n = (int) Math.min(NOISE.length, left);
                    out.write(NOISE, 0, n);
                    left -= n;
                }
            } catch (IOException clientStopped) {
                // the client closed the stream: the download ends here
            }
        } else {
            send(ex, what.equals("ping") ? 200 : 404, "text/plain", "");
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A JSON data file: class-path resource, else stubs/data/ under the working directory. */
    static JsonElement dataFile(String name) throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) in = new FileInputStream("stubs/data/" + name);
        try (Reader r = new InputStreamReader(in, UTF_8)) {
            return GSON.fromJson(r, JsonElement.class);
        }
    }

    private synchronized Searcher ipSearcher() throws IOException {
        if (ipSearcher == null) {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("ip2region/ip2region.xdb")) {
                ipSearcher = Searcher.newWithBuffer(Version.IPv4, Searcher.loadContentFromInputStream(in));
            }
        }
        return ipSearcher;
    }

    /** ip2region answers "country|region|province|city|isp", with "0" for what it does not know; that is sent as "". */
    private Object ipSearch(User u, Map<String, String> f) throws IOException {
        String ip = f.getOrDefault("ip", "").trim();
        String[] p;
        try {
            p = ipSearcher().search(ip).split("\\|", -1);
            for (int i = 0; i < p.length; i++) if (p[i].equals("0")) p[i] = "";
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new Fail("请输入正确的IP地址");
        }
        u.ipLog.add(0, Map.of("country", p[0], "province", p[2], "city", p[3], "isp", p[4], "ip", ip, "datetime", now()));
        return Map.of("Country", p[0], "Province", p[2], "City", p[3], "Isp", p[4]);
    }

    private static final class Phones {
        static final PhoneNumberLookup LOOKUP = new PhoneNumberLookup();
    }

    private static Object phoneSearch(User u, Map<String, String> f) {
        String phone = f.getOrDefault("phone", "").trim();
        PhoneNumberInfo info = Phones.LOOKUP.lookup(phone).orElseThrow(() -> new Fail("未查到该手机号的归属地"));
        Attribution a = info.getAttribution();
        String zip = a.getZipCode();
        // the data file drops the leading zero of some zip codes (071000 comes back as 71000)
        if (zip.matches("\\d{1,5}")) zip = "0".repeat(6 - zip.length()) + zip;
        String isp = info.getIsp().getCnName();
        u.phoneLog.add(0, Map.of("province", a.getProvince(), "city", a.getCity(), "isp", isp, "areacode", a.getAreaCode(),
                "zip", zip, "datetime", now(), "phone", phone));
        return Map.of("province", a.getProvince(), "city", a.getCity(), "company", isp, "areacode", a.getAreaCode(), "zip", zip);
    }

    private static Object addSpeedTestLog(User u, Map<String, String> f) {
        JsonElement record;
        try {
            record = GSON.fromJson(f.getOrDefault("data", ""), JsonElement.class);
        } catch (JsonParseException e) {
            record = null;
        }
        if (record == null || !record.isJsonObject()) throw new Fail("测速记录格式错误");
        u.speedLog.add(0, record);
        return Map.of("list", u.speedLog);
    }

    private static Object wifiCheck() {
        List<Object> checks = new ArrayList<>();
        for (String name : new String[]{"ARP攻击检测", "DNS劫持检测", "钓鱼WiFi检测", "SSL劫持检测"}) {
            checks.add(Map.of("name", name, "status", "安全"));
        }
        return Map.of("level", "安全", "list", checks);
    }
}

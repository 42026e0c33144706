// Stand-in server (not the app's real server): JDK HttpServer on 127.0.0.1 answering the app's calls with BaseBean JSON.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    public static final String PREFIX = "/api/v1.0/";
    public static final String DATA_HOST = "http://mmc.exam-app.example";
    static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, State.load());
            StartApi.register(s);
            PracticeApi.register(s);
            // ---- server-B: HomeApi / CourseApi / MineApi register here ----
            HomeApi.register(s);
            CourseApi.register(s);
            MineApi.register(s);
            // ---- end server-B ----
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + s.baseUrl());
    }

    /** 注册一个接口；path 相对 /api/v1.0/，可带 {name} 路径参数，如 "sectionlist/{id}" */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** 最近发给这个手机号的验证码（从未发过为 null） */
    public String lastCode(String phone) {
        synchronized (state) {
            State.Code c = state.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String json;
        try {
            String p = ex.getRequestURI().getPath();
            p = p.startsWith(PREFIX) ? p.substring(PREFIX.length()) : p.replaceFirst("^/+", "");
            if (p.startsWith("img/") || state.files.containsKey(p)) {
                sendImage(ex, state.files.getOrDefault(p, PLACEHOLDER_PNG));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Handler h = match(p, params);
            synchronized (state) {
                Request r = new Request(ex, p, state);
                r.pathParams.putAll(params);
                json = h == null ? refusal("404", "接口不存在: " + p) : answer(h, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json = refusal("500", "服务器错误: " + e);
        }
        // 数据里的地址用应用自己的服务器名，答复时换成本机这台替身的地址
        byte[] out = json.replace(DATA_HOST, baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** 图片地址答一张 1x1 的灰色 PNG（上传的头像答原图） */
    private static void sendImage(HttpExchange ex, byte[] img) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, img.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(img);
        }
    }

    private String answer(Handler h, Request r) {
        try {
            Object d = h.handle(r);
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            if (d instanceof Handler.Reply) {
                o.addProperty("message", ((Handler.Reply) d).message);
                d = ((Handler.Reply) d).data;
            } else o.addProperty("message", "成功");
            if (d != null) o.add("data", GSON.toJsonTree(d));
            return GSON.toJson(o);
        } catch (Refusal f) {
            return refusal(f.code, f.getMessage());
        }
    }

    private static String refusal(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return GSON.toJson(o);
    }

    private Handler match(String path, Map<String, String> params) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            if (pat.length != segs.length || !e.getKey().contains("{")) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{") && pat[i].endsWith("}")) found.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) {
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }
}

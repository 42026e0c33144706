// Stand-in server: one request (path, method, query, form fields, multipart parts, raw body, path params, the user by token).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses one incoming HTTP exchange completely in the constructor. Headers are stored under
 * lower-case names, keeping only their first value. The raw query and any url-encoded body go
 * through parseForm, where the first occurrence of a key wins. A multipart body is split on its
 * boundary into named parts. param looks a name up in form fields, then non-file parts, then the
 * query, then path parameters; need, intParam and requireUser build on param or on the token taken
 * from x-auth-token or a Bearer authorization header.
 */
public class Request {
    public final String method, path, body;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, Part> parts = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    final State state;

    public static class Part {
        public final String name, filename, contentType;
        public final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    Request(HttpExchange ex, String path, State state) throws java.io.IOException {
        this.state = state;
        this.method = ex.getRequestMethod();
        this.path = path;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        this.body = new String(raw, StandardCharsets.UTF_8);
        String ct = header("content-type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(body, form);
        else if (ct != null && ct.startsWith("multipart/")) parseMultipart(raw, ct);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** 表单字段、文本 part、查询参数、路径参数中的第一个 */
    public String param(String name) {
        if (form.containsKey(name)) return form.get(name);
        Part p = parts.get(name);
        if (p != null && p.filename == null) return p.text();
        if (query.containsKey(name)) return query.get(name);
        return pathParams.get(name);
    }

    /** 必填参数，缺少或为空时拒绝 */
    public String need(String name, String message) throws Refusal {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new Refusal(message);
        return v.trim();
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    public String token() {
        String t = header("x-auth-token");
        if (t != null && !t.isEmpty()) return t;
        String a = header("authorization");
        if (a != null && a.startsWith("Bearer ")) return a.substring(7).trim();
        return null;
    }

    /** 令牌对应的用户，没有则 null */
    public State.User user() {
        return state.userByToken(token());
    }

    /** 需要登录的接口：令牌未知、过期或缺少时回答 10018 */
    public State.User requireUser() throws Refusal {
        State.User u = user();
        if (u == null) throw new Refusal(Refusal.EXPIRED, "登录已过期，请重新登录");
        return u;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String ct) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return;
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(raw, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type")) type = line.substring(line.indexOf(':') + 1).trim();
            }
            if (name != null) parts.put(name, new Part(name, filename, type, content.toByteArray()));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) return seg.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

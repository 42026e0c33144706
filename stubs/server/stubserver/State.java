// Stand-in server: in-memory state, seeded from server-data.json (users, tokens, SMS codes, devices; modules keep theirs here too).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class State {
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;
    public static final long TOKEN_TTL_MS = 30L * 24 * 3600 * 1000;

    /** 数据文件的内容（只读的种子数据） */
    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();      // phone -> user
    public final Map<String, Token> tokens = new HashMap<>();
    public final Map<String, Code> codes = new HashMap<>();            // phone -> last code
    public final Map<String, String> devices = new LinkedHashMap<>();  // device_unique -> device_alias
    /** 各模块自己的全局状态（键自取，如 "practice.records"） */
    public final Map<String, Object> store = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();         // 上传的图片：路径 -> 内容
    private int nextUserId = 1;

    public static class User {
        public int id;
        public String phone, password, nickname, sex = "", brithday = "", smallAvatar = "", createdTime;
        public String fromid, type;                  // 第三方登录 id 与类型
        public String device, subjectid, registeredWay;
        /** 各模块按用户的状态（键自取） */
        public final Map<String, Object> store = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Supplier<T> init) {
            return (T) store.computeIfAbsent(key, k -> init.get());
        }

        /** UserBean 的字段 */
        public Map<String, Object> bean() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("type", type == null ? "phone" : type);
            m.put("verifiedMobile", phone == null ? "" : phone);
            m.put("nickname", nickname);
            m.put("createdTime", createdTime);
            m.put("updatedTime", createdTime);
            m.put("sex", sex);
            m.put("brithday", brithday);
            m.put("smallAvatar", smallAvatar);
            m.put("email", "");
            m.put("point", "0");
            return m;
        }
    }

    public static class Token {
        public final String value;
        public final User user;
        public long expires;

        Token(String value, User user, long expires) {
            this.value = value;
            this.user = user;
            this.expires = expires;
        }
    }

    public static class Code {
        public final String code;
        public final long expires;
        public boolean used;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public State(JsonObject data) {
        this.data = data;
        for (JsonElement e : array("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "phone"), str(o, "password"));
            if (o.has("nickname")) u.nickname = str(o, "nickname");
            u.fromid = str(o, "fromid");
            u.type = str(o, "type");
            if (o.has("sex")) u.sex = str(o, "sex");
        }
    }

    public static State load() {
        try {
            String file = System.getProperty("stubserver.data");
            if (file == null) {
                InputStream in = State.class.getClassLoader().getResourceAsStream("server-data.json");
                if (in != null) {
                    try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return new State(new JsonParser().parse(rd).getAsJsonObject());
                    }
                }
                file = "stubs/data/server-data.json";
            }
            return new State(new JsonParser().parse(Files.readString(Path.of(file))).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read server-data.json", e);
        }
    }

    /** 数据文件中的一个数组（没有则为空） */
    public JsonArray array(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** 数组中 field 等于 value 的第一项 */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Supplier<T> init) {
        return (T) store.computeIfAbsent(key, k -> init.get());
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from key, value pairs, in their order. */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User newUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickname = phone != null && phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        u.createdTime = now();
        if (phone != null) users.put(phone, u);
        else users.put("#" + u.id, u);
        return u;
    }

    public User userById(int id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    public User userByParty(String fromid, String type) {
        for (User u : users.values())
            if (fromid != null && fromid.equals(u.fromid) && (type == null || type.equals(u.type))) return u;
        return null;
    }

    public String issueToken(User u) {
        String t = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Token(t, u, System.currentTimeMillis() + TOKEN_TTL_MS));
        return t;
    }

    /** 令牌对应的用户；未知或过期为 null */
    public User userByToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if (t.expires < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return t.user;
    }

    /** 让一个令牌过期（测试用） */
    public synchronized void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) t.expires = 0;
    }

    public String issueCode(String phone) {
        String c = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        codes.put(phone, new Code(c, System.currentTimeMillis() + CODE_TTL_MS));
        return c;
    }

    /** 校验验证码，通过后作废 */
    public boolean checkCode(String phone, String code) {
        Code c = phone == null ? null : codes.get(phone);
        if (c == null || c.used || code == null || c.expires < System.currentTimeMillis() || !c.code.equals(code.trim())) return false;
        c.used = true;
        return true;
    }
}

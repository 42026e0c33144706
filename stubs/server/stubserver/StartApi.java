// Stand-in server: start, exam choice, level test (submit, diagnosis, study plan) and login calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.m;
import static stubserver.State.str;

/**
 * Registers handlers for device reports, category, subject and level-test listings, and phone or
 * third-party login, all reading fixture arrays and mutable users, codes and tokens from the
 * shared State. Each level-test submission is checked against the paper's question ids and marked
 * per question, with unsent questions counted as blank and wrong; it is stored per visitor code
 * and paper id, replacing any earlier one. learnDiagnose reads that record back grouped by
 * knowledge point. learnCure takes the visitor's last stored submission for the subject and
 * prefers the plan of the knowledge point with the most wrong answers, with ties going to the
 * lower correct rate, over the subject's own plan. register, modifyPassword, login and codeLogin
 * require an 11-digit phone starting with 1, and logins answer with a new token, the user bean and
 * whether a phone is bound.
 */
public class StartApi {

    /** 一次能力测试提交：每题的答案与对错 */
    public static class Submission {
        public final String paperid, subjectid;
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        public final Map<Integer, Boolean> right = new LinkedHashMap<>();

        Submission(String paperid, String subjectid) {
            this.paperid = paperid;
            this.subjectid = subjectid;
        }
    }

    /** 游客码 -> 试卷 id -> 最近一次提交 */
    public static Map<String, Map<String, Submission>> submissions(State st) {
        return st.get("start.submissions", LinkedHashMap::new);
    }

    static final String PHONE = "^1\\d{10}$";

    static String phone(Request r) throws Refusal {
        String p = r.need("phone", "请输入手机号");
        if (!p.matches(PHONE)) throw new Refusal("手机号格式不正确");
        return p;
    }

    static void code(State st, String phone, Request r) throws Refusal {
        String c = r.need("code", "请输入验证码");
        if (!st.checkCode(phone, c)) throw new Refusal("验证码错误或已过期");
    }

    /** LoginBean */
    static Map<String, Object> login(State st, State.User u, Request r) {
        String device = r.param("device_unique"), subject = r.param("subjectid");
        if (device != null && !device.isEmpty()) u.device = device;
        if (subject != null && !subject.isEmpty()) u.subjectid = subject;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", st.issueToken(u));
        m.put("user", u.bean());
        m.put("is_bind", u.phone != null);
        return m;
    }

    static JsonObject subject(State st, String id) {
        return st.find("subjects", "id", id);
    }

    static void register(StubServer s) {
        State st = s.state();

        s.on("user/reportdevice", r -> {
            String device = r.need("device_unique", "缺少设备标识");
            String alias = r.param("device_alias");
            st.devices.put(device, alias == null ? "" : alias);
            return new JsonObject();
        });

        s.on("categorysubject", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.array("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> children = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("subjects")) {
                    JsonObject sub = subject(st, id.getAsString());
                    if (sub != null) children.add(m("id", sub.get("id").getAsInt(), "subject", str(sub, "subject"),
                            "img", str(sub, "img"), "type", str(sub, "type")));
                }
                out.add(m("id", c.get("id").getAsInt(), "category", str(c, "category"), "childlist", children));
            }
            return out;
        });

        s.on("broadcast", r -> st.array("banners"));

        s.on("medicalBussiness", r -> {
            JsonObject sub = subject(st, r.need("id", "缺少科目"));
            if (sub == null) throw new Refusal("科目不存在");
            List<Object> out = new ArrayList<>();
            if (sub.has("provinces")) for (JsonElement e : sub.getAsJsonArray("provinces")) {
                JsonObject p = e.getAsJsonObject();
                List<Object> children = new ArrayList<>();
                for (JsonElement c : p.getAsJsonArray("childlist"))
                    children.add(m("id", c.getAsJsonObject().get("id").getAsInt(), "name", str(c.getAsJsonObject(), "name"),
                            "provinceid", p.get("id").getAsInt()));
                out.add(m("id", p.get("id").getAsInt(), "province", str(p, "province"), "childlist", children));
            }
            return out;
        });

        s.on("testentry", r -> {
            String subjectid = r.need("subjectid", "缺少科目");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.array("levelTests")) {
                JsonObject t = e.getAsJsonObject();
                if (subjectid.equals(str(t, "subjectid")))
                    out.add(m("id", t.get("id").getAsInt(), "testtype", str(t, "testtype"), "papernum", t.getAsJsonArray("questions").size()));
            }
            return out;
        });

        s.on("exam/gettestquestion", r -> {
            JsonObject t = st.find("levelTests", "id", r.need("testpaperid", "缺少试卷"));
            if (t == null) throw new Refusal("试卷不存在");
            return PracticeApi.paper(st, null, PracticeApi.ids(t.getAsJsonArray("questions")), t.get("examlen").getAsInt(), null);
        });

        s.on("machine/submitAnswer", r -> {
            String visitor = r.need("visitorCode", "缺少游客码");
            String paperid = r.need("paperid", "缺少试卷");
            JsonObject t = st.find("levelTests", "id", paperid);
            if (t == null) throw new Refusal("试卷不存在");
            JsonArray list;
            try {
                list = new JsonParser().parse(r.need("answerList", "答案不能为空")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Refusal("答案格式不正确");
            }
            if (list.size() == 0) throw new Refusal("答案不能为空");
            List<Integer> ids = PracticeApi.ids(t.getAsJsonArray("questions"));
            Submission sub = new Submission(paperid, str(t, "subjectid"));
            for (int id : ids) {   // 未提交的题按未答处理
                sub.answers.put(id, "");
                sub.right.put(id, false);
            }
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject();
                int id;
                try {
                    id = Integer.parseInt(str(a, "questionid"));
                } catch (RuntimeException ex) {
                    throw new Refusal("试题不存在");
                }
                if (!ids.contains(id)) throw new Refusal("试题 " + id + " 不属于这份试卷");
                String ans = str(a, "answer") == null ? "" : str(a, "answer");
                sub.answers.put(id, ans);
                sub.right.put(id, PracticeApi.mark(PracticeApi.question(st, id), ans));
            }
            submissions(st).computeIfAbsent(visitor, k -> new LinkedHashMap<>()).put(paperid, sub);
            return new ArrayList<>();
        });

        s.on("machine/learnDiagnose", r -> {
            String visitor = r.need("visitorCode", "缺少游客码");
            String paperid = r.need("paperid", "缺少试卷");
            Map<String, Submission> mine = submissions(st).get(visitor);
            Submission sub = mine == null ? null : mine.get(paperid);
            if (sub == null) throw new Refusal("没有找到这次测试的答题记录");
            return diagnose(st, sub);
        });

        s.on("machine/learnCure", r -> {
            String subjectid = r.need("subjectid", "缺少科目");
            JsonObject subj = subject(st, subjectid);
            if (subj == null) throw new Refusal("科目不存在");
            String visitor = r.param("visitorCode");
            Submission last = null;
            Map<String, Submission> mine = visitor == null ? null : submissions(st).get(visitor);
            if (mine != null) for (Submission x : mine.values()) if (subjectid.equals(x.subjectid)) last = x;
            JsonObject cure = subj.has("cure") ? subj.getAsJsonObject("cure") : null;
            if (last != null) {   // 最薄弱的知识点（错得最多、正确率最低）的方案
                Map<String, int[]> kp = perKnowledge(st, last);
                String worst = null;
                for (Map.Entry<String, int[]> e : kp.entrySet()) {
                    int[] v = e.getValue(), w = worst == null ? null : kp.get(worst);
                    int wrong = v[1] - v[0];
                    if (wrong > 0 && (w == null || wrong > w[1] - w[0] || wrong == w[1] - w[0] && v[0] * w[1] < w[0] * v[1])) worst = e.getKey();
                }
                JsonObject k = worst == null ? null : st.find("knowledge", "id", worst);
                if (k != null && k.has("cure")) cure = k.getAsJsonObject("cure");
            }
            if (cure == null) throw new Refusal("该科目暂无学习方案");
            return m("name", str(cure, "name"), "content", str(cure, "content"), "videoid", str(cure, "videoid"),
                    "token", str(cure, "token"), "targetId", subjectid, "targetType", "subject", "is_free", true);
        });

        // ---- 登录、注册 ----
        s.on("identifyCode", r -> {
            String p = phone(r);
            String c = st.issueCode(p);
            System.out.println("[stub-server] SMS code for " + p + ": " + c);
            return new Handler.Reply("验证码已发送", new JsonObject());
        });

        s.on("register", r -> {
            String p = phone(r);
            String pw = r.need("password", "请输入密码");
            if (st.users.containsKey(p)) throw new Refusal("该手机号已注册");
            code(st, p, r);
            st.newUser(p, pw);
            return new Handler.Reply("注册成功", new JsonObject());
        });

        s.on("modifyPassword", r -> {
            String p = phone(r);
            String pw = r.need("password", "请输入密码");
            State.User u = st.users.get(p);
            if (u == null) throw new Refusal("该手机号未注册");
            code(st, p, r);
            u.password = pw;
            return new Handler.Reply("密码修改成功", new JsonObject());
        });

        s.on("login", r -> {
            String p = phone(r);
            String pw = r.need("password", "请输入密码");
            State.User u = st.users.get(p);
            if (u == null || !pw.equals(u.password)) throw new Refusal("手机号或密码错误");
            return new Handler.Reply("登录成功", login(st, u, r));
        });

        s.on("codeLogin", r -> {
            String p = phone(r);
            code(st, p, r);
            State.User u = st.users.get(p);
            String way = r.param("registeredWay");
            if (u == null) {   // 首次用验证码登录：按 registeredWay 注册
                if (way == null || way.trim().isEmpty()) throw new Refusal("该手机号未注册");
                u = st.newUser(p, null);
                u.registeredWay = way;
            }
            String fromid = r.param("fromid"), type = r.param("type");
            if (fromid != null && !fromid.trim().isEmpty()) {   // 绑定第三方账号
                State.User other = st.userByParty(fromid, type);
                if (other != null && other != u) throw new Refusal("该第三方账号已绑定其他手机号");
                u.fromid = fromid;
                u.type = type;
            }
            return new Handler.Reply("登录成功", login(st, u, r));
        });

        s.on("partyLogin", r -> {
            String fromid = r.need("fromid", "缺少第三方账号");
            State.User u = st.userByParty(fromid, r.param("type"));
            if (u == null) return new Handler.Reply("该账号尚未绑定手机号", m("is_bind", false));
            return new Handler.Reply("登录成功", login(st, u, r));
        });
    }

    /** 知识点 id -> {答对数, 题数}，按试卷中题目的顺序 */
    static Map<String, int[]> perKnowledge(State st, Submission sub) {
        Map<String, int[]> kp = new LinkedHashMap<>();
        for (Map.Entry<Integer, Boolean> e : sub.right.entrySet()) {
            String k = str(PracticeApi.question(st, e.getKey()), "knowledge8_id");
            if (k == null) continue;
            int[] v = kp.computeIfAbsent(k, x -> new int[2]);
            if (e.getValue()) v[0]++;
            v[1]++;
        }
        return kp;
    }

    /** LearnDiagnoseBean：每个知识点的错题数与正确率，擅长与薄弱的知识点 */
    static Map<String, Object> diagnose(State st, Submission sub) {
        Map<String, int[]> kp = perKnowledge(st, sub);
        List<Object> k8 = new ArrayList<>(), weak = new ArrayList<>();
        List<String> good = new ArrayList<>(), weakNames = new ArrayList<>();
        int errors = 0;
        for (boolean b : sub.right.values()) if (!b) errors++;
        for (Map.Entry<String, int[]> e : kp.entrySet()) {
            JsonObject k = st.find("knowledge", "id", e.getKey());
            String name = k == null ? e.getKey() : str(k, "name");
            int[] v = e.getValue();
            double rate = v[1] == 0 ? 0 : v[0] * 1.0 / v[1];
            k8.add(m("num", String.valueOf(v[1] - v[0]), "id", e.getKey(), "percent", String.format("%.2f", rate), "name", name));
            if (v[0] == v[1]) good.add(name);
            if (rate < 0.6) {
                weak.add(m("id", Integer.parseInt(e.getKey()), "name", name));
                weakNames.add(name);
            }
        }
        return m(
                "title_1", good.isEmpty() ? "" : "擅长：" + String.join("、", good),
                "title_2", weakNames.isEmpty() ? "" : "薄弱：" + String.join("、", weakNames),
                "percentage", (kp.isEmpty() ? 0 : Math.round(good.size() * 100.0 / kp.size())) + "%",
                "errorNumber", errors,
                "knowledge8", k8,
                "weakList", weak);
    }
}

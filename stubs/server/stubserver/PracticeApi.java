// Stand-in server: question bank, practice, wrong questions, favourites, sharing to unlock, mock exams and their reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubserver.State.m;
import static stubserver.State.str;

public class PracticeApi {

    /** 一道题最近一次的作答 */
    public static class Record {
        public final String answer;
        public final boolean right;

        Record(String answer, boolean right) {
            this.answer = answer;
            this.right = right;
        }
    }

    /** 一次模考的成绩单 */
    public static class Report {
        public int id, sitting, score, errors, rightNum, examlen;
        public long spend;   // 秒
        public String name, begin;
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        public final Map<Integer, String> status = new LinkedHashMap<>();   // "1" 对 "2" 错 "3" 未答
    }

    /** 一个用户的做题状态 */
    public static class Practice {
        public final Map<Integer, Record> answers = new HashMap<>();        // 题 id -> 最近一次作答
        public final Map<String, Integer> progress = new HashMap<>();       // 节/章 id -> 做到第几题
        public final Set<Integer> favourites = new LinkedHashSet<>();
        public final Set<String> unlocked = new LinkedHashSet<>();          // 分享解锁的 "chapter:23"、"paper:502"
        public final List<Report> reports = new ArrayList<>();
    }

    public static Practice of(State.User u) {
        return u.get("practice", Practice::new);
    }

    // ---- 小工具 ----
    static List<Integer> ids(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    static JsonObject question(State st, int id) {
        return st.find("questions", "id", String.valueOf(id));
    }

    static int num(JsonObject o, String f, int dflt) {
        return o != null && o.has(f) ? o.get(f).getAsInt() : dflt;
    }

    static String money(JsonObject o) {
        return String.format("%.2f", o.has("price") ? o.get("price").getAsDouble() : 0);
    }

    static boolean choice(JsonObject q) {
        String t = str(q, "type");
        return !"essay".equals(t) && !"material".equals(t);
    }

    /** 选项字母去重排序，"ca" -> "AC" */
    static String letters(String a) {
        TreeSet<Character> set = new TreeSet<>();
        for (char c : (a == null ? "" : a).toUpperCase().toCharArray()) if (Character.isLetter(c)) set.add(c);
        StringBuilder b = new StringBuilder();
        for (char c : set) b.append(c);
        return b.toString();
    }

    /** 对照正确答案判分：选择题字母集合相同为对；主观题与材料题作答即算对（同 app 的规则） */
    static boolean mark(JsonObject q, String answer) {
        if (q == null || answer == null || answer.trim().isEmpty()) return false;
        return !choice(q) || letters(answer).equals(letters(str(q, "answer")));
    }

    /** TestBean；p 为当前用户的做题状态（可空），rep 为成绩单（可空） */
    static Map<String, Object> testBean(State st, JsonObject q, Practice p, Report rep) {
        int id = q.get("id").getAsInt();
        Record rec = p == null ? null : p.answers.get(id);
        String mine = rep != null ? rep.answers.get(id) : rec == null ? null : rec.answer;
        List<Object> options = new ArrayList<>();
        if (q.has("options")) for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            String item = str(o, "content_item");
            options.add(m("content_item", item, "content", str(o, "content"), "content_img", o.has("content_img") ? o.get("content_img") : new JsonArray(),
                    "right", str(o, "right"), "status", mine != null && choice(q) && letters(mine).contains(item)));
        }
        String status = rep != null ? rep.status.get(id) : rec == null ? "3" : rec.right ? "1" : "2";
        Map<String, Object> b = m("id", id, "type", str(q, "type"), "stem", str(q, "stem"),
                "stem_sub", q.has("stem_sub") ? str(q, "stem_sub") : "", "stem_img", q.has("stem_img") ? q.get("stem_img") : new JsonArray(),
                "analysis", str(q, "analysis"), "analysis_img", q.has("analysis_img") ? q.get("analysis_img") : new JsonArray(),
                "answer", str(q, "answer"), "options", options,
                "is_favorite", p != null && p.favourites.contains(id) ? 1 : 0,
                "is_finished", rec != null && rep == null,
                "answerFinished", rec == null || rep != null ? "" : rec.answer,
                "status", status,
                "user_answer", mine == null ? "" : mine,
                "knowledge8_id", q.has("knowledge8_id") ? str(q, "knowledge8_id") : "");
        return b;
    }

    /** NewTestBean：题目按题型分成 part，questions 与 part 同序 */
    static Map<String, Object> paper(State st, Practice p, List<Integer> qids, int examlen, Report rep) {
        Map<String, List<Integer>> parts = new LinkedHashMap<>();
        for (int id : qids) {
            JsonObject q = question(st, id);
            if (q != null) parts.computeIfAbsent(str(q, "type"), k -> new ArrayList<>()).add(id);
        }
        List<Object> questions = new ArrayList<>();
        for (List<Integer> part : parts.values()) for (int id : part) questions.add(testBean(st, question(st, id), p, rep));
        Map<String, Object> b = m("examlen", examlen, "questions", questions, "part", new ArrayList<>(parts.values()));
        if (rep != null) {
            int total = rep.status.size();
            b.put("doscore", String.valueOf(rep.score));
            b.put("errornum", String.valueOf(rep.errors));
            b.put("correctrate", String.valueOf(total == 0 ? 0 : Math.round(rep.rightNum * 100.0 / total)));
            b.put("usetime", duration(rep.spend));
        }
        return b;
    }

    static String duration(long s) {
        return s >= 60 ? s / 60 + "分" + s % 60 + "秒" : s + "秒";
    }

    // ---- 题库结构 ----
    static List<JsonObject> where(State st, String key, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.array(key)) if (value != null && value.equals(str(e.getAsJsonObject(), field))) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> chapters(State st, String subjectid, String xuekeid) {
        if (xuekeid != null && !xuekeid.trim().isEmpty()) return where(st, "chapters", "xuekeid", xuekeid.trim());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where(st, "xueke", "subjectid", subjectid)) l.addAll(where(st, "chapters", "xuekeid", str(x, "id")));
        return l;
    }

    static List<Integer> chapterQuestions(State st, String chapterid) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject s : where(st, "sections", "chapterid", chapterid)) l.addAll(ids(s.getAsJsonArray("questions")));
        return l;
    }

    /** 节或章的题目；都不是则为 null */
    static List<Integer> practiceQuestions(State st, String paperid) {
        JsonObject s = st.find("sections", "id", paperid);
        if (s != null) return ids(s.getAsJsonArray("questions"));
        return st.find("chapters", "id", paperid) != null ? chapterQuestions(st, paperid) : null;
    }

    /** 一道题所在的节 */
    static JsonObject sectionOf(State st, int qid) {
        for (JsonElement e : st.array("sections"))
            if (ids(e.getAsJsonObject().getAsJsonArray("questions")).contains(qid)) return e.getAsJsonObject();
        return null;
    }

    /** 分享解锁或已购买（购买记录在 MineApi 的账户里） */
    static boolean unlocked(State st, State.User u, String kind, String id) {
        if (u == null) return false;
        if (of(u).unlocked.contains(kind + ":" + id)) return true;
        Set<String> bought = MineApi.account(st, u).bought;
        return bought.contains(kind + ":" + id) || "chapter".equals(kind) && bought.contains("paper:" + id);
    }

    static boolean locked(State st, State.User u, String kind, JsonObject o) {
        return o.has("locked") && o.get("locked").getAsBoolean() && !unlocked(st, u, kind, str(o, "id"));
    }

    static void checkChapter(State st, State.User u, String chapterid) throws Refusal {
        JsonObject c = st.find("chapters", "id", chapterid);
        if (c != null && locked(st, u, "chapter", c)) throw new Refusal("本章尚未解锁");
    }

    /** 试卷（模考、真题、密押卷）能否进入；密押卷看所属套卷是否已买、是否已出卷 */
    static boolean paperOpen(State st, State.User u, JsonObject paper) {
        if ("secret".equals(str(paper, "kind")))
            return paper.get("released").getAsBoolean() && unlocked(st, u, "paper", str(paper, "package"));
        return !locked(st, u, "paper", paper);
    }

    static JsonObject sitting(State st, String id, JsonObject[] paperOut) {
        for (JsonElement e : st.array("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("sittings")) for (JsonElement x : p.getAsJsonArray("sittings"))
                if (id.equals(str(x.getAsJsonObject(), "id"))) {
                    paperOut[0] = p;
                    return x.getAsJsonObject();
                }
        }
        return null;
    }

    static int progress(Practice p, String id, int total) {
        Integer n = p == null ? null : p.progress.get(id);
        return n == null ? 0 : Math.min(n, total);
    }

    static int count(Practice p, List<Integer> qids, int type) {
        int n = 0;
        for (int id : qids) {
            Record r = p.answers.get(id);
            if (type == 2 ? p.favourites.contains(id) : r != null && !r.right) n++;
        }
        return n;
    }

    /** 错题（type 1）或收藏（type 2） */
    static List<Integer> pick(Practice p, List<Integer> qids, int type) {
        List<Integer> l = new ArrayList<>();
        for (int id : qids) {
            Record r = p.answers.get(id);
            if (type == 2 ? p.favourites.contains(id) : r != null && !r.right) l.add(id);
        }
        return l;
    }

    /** 错题或收藏：index 为题目在整节（章）练习里的位置，题号与练习时相同 */
    @SuppressWarnings("unchecked")
    static Map<String, Object> numbered(State st, Practice p, List<Integer> all, int type) {
        List<Object> order = new ArrayList<>();
        for (Object q : (List<?>) paper(st, null, all, 0, null).get("questions")) order.add(((Map<?, ?>) q).get("id"));
        Map<String, Object> b = paper(st, p, pick(p, all, type), 0, null);
        for (Object q : (List<?>) b.get("questions")) ((Map<String, Object>) q).put("index", order.indexOf(((Map<?, ?>) q).get("id")));
        return b;
    }

    static Map<String, Object> paperBean(State st, State.User u, JsonObject p) {
        boolean lock = locked(st, u, "paper", p);
        double price = p.has("price") ? p.get("price").getAsDouble() : 0;
        return m("id", p.get("id").getAsInt(), "papername", str(p, "name"), "papernum", str(p, "papernum"),
                "paperprice", money(p), "taskid", str(p, "taskid"), "is_lock", lock ? "1" : "2",
                "is_sale", price > 0 ? "0" : "1", "tip", lock && p.has("tip") ? str(p, "tip") : "");
    }

    static Map<String, Object> secretTile(JsonObject p, String status) {
        return m("id", p.get("id").getAsInt(), "papername", str(p, "name"), "covers", p.has("cover") ? str(p, "cover") : "",
                "paperprice", money(p), "papernum", p.has("papernum") ? str(p, "papernum") : "", "status", status,
                "taskid", p.has("taskid") ? str(p, "taskid") : "", "is_sale", "0", "is_lock", "1".equals(status) ? "1" : "2",
                "expectTime", str(p, "expectTime"));
    }

    static void register(StubServer s) {
        State st = s.state();

        s.on("knowledgeList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject x : where(st, "xueke", "subjectid", r.need("subjectid", "缺少科目")))
                out.add(m("id", str(x, "id"), "xueke", str(x, "xueke")));
            return out;
        });

        s.on("partXuekeList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject x : where(st, "xueke", "subjectid", r.need("subjectid", "缺少科目")))
                out.add(m("id", x.get("id").getAsInt(), "xueke", str(x, "xueke")));
            return out;
        });

        s.on("chapterlist", r -> {
            State.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject c : chapters(st, r.need("subjectid", "缺少科目"), r.param("xuekeid"))) {
                boolean lock = locked(st, u, "chapter", c);
                double price = c.get("price").getAsDouble();
                list.add(m("id", c.get("id").getAsInt(), "order_name", str(c, "order_name"), "chapter", str(c, "name"),
                        "sectiontotal", String.valueOf(where(st, "sections", "chapterid", str(c, "id")).size()),
                        "tip", lock && c.has("tip") ? str(c, "tip") : "", "price", money(c), "is_lock", lock ? "2" : "1",
                        "is_sale", price > 0 ? "0" : "1", "taskid", str(c, "taskid")));
            }
            return m("list", list, "share", st.data.get("share"));
        });

        s.on("exam/systemPractice", r -> {
            State.User u = r.user();
            Practice p = u == null ? null : of(u);
            List<Object> list = new ArrayList<>();
            for (JsonObject c : chapters(st, r.need("subjectid", "缺少科目"), r.param("xuekeid"))) {
                boolean lock = locked(st, u, "chapter", c);
                int total = chapterQuestions(st, str(c, "id")).size();
                double price = c.get("price").getAsDouble();
                list.add(m("id", str(c, "id"), "chapter_order", str(c, "order_name"), "chapter_name", str(c, "name"),
                        "chapter_total", String.valueOf(total), "chapter_done", progress(p, str(c, "id"), total),
                        "taskid", str(c, "taskid"), "is_lock", lock ? "2" : "1", "is_sale", price > 0 ? "0" : "1",
                        "chapter_price", money(c), "tip", lock && c.has("tip") ? str(c, "tip") : ""));
            }
            return m("list", list, "share", st.data.get("share"));
        });

        s.on("sectionlist/{id}", r -> {
            String chapterid = r.pathParams.get("id");
            if (st.find("chapters", "id", chapterid) == null) throw new Refusal("章节不存在");
            State.User u = r.user();
            checkChapter(st, u, chapterid);
            Practice p = u == null ? null : of(u);
            List<Object> out = new ArrayList<>();
            for (JsonObject sec : where(st, "sections", "chapterid", chapterid)) {
                int total = sec.getAsJsonArray("questions").size();
                out.add(m("id", sec.get("id").getAsInt(), "order_name", str(sec, "order_name"), "section", str(sec, "section"),
                        "questionfinished", progress(p, str(sec, "id"), total), "questiontotal", String.valueOf(total)));
            }
            return out;
        });

        s.on("exam/getquestion", r -> {
            String id = r.need("testpaperid", "缺少试卷");
            String type = r.need("type", "缺少类型");
            State.User u = r.user();
            switch (type) {
                case "section":
                case "chapter": {
                    JsonObject home = "section".equals(type) ? st.find("sections", "id", id) : st.find("chapters", "id", id);
                    if (home == null) throw new Refusal("试卷不存在");
                    checkChapter(st, u, "section".equals(type) ? str(home, "chapterid") : id);
                    return paper(st, u == null ? null : of(u), practiceQuestions(st, id), 0, null);
                }
                case "error": {
                    u = r.requireUser();
                    List<Integer> all = practiceQuestions(st, id);
                    if (all == null) throw new Refusal("试卷不存在");
                    return numbered(st, of(u), all, 1);
                }
                case "simulation": {
                    JsonObject[] paper = new JsonObject[1];
                    JsonObject sit = sitting(st, id, paper);
                    if (sit == null) throw new Refusal("试卷不存在");
                    if (!paperOpen(st, u, paper[0])) throw new Refusal("试卷尚未解锁");
                    return paper(st, null, ids(sit.getAsJsonArray("questions")), num(sit, "examlen", 60), null);
                }
                case "report": {
                    u = r.requireUser();
                    for (Report rep : of(u).reports)
                        if (String.valueOf(rep.id).equals(id)) {
                            JsonObject sit = sitting(st, String.valueOf(rep.sitting), new JsonObject[1]);
                            return paper(st, null, ids(sit.getAsJsonArray("questions")), rep.examlen, rep);
                        }
                    throw new Refusal("成绩单不存在");
                }
                default:
                    throw new Refusal("未知的试题类型: " + type);
            }
        });

        s.on("exam/recordLog", r -> {
            State.User u = r.requireUser();
            String paperid = r.need("paperid", "缺少试卷");
            int qid = r.intParam("questionid", -1);
            JsonObject q = question(st, qid);
            List<Integer> qids = practiceQuestions(st, paperid);
            if (q == null || qids == null || !qids.contains(qid)) throw new Refusal("试题不存在");
            String answer = r.param("answercontent") == null ? "" : r.param("answercontent");
            boolean right = mark(q, answer);
            if (choice(q)) answer = letters(answer);
            Practice p = of(u);
            p.answers.put(qid, new Record(answer, right));
            int n = Math.min(Math.max(0, r.intParam("progress", 0)), qids.size());
            p.progress.merge(paperid, n, Math::max);
            return m("questionid", qid, "status", right, "progress", p.progress.get(paperid));
        });

        s.on("exam/collection", r -> {
            State.User u = r.requireUser();
            int qid = r.intParam("questionid", -1);
            if (question(st, qid) == null) throw new Refusal("试题不存在");
            Practice p = of(u);
            boolean now = !p.favourites.remove(qid);
            if (now) p.favourites.add(qid);
            return new Handler.Reply(now ? "收藏成功" : "已取消收藏", m("status", now ? 1 : 0));
        });

        s.on("exam/getmyfavoritequestion", r -> {
            State.User u = r.requireUser();
            List<Integer> all = practiceQuestions(st, r.need("testpaperid", "缺少试卷"));
            if (all == null) throw new Refusal("试卷不存在");
            return numbered(st, of(u), all, 2);
        });

        s.on("resetPaper", r -> {
            State.User u = r.requireUser();
            String paperid = r.need("paperid", "缺少试卷");
            List<Integer> qids = practiceQuestions(st, paperid);
            if (qids == null) throw new Refusal("试卷不存在");
            Practice p = of(u);
            for (int id : qids) p.answers.remove(id);
            p.progress.remove(paperid);
            for (JsonObject sec : where(st, "sections", "chapterid", paperid)) p.progress.remove(str(sec, "id"));
            return new Handler.Reply("已重置", new ArrayList<>());
        });

        Handler share = r -> {
            State.User u = r.requireUser();
            String taskid = r.need("taskid", "缺少任务");
            JsonObject c = st.find("chapters", "taskid", taskid), p = c == null ? st.find("papers", "taskid", taskid) : null;
            if (c == null && p == null) throw new Refusal("任务不存在");
            JsonObject o = c != null ? c : p;
            String kind = c != null ? "chapter" : "paper";
            if (!locked(st, u, kind, o)) return m("content", "分享成功");
            of(u).unlocked.add(kind + ":" + str(o, "id"));
            return m("content", "分享成功，已解锁「" + (c != null ? str(c, "order_name") + " " : "") + str(o, "name") + "」");
        };
        s.on("callbackchapter", share);
        s.on("callbackpaper", share);

        s.on("errorChapterList", r -> {
            State.User u = r.requireUser();
            int type = r.intParam("type", 1);
            List<Object> out = new ArrayList<>();
            for (JsonObject c : chapters(st, r.need("subjectid", "缺少科目"), r.param("xuekeid"))) {
                int n = count(of(u), chapterQuestions(st, str(c, "id")), type);
                if (n > 0) out.add(m("id", str(c, "id"), "chapterid", c.get("id").getAsInt(), "chapter", str(c, "name"),
                        "number", n, "ordername", str(c, "order_name")));
            }
            return out;
        });

        s.on("errorSectionList", r -> {
            State.User u = r.requireUser();
            int type = r.intParam("type", 1);
            Practice p = of(u);
            List<Object> out = new ArrayList<>();
            for (JsonObject sec : where(st, "sections", "chapterid", r.need("chapterid", "缺少章节"))) {
                List<Integer> qids = ids(sec.getAsJsonArray("questions"));
                int n = count(p, qids, type);
                if (n > 0) out.add(m("id", sec.get("id").getAsInt(), "section", str(sec, "section"), "number", n,
                        "ordername", str(sec, "order_name"), "questionfinished", progress(p, str(sec, "id"), qids.size())));
            }
            return out;
        });

        // ---- 模拟考场 ----
        s.on("exam/mockExamList", r -> {
            State.User u = r.user();
            String subjectid = r.need("subjectid", "缺少科目");
            if ("1".equals(r.param("lock"))) {
                List<Object> expense = new ArrayList<>(), in = new ArrayList<>(), out = new ArrayList<>();
                for (JsonObject pk : where(st, "papers", "subjectid", subjectid)) {
                    if (!"presale".equals(str(pk, "kind"))) continue;
                    if (!unlocked(st, u, "paper", str(pk, "id"))) {
                        Map<String, Object> tile = secretTile(pk, "1");
                        tile.put("sale_status", num(pk, "sale_status", 1));
                        expense.add(tile);
                        continue;
                    }
                    List<Object> plist = new ArrayList<>();
                    boolean all = true;
                    for (JsonObject sp : where(st, "papers", "package", str(pk, "id"))) {
                        boolean rel = sp.get("released").getAsBoolean();
                        all &= rel;
                        plist.add(secretTile(sp, rel ? "2" : "1"));
                    }
                    if (all) out.addAll(plist);
                    else in.add(m("sale_status", num(pk, "sale_status", 1), "expectTime", str(pk, "expectTime"), "plist", plist));
                }
                return m("expenseList", expense, "inList", in, "outList", out);
            }
            String kind = "1".equals(r.param("real")) ? "real" : "1".equals(r.param("mock")) ? "mock" : null;
            if (kind == null) throw new Refusal("缺少试卷类型");
            List<Object> list = new ArrayList<>();
            for (JsonObject p : where(st, "papers", "subjectid", subjectid))
                if (kind.equals(str(p, "kind"))) list.add(paperBean(st, u, p));
            return m("list", list, "share", st.data.get("share"));
        });

        s.on("exam/secondExamList", r -> {
            State.User u = r.user();
            JsonObject p = st.find("papers", "id", r.need("paperid", "缺少试卷"));
            if (p == null || !p.has("sittings")) throw new Refusal("试卷不存在");
            if (!paperOpen(st, u, p)) throw new Refusal("试卷尚未解锁");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("sittings")) {
                JsonObject sit = e.getAsJsonObject();
                int total = 0, count = 0;
                List<Integer> qids = ids(sit.getAsJsonArray("questions"));
                for (int id : qids) total += num(question(st, id), "score", 2);
                if (u != null) for (Report rep : of(u).reports) if (rep.sitting == sit.get("id").getAsInt()) count++;
                out.add(m("id", sit.get("id").getAsInt(), "papername", str(sit, "name"), "papernum", qids.size(), "totalnum", total, "count", count));
            }
            return out;
        });

        s.on("exam/mockExamSubmit", r -> {
            State.User u = r.requireUser();
            JsonObject detail;
            try {
                detail = new JsonParser().parse(r.need("answerDetail", "答案不能为空")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal("答案格式不正确");
            }
            JsonObject[] paper = new JsonObject[1];
            JsonObject sit = sitting(st, str(detail, "paperid"), paper);
            if (sit == null) throw new Refusal("试卷不存在");
            if (!paperOpen(st, u, paper[0])) throw new Refusal("试卷尚未解锁");
            Map<Integer, String> given = new HashMap<>();
            if (detail.has("list") && detail.get("list").isJsonArray()) for (JsonElement e : detail.getAsJsonArray("list")) {
                JsonObject a = e.getAsJsonObject();
                try {
                    given.put(Integer.parseInt(str(a, "questionid")), str(a, "answer") == null ? "" : str(a, "answer"));
                } catch (RuntimeException ex) {
                    throw new Refusal("答案格式不正确");
                }
            }
            Practice p = of(u);
            Report rep = new Report();
            rep.id = st.<int[]>get("practice.nextReport", () -> new int[]{7001})[0]++;
            rep.sitting = sit.get("id").getAsInt();
            rep.name = str(sit, "name");
            rep.examlen = num(sit, "examlen", 60);
            for (int id : ids(sit.getAsJsonArray("questions"))) {
                JsonObject q = question(st, id);
                String a = given.get(id) == null ? "" : given.get(id).trim();
                if (choice(q)) a = letters(a);
                rep.answers.put(id, a);
                if (a.isEmpty()) {
                    rep.status.put(id, "3");
                } else if (mark(q, a)) {
                    rep.status.put(id, "1");
                    rep.rightNum++;
                    rep.score += num(q, "score", 2);
                } else {
                    rep.status.put(id, "2");
                    rep.errors++;
                }
            }
            long start = detail.has("starttime") ? detail.get("starttime").getAsLong() : 0;
            long end = detail.has("submitime") ? detail.get("submitime").getAsLong() : System.currentTimeMillis() / 1000;
            rep.spend = Math.max(0, Math.min(end - start, rep.examlen * 60L));
            rep.begin = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((start > 0 ? start : end - rep.spend) * 1000));
            p.reports.add(0, rep);
            return new Handler.Reply("交卷成功", new ArrayList<>(Arrays.asList(m("id", rep.id, "score", rep.score))));
        });

        s.on("exam/examReportList", r -> {
            State.User u = r.requireUser();
            String sitting = r.need("paperid", "缺少试卷");
            List<Object> out = new ArrayList<>();
            for (Report rep : of(u).reports)
                if (String.valueOf(rep.sitting).equals(sitting))
                    out.add(m("id", rep.id, "name", rep.name, "score", String.valueOf(rep.score), "spendTime", duration(rep.spend),
                            "begin_time", rep.begin, "errorNum", String.valueOf(rep.errors)));
            return out;
        });
    }
}

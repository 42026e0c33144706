// Stand-in server: home tab (banners, recommendations, reminder, update check, red envelope), weekly reports and ebooks, messages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MineApi.Account;
import static stubserver.MineApi.account;
import static stubserver.State.m;
import static stubserver.State.str;

public class HomeApi {

    /** 系统与课程消息（可改动的列表，从数据文件的 messages 复制） */
    public static List<JsonObject> messages(State s) {
        // The supplier turns each element of the messages array into a JsonObject; an element that
        // is not an object makes getAsJsonObject throw.
        return s.get("home.messages", () -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : s.array("messages")) l.add(e.getAsJsonObject());
            return l;
        });
    }

    /**
     * Keeps entries without a categoryid, and keeps all entries when cat is null or empty; with
     * cat "3", an entry with categoryid "3" stays, one with "5" is dropped, and one with none
     * stays.
     */
    static List<JsonObject> forCategory(State s, String key, String cat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("categoryid") || cat == null || cat.isEmpty() || cat.equals(str(o, "categoryid"))) l.add(o);
        }
        return l;
    }

    /**
     * Dates are compared as strings, so the order holds only when startTime, endTime and today
     * share one fixed-width format; both ends are inclusive and the first match in array order
     * wins.
     */
    static JsonObject activeBonus(State s) {
        String today = MineApi.today();
        for (JsonElement e : s.array("bonusActivities")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "startTime").compareTo(today) <= 0 && str(o, "endTime").compareTo(today) >= 0) return o;
        }
        return null;
    }

    /**
     * True as soon as any message id lacks its msg: key in the account's read set; an empty
     * message list gives false.
     */
    static boolean unreadMessages(State s, Account a) {
        for (JsonObject o : messages(s)) if (!a.read.contains("msg:" + str(o, "id"))) return true;
        return false;
    }

    static boolean unreadReports(State s, Account a) {
        for (JsonElement e : s.array("weeklyReports")) if (!a.read.contains("week:" + str(e.getAsJsonObject(), "id"))) return true;
        return false;
    }

    static void register(StubServer s) {
        State st = s.state();
        // A banner whose action is webview gets no course lookup; otherwise params is taken as a
        // course id, and is_free is false when no such course exists.
        s.on("learnindex", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject b : forCategory(st, "learnBanners", r.param("categoryid"))) {
                JsonObject c = "webview".equals(str(b, "action")) ? null : st.find("courses", "id", str(b, "params"));
                out.add(m("url", str(b, "url"), "action", str(b, "action"), "params", str(b, "params"), "token", "",
                        "is_free", c != null && CourseApi.free(c)));
            }
            return out;
        });
        s.on("recommendlist", r -> {
            // Only the first matching recommendation is used; subjectid filters by categoryid as
            // in forCategory.
            List<JsonObject> l = forCategory(st, "recommendations", r.param("subjectid"));
            if (l.isEmpty()) throw new Refusal("暂无推荐");
            JsonObject rec = l.get(0);
            // examDate 为每年的 "MM-dd"：算到下一次考试的天数
            java.time.LocalDate today = java.time.LocalDate.now(), exam = java.time.LocalDate.parse(today.getYear() + "-" + str(rec, "examDate"));
            // When this year's exam day is already past, next year's is used, so days is never
            // negative, and it is 0 on the exam day itself.
            if (exam.isBefore(today)) exam = exam.plusYears(1);
            long days = java.time.temporal.ChronoUnit.DAYS.between(today, exam);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : rec.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject(), c = CourseApi.course(st, str(it, "courseid"));
                list.add(m("targetId", c.get("id").getAsInt(), "targetType", str(c, "kind"), "targetName", str(c, "title"),
                        "name", str(c, "title"), "tag", str(it, "tag"), "is_free", CourseApi.free(c)));
            }
            return m("name", exam.getYear() + "年" + str(rec, "name"), "days", String.valueOf(days), "learnTotal", st.users.size(), "list", list);
        });
        s.on("remindMessage", r -> {
            Account a = account(st, r.requireUser());
            // && binds tighter than || and the ternary comes last: 2 when system notices are on
            // with an unread message, or weekly reports are on with an unread report; otherwise 1.
            return m("status", a.isSys == 1 && unreadMessages(st, a) || a.isWeekly == 1 && unreadReports(st, a) ? 2 : 1);
        });
        s.on("appupdate", r -> {
            JsonElement v = st.data.getAsJsonObject("appVersion").get(r.need("appfrom", "缺少平台"));
            if (v == null) throw new Refusal("没有该平台的版本");
            return v;
        });
        s.on("index/bonus/share", r -> {
            Account a = account(st, r.requireUser());
            JsonObject b = activeBonus(st);
            // With no running activity the client is told there is nothing to share.
            if (b == null) return m("has_active", "0", "can_share", "0");
            boolean taken = a.rewarded.contains(str(b, "id"));
            // A reward already taken zeroes both allowances; atype "1" allows a coupon and atype
            // "2" allows its coins.
            Map<String, Object> o = m("has_active", "1", "can_share", "1",
                    "allow_num_coupon", !taken && "1".equals(str(b, "atype")) ? "1" : "0",
                    "allow_num_coin", !taken && "2".equals(str(b, "atype")) ? str(b, "coins") : "0");
            for (String k : "id title description share_img jump_url atype coins coupon_rate coupon_type coupon_batchid categorytitle type".split(" "))
                o.put(k, str(b, k));
            return o;
        });
        s.on("index/bonus/reward", r -> {
            State.User u = r.requireUser();
            Account a = account(st, u);
            JsonObject b = st.find("bonusActivities", "id", r.need("activeid", "缺少活动 id"));
            if (b == null) throw new Refusal("活动不存在");
            // Identity comparison: find and activeBonus both return elements of the same array, so
            // this fails when no activity is running or another one is the running one.
            if (b != activeBonus(st)) throw new Refusal("活动已结束");
            // The id is recorded before the reward is handed out; a second claim finds it already
            // in the set and is refused.
            if (!a.rewarded.add(str(b, "id"))) throw new Refusal("您已领取过该活动的奖励");
            if ("2".equals(str(b, "atype"))) {
                a.coins += b.get("coins").getAsDouble();
                MineApi.record(a, "3", str(b, "coins"), "", "", str(b, "title"), "分享红包");
                return new Handler.Reply("领取成功", m("atype", "coin", "coinNum", str(b, "coins"), "type", "", "rate", "", "startTime", "", "endTime", ""));
            }
            JsonObject t = new JsonObject();
            t.addProperty("code", "RED" + str(b, "id"));
            // Example: coupon_rate "8" with coupon_type discount gives "8折红包优惠券", and rate "5"
            // with any other type gives "5元红包优惠券".
            t.addProperty("name", str(b, "coupon_rate") + ("discount".equals(str(b, "coupon_type")) ? "折" : "元") + "红包优惠券");
            t.addProperty("type", str(b, "coupon_type"));
            t.addProperty("rate", str(b, "coupon_rate"));
            t.addProperty("endTime", str(b, "endTime"));
            MineApi.Coupon c = MineApi.addCoupon(st, a, t, u.id);
            return new Handler.Reply("领取成功", m("atype", "counpon", "type", c.type, "rate", c.rate, "startTime", c.startTime, "endTime", c.endTime, "coinNum", ""));
        });

        s.on("week/weekreportLists", r -> {
            Account a = account(st, r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st.array("weeklyReports")) {
                JsonObject w = e.getAsJsonObject();
                out.add(m("id", w.get("id").getAsInt(), "title", str(w, "title"), "sign", str(w, "sign"), "param", str(w, "param"),
                        "begin_time", str(w, "begin_time"), "end_time", str(w, "end_time"), "createTime", str(w, "createTime"),
                        "status", a.read.contains("week:" + str(w, "id")) ? "2" : "1"));
            }
            return out;
        });
        s.on("week/weekReportDetail", r -> {
            Account a = account(st, r.requireUser());
            JsonObject w = st.find("weeklyReports", "id", r.need("id", "缺少周报 id"));
            if (w == null) throw new Refusal("周报不存在");
            // Opening a report marks it read before its fields are copied; a key missing from the
            // report is put as null.
            a.read.add("week:" + str(w, "id"));
            Map<String, Object> o = m();
            for (String k : "sectionlist week question advise maxnumber aiLogo aiName".split(" ")) o.put(k, w.get(k));
            return o;
        });
        s.on("week/ebook", r -> {
            r.requireUser();
            JsonElement pages = st.data.getAsJsonObject("ebooks").get(r.need("sectionid", "缺少知识点 id"));
            // An unknown section answers an empty list rather than a refusal.
            return pages == null ? new ArrayList<>() : pages;
        });

        s.on("user/myMessageList", r -> {
            Account a = account(st, r.requireUser());
            List<JsonObject> msgs = messages(st);
            JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            List<JsonElement> weeks = new ArrayList<>();
            st.array("weeklyReports").forEach(weeks::add);
            JsonObject w = weeks.isEmpty() ? null : weeks.get(weeks.size() - 1).getAsJsonObject();
            List<Map<String, Object>> out = new ArrayList<>();
            // Two fixed rows: system notices with the last message in the list, and weekly reports
            // with the last report; status "1" means something is unread, "0" nothing.
            out.add(m("sign", "2", "id", "1", "weekreport_id", "", "categroy_name", "系统通知", "title", last == null ? "暂无消息" : str(last, "title"),
                    "status", unreadMessages(st, a) ? "1" : "0", "update_time", last == null ? "" : str(last, "create_time")));
            out.add(m("sign", "1", "id", "2", "weekreport_id", w == null ? "" : str(w, "id"), "categroy_name", "学习周报",
                    "title", w == null ? "暂无周报" : str(w, "title"), "status", unreadReports(st, a) ? "1" : "0", "update_time", w == null ? "" : str(w, "createTime")));
            return out;
        });
        s.on("user/messageDetail", r -> {
            Account a = account(st, r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : messages(st)) {
                JsonObject c = o.has("courseid") ? st.find("courses", "id", str(o, "courseid")) : null;
                // Inserting at index 0 reverses the list, so the last message comes first; a
                // message whose courseid matches a course gets category 2 and that course's kind
                // and price.
                out.add(0, m("title", str(o, "title"), "content", str(o, "content"), "create_time", str(o, "create_time"),
                        "category", c == null ? 1 : 2, "courseid", c == null ? 0 : c.get("id").getAsInt(),
                        "type", c == null ? "system" : str(c, "kind"), "price", c == null ? "" : str(c, "price")));
                // Listing the details marks every message read, which clears the system half of
                // remindMessage.
                a.read.add("msg:" + str(o, "id"));
            }
            return out;
        });
        s.on("user/messageSetting", r -> {
            Account a = account(st, r.requireUser());
            int sys = r.intParam("is_sys", 0), week = r.intParam("is_weekl", 0);
            // 1 turns a setting on and 2 turns it off; any other value, including the default 0
            // when the parameter is absent, leaves it unchanged, so is_sys=2 sets isSys to 0.
            if (sys == 1 || sys == 2) a.isSys = sys == 1 ? 1 : 0;
            if (week == 1 || week == 2) a.isWeekly = week == 1 ? 1 : 0;
            return m("is_sys", a.isSys, "is_weekly", a.isWeekly);
        });
    }
}

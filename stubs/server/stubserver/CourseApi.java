// Stand-in server: course lists and pages, lessons (recorded, live, replay), confirming, creating and paying orders.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MineApi.Account;
import static stubserver.MineApi.Coupon;
import static stubserver.MineApi.Order;
import static stubserver.MineApi.account;
import static stubserver.MineApi.money;
import static stubserver.State.m;
import static stubserver.State.str;

/**
 * Serves course lists, course pages, lesson playback data, orders and payments from the in-memory
 * State, with handlers registered by name in register. Nothing in this file contacts Alipay or
 * WeChat Pay, so the payment parameters only have the shape of theirs. Here an order is marked
 * paid either by the coin path of user/submitPay or by a success report to user/wxAndaliCallBack.
 */
public class CourseApi {

    /** 可买的商品：课程（course/normal）、课堂（classroom）、试卷（paper）、章节（chapter） */
    static class Goods {
        String kind, id, title, subtitle, img, price;
        boolean gift;
    }

    static JsonObject course(State s, String id) throws Refusal {
        JsonObject c = s.find("courses", "id", id);
        if (c == null) throw new Refusal("课程不存在");
        return c;
    }

    static Goods goods(State s, String type, String id) throws Refusal {
        Goods g = new Goods();
        g.kind = "normal".equals(type) ? "course" : type;
        g.id = id;
        JsonObject o = "course".equals(g.kind) || "classroom".equals(g.kind) ? course(s, id)
                : "paper".equals(g.kind) ? s.find("papers", "id", id) : "chapter".equals(g.kind) ? s.find("chapters", "id", id) : null;
        if (o == null) throw new Refusal("商品不存在");
        g.title = o.has("title") ? str(o, "title") : str(o, "name");
        g.subtitle = o.has("subtitle") ? str(o, "subtitle") : "";
        g.img = o.has("cover") ? str(o, "cover") : o.has("img") ? str(o, "img") : "";
        g.price = o.has("price") ? String.format("%.2f", o.get("price").getAsDouble()) : "0.00";
        g.gift = o.has("freeGift") && o.get("freeGift").getAsBoolean();
        return g;
    }

    static boolean free(JsonObject c) {
        return c.get("price").getAsDouble() == 0;
    }

    /** 免费、已买，或已买含它的课堂 */
    static boolean paid(State s, State.User u, JsonObject c) {
        if (free(c)) return true;
        if (u == null) return false;
        Account a = account(s, u);
        String id = str(c, "id");
        if (a.bought.contains("course:" + id) || a.bought.contains("classroom:" + id)) return true;
        for (JsonElement e : s.array("courses")) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("courses") && a.bought.contains("classroom:" + str(k, "id")))
                for (JsonElement x : k.getAsJsonArray("courses")) if (x.getAsString().equals(id)) return true;
        }
        return false;
    }

    static int lessonCount(State s, JsonObject c) {
        int n = 0;
        for (JsonElement e : s.array("lessons")) if (str(e.getAsJsonObject(), "courseId").equals(str(c, "id"))) n++;
        if (c.has("courses")) for (JsonElement e : c.getAsJsonArray("courses")) n += lessonCount(s, s.find("courses", "id", e.getAsString()));
        return n;
    }

    /** CourseBean */
    static Map<String, Object> bean(State s, State.User u, JsonObject c) {
        return m("id", str(c, "id"), "title", str(c, "title"), "cover", str(c, "cover"), "price", str(c, "price"), "type", str(c, "kind"),
                "studentNum", str(c, "studentNum"), "taskNum", String.valueOf(lessonCount(s, c)), "expirydate", str(c, "expirydate"),
                "paid", String.valueOf(paid(s, u, c)), "teachers", c.get("teachers"),
                "share_url", str(s.data, "siteUrl") + "/course/" + str(c, "id"), "share_description", str(c, "summary"));
    }

    /** 用户买下的课程（kind 为 null 时全部） */
    static List<Map<String, Object>> myCourses(State s, Account a, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String b : a.bought) {
            String[] p = b.split(":");
            JsonObject c = "course".equals(p[0]) || "classroom".equals(p[0]) ? s.find("courses", "id", p[1]) : null;
            if (c != null && (kind == null || kind.equals(str(c, "kind")))) out.add(bean(s, null, c));
        }
        for (Map<String, Object> c : out) c.put("paid", "true");
        return out;
    }

    static JsonObject lesson(State s, String taskid) throws Refusal {
        JsonObject l = s.find("lessons", "taskid", taskid);
        if (l == null) throw new Refusal("课时不存在");
        return l;
    }

    /** 章节表中的一个课时（ChapterBean / SectionsBean 的字段） */
    static Map<String, Object> task(JsonObject l, Account a) {
        String st = l.has("status") ? str(l, "status") : "";
        String name = "nostart".equals(st) ? "未开始" : "living".equals(st) ? "直播中" : "over".equals(st) ? "已结束" : "replay".equals(st) ? "看回放" : "";
        return m("id", str(l, "taskid"), "courseId", str(l, "courseId"), "title", str(l, "title"), "type", str(l, "mediatype"),
                "status", st, "status_name", name, "time", str(l, "time"), "taskid", str(l, "taskid"), "mediaid", str(l, "taskid"),
                "activityid", str(l, "taskid"), "mediatype", str(l, "mediatype"), "is_new", l.has("is_new") ? str(l, "is_new") : "0",
                "doseen", a != null && a.seen.contains(str(l, "taskid")) ? "1" : "0");
    }

    /** CoursesBean：一门课及其章节 */
    static Map<String, Object> timetable(State s, Account a, JsonObject c, String parent) throws Refusal {
        List<Map<String, Object>> chapters = new ArrayList<>();
        int i = 0;
        for (JsonElement e : c.getAsJsonArray("chapter")) {
            JsonObject ch = e.getAsJsonObject();
            Map<String, Object> row;
            if ("video".equals(str(ch, "type"))) row = task(lesson(s, str(ch, "taskid")), a);
            else {
                List<Map<String, Object>> secs = new ArrayList<>();
                for (JsonElement t : ch.getAsJsonArray("sections")) secs.add(task(lesson(s, t.getAsString()), a));
                row = m("id", str(c, "id") + "-" + ++i, "courseId", str(c, "id"), "title", str(ch, "title"), "type", str(ch, "type"),
                        "status", "", "time", "", "is_new", "0", "doseen", "0", "sections", secs);
            }
            chapters.add(row);
        }
        return m("courseId", str(c, "id"), "courseSetId", str(c, "id"), "parentCourseId", parent, "title", str(c, "title"),
                "cover", str(c, "cover"), "price", str(c, "price"), "rating", "5", "chapter", chapters);
    }

    static State.User watcher(State s, Request r, JsonObject l) throws Refusal {
        State.User u = r.user();
        if (!paid(s, u, course(s, str(l, "courseId")))) {
            if (u == null) r.requireUser();
            throw new Refusal("请先购买课程");
        }
        if (u != null) account(s, u).seen.add(str(l, "taskid"));
        return u;
    }

    static String sign(String... parts) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(String.join("|", parts).getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 支付参数：支付宝为订单串，微信为调起参数（支付替身不会真的付款） */
    static Map<String, Object> payParams(State s, Order o, String way, boolean timestampText) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = sign(o.sn, String.valueOf(System.nanoTime())).substring(0, 16);
        Map<String, Object> p = m("appid", "", "partnerid", "", "prepayid", "", "package", "", "packageX", "", "noncestr", "",
                "timestamp", timestampText ? "" : (Object) 0L, "sign", "", "alipay", "");
        if ("alipay".equals(way)) {
            // This string puts out_trade_no, total_amount and subject at the top level, uses epoch
            // seconds as the timestamp and is signed with an MD5 of the query itself. Alipay's
            // app-pay order string instead carries the order fields inside biz_content, uses a
            // formatted date-time and is signed with RSA, so the Alipay SDK would not accept this
            // string.
            String q = "app_id=" + str(s.data, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + o.sn
                    + "&total_amount=" + String.format("%.2f", o.pay) + "&subject=" + o.title + "&timestamp=" + ts;
            p.put("alipay", q + "&sign=" + sign(q));
        } else if ("wxpay".equals(way)) {
            p.put("appid", str(s.data, "wxAppId"));
            p.put("partnerid", str(s.data, "wxPartnerId"));
            // The prepayid here is derived from the order number, whereas WeChat Pay issues it
            // from its unified-order call. The sign below is an uppercased MD5 of the pipe-joined
            // fields, not WeChat's MD5 over the sorted key=value pairs with the merchant key
            // appended, so the WeChat SDK would reject these parameters.
            p.put("prepayid", "wx" + sign(o.sn).substring(0, 24));
            p.put("package", "Sign=WXPay");
            p.put("packageX", "Sign=WXPay");
            p.put("noncestr", nonce);
            p.put("timestamp", timestampText ? (Object) String.valueOf(ts) : (Object) ts);
            p.put("sign", sign(str(s.data, "wxAppId"), (String) p.get("prepayid"), nonce, String.valueOf(ts)).toUpperCase());
        }
        return p;
    }

    /** 这个商品可用的优惠券：可用、范围相符 */
    static boolean applies(Coupon c, Goods g) {
        if (c.status() != 3) return false;
        String t = c.targetType;
        boolean kind = "all".equals(t) || "course".equals(t) && ("course".equals(g.kind) || "classroom".equals(g.kind))
                || ("paper".equals(t) || "book".equals(t)) && "paper".equals(g.kind);
        if (!kind || c.info_list.isEmpty() || "all".equals(t)) return kind;
        for (Map<String, Object> i : c.info_list) if (String.valueOf(i.get("id")).equals(g.id)) return true;
        return false;
    }

    static double reduce(Coupon c, double price) {
        double rate = Double.parseDouble(c.rate);
        double r = "discount".equals(c.type) ? Math.round(price * (10 - rate) * 10) / 100.0 : Math.min(rate, price);
        return Math.max(0, Math.min(r, price));
    }

    static Order findOrder(Account a, String sn) throws Refusal {
        for (Order o : MineApi.orders(a)) if (o.sn.equals(sn)) return o;
        for (Order o : a.charges) if (o.sn.equals(sn)) return o;
        throw new Refusal("订单不存在");
    }

    static void register(StubServer s) {
        State st = s.state();
        s.on("courselist", r -> {
            String kind = r.need("course_type", "缺少课程类型"), cat = r.param("categoryid"), free = r.param("is_free");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st.array("courses")) {
                JsonObject c = e.getAsJsonObject();
                boolean catOk = !c.has("categoryid") || cat == null || cat.isEmpty() || cat.equals(str(c, "categoryid"));
                if (catOk && kind.equals(str(c, "kind")) && (free == null || free.isEmpty() || free.equals(free(c) ? "1" : "0")))
                    out.add(bean(st, r.user(), c));
            }
            return MineApi.page(out, r.intParam("page", 1));
        });
        s.on("coursedetail", r -> {
            JsonObject c = course(st, r.need("courseid", "缺少课程 id"));
            State.User u = r.user();
            Account a = u == null ? null : account(st, u);
            Map<String, Object> detail = m("id", str(c, "id"), "price", str(c, "price"), "taskNum", String.valueOf(lessonCount(st, c)));
            for (String k : "title subtitle cover summary content main_points fit_for fit_age fit_area course_form headline expirydate studentNum".split(" "))
                detail.put(k, str(c, k));
            detail.put("teachers", c.get("teachers"));
            detail.put("img_introduce", c.get("img_introduce"));
            List<Map<String, Object>> courses = new ArrayList<>();
            if (c.has("courses")) for (JsonElement e : c.getAsJsonArray("courses")) courses.add(timetable(st, a, course(st, e.getAsString()), str(c, "id")));
            else courses.add(timetable(st, a, c, "0"));
            int count = 0;
            for (State.User x : st.users.values())
                for (Order o : account(st, x).orders) if ("paid".equals(o.status) && o.goodsid.equals(str(c, "id"))) count++;
            Map<String, Object> b = bean(st, u, c);
            return m("detail", detail, "lunbo", c.get("lunbo"), "courses", courses, "paid", paid(st, u, c),
                    "share_url", b.get("share_url"), "share_description", b.get("share_description"), "order_count", count);
        });
        s.on("course/getlesson", r -> {
            JsonObject l = lesson(st, r.need("taskid", "缺少课时 id"));
            if (!"video".equals(str(l, "mediatype"))) throw new Refusal("该课时不是录播课");
            watcher(st, r, l);
            JsonObject c = course(st, str(l, "courseId"));
            return m("id", str(l, "taskid"), "title", str(l, "title"), "summary", str(l, "summary"), "courseId", str(l, "courseId"),
                    "type", "video", "mediaSource", "self", "free", free(c) ? "1" : "0", "isFree", free(c) ? "1" : "0", "length", str(l, "time"),
                    "mediaId", str(l, "bjvid"), "status", "published", "bjparam", m("bjvid", str(l, "bjvid"), "token", str(l, "token")));
        });
        s.on("course/getliving", r -> {
            JsonObject l = lesson(st, r.need("taskid", "缺少课时 id"));
            String status = str(l, "status");
            if (!"live".equals(str(l, "mediatype"))) throw new Refusal("该课时不是直播课");
            if (!"living".equals(status)) throw new Refusal("nostart".equals(status) ? "直播尚未开始" : "直播已结束");
            State.User u = watcher(st, r, l);
            if (u == null) u = r.requireUser();
            return m("courseId", str(l, "courseId"), "title", str(l, "title"), "url", "", "live_status", "living",
                    "bjparams", m("roomId", str(l, "roomId"), "sign", sign(str(l, "roomId"), String.valueOf(u.id), str(l, "token")),
                            "userName", u.nickname, "userAvatar", u.smallAvatar, "userNumber", String.valueOf(u.id), "userType", "0"));
        });
        s.on("course/getreplay", r -> {
            JsonObject l = lesson(st, r.need("taskid", "缺少课时 id"));
            if (!"replay".equals(str(l, "status"))) throw new Refusal("该课时暂无回放");
            watcher(st, r, l);
            return m("lessonId", str(l, "taskid"), "replayId", str(l, "taskid"), "title", str(l, "title"), "courseId", str(l, "courseId"),
                    "media_type", "live", "image", m("small", "", "middle", "", "large", ""),
                    "bjparams", m("room_id", str(l, "roomId"), "token", str(l, "token"), "url", ""));
        });

        s.on("user/confirmOrder", r -> {
            State.User u = r.requireUser();
            Account a = account(st, u);
            Goods g = goods(st, r.need("type", "缺少商品类型"), r.need("goodsid", "缺少商品 id"));
            if (a.bought.contains(g.kind + ":" + g.id)) throw new Refusal("您已购买过该商品");
            double price = Double.parseDouble(g.price);
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Coupon c : a.coupons)
                if (applies(c, g)) {
                    String target = "all".equals(c.targetType) ? "全场通用" : (c.info_list.isEmpty() ? "全部" : "部分") + ("course".equals(c.targetType) ? "课程" : "试卷");
                    coupons.add(m("id", c.id, "code", c.code, "name", c.name, "type", c.type, "rate", c.rate, "targetName", target,
                            "time", c.startTime + "至" + c.endTime, "reduceSum", money(reduce(c, price)), "realSum", money(price - reduce(c, price)),
                            "checked", false, "info_list", c.info_list));
                }
            MineApi.Address ad = null;
            for (MineApi.Address x : a.addresses) if (x.is_default == 1) ad = x;
            return m("freeGift", g.gift, "count", coupons.size(), "couponlist", coupons,
                    "content", m("title", g.title, "subtitle", g.subtitle, "img", g.img, "price", g.price),
                    "address", ad == null ? m("id", 0, "name", "", "telephone", "", "address", "", "detail_address", "")
                            : m("id", ad.id, "name", ad.name, "telephone", ad.telephone, "address", ad.address, "detail_address", ad.detail_address));
        });
        s.on("user/generatingOrder", r -> {
            State.User u = r.requireUser();
            Account a = account(st, u);
            Goods g = goods(st, r.need("type", "缺少商品类型"), r.need("goodsid", "缺少商品 id"));
            if (a.bought.contains(g.kind + ":" + g.id)) throw new Refusal("您已购买过该商品");
            Order o = new Order();
            String code = r.param("coupon");
            if (code != null && !code.isEmpty()) {
                for (Coupon c : a.coupons) if (c.code.equals(code)) o.coupon = c;
                if (o.coupon == null || !applies(o.coupon, g)) throw new Refusal("优惠券不可用");
            }
            if (g.gift) {
                String aid = r.param("address_id");
                if (aid == null || aid.isEmpty()) throw new Refusal("请先添加收货地址");
                o.address = MineApi.address(a, Integer.parseInt(aid));
            }
            o.id = MineApi.nextId(st, "order");
            o.sn = "N" + System.currentTimeMillis() + o.id;
            o.kind = g.kind;
            o.goodsid = g.id;
            o.title = g.title;
            o.subtitle = g.subtitle;
            o.img = g.img;
            o.total = Double.parseDouble(g.price);
            o.reduce = o.coupon == null ? 0 : reduce(o.coupon, o.total);
            o.pay = Math.round((o.total - o.reduce) * 100) / 100.0;
            if (o.coupon != null) o.coupon.order = o;
            a.orders.add(o);
            return m("sn", o.sn, "orderid", o.id);
        });
        s.on("user/submitPay", r -> {
            State.User u = r.requireUser();
            Account a = account(st, u);
            String way = r.need("type", "请选择支付方式");
            Order o = findOrder(a, r.need("orderid", "缺少订单号"));
            if (!"created".equals(o.status) || "coin".equals(o.kind)) throw new Refusal("该订单不能支付");
            if ("coin".equals(way)) {
                if (a.coins + 1e-9 < o.pay) throw new Refusal("金币余额不足");
                a.coins -= o.pay;
                MineApi.paid(a, o, way);
                MineApi.record(a, "2", MineApi.num(o.pay), o.title, o.sn, "", "金币");
                return new Handler.Reply("支付成功", payParams(st, o, way, true));
            }
            if (!"alipay".equals(way) && !"wxpay".equals(way)) throw new Refusal("不支持的支付方式");
            return payParams(st, o, way, true);
        });
        s.on("user/wxAndaliCallBack", r -> {
            Account a = account(st, r.requireUser());
            Order o = findOrder(a, r.need("orderNumber", "缺少订单号"));
            String status = r.param("status"), way = r.param("payment");
            o.lastReport = status + " " + way;
            if (("success".equals(status) || "1".equals(status)) && "created".equals(o.status)) {
                if ("coin".equals(o.kind)) {
                    o.status = "paid";
                    o.payType = MineApi.payName(way);
                    o.paidTime = State.now();
                    a.coins += o.coin;
                    MineApi.record(a, "1", MineApi.num(o.coin), o.title, o.sn, "", o.payType);
                } else MineApi.paid(a, o, way);
            }
            return new ArrayList<>();
        });
    }
}

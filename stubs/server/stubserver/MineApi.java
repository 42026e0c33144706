// Stand-in server: personal centre (profile, phone, password, addresses, feedback, QR code), orders, coupons, gold coins, bought courses.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.State.m;
import static stubserver.State.str;

public class MineApi {
    public static final int PAGE_SIZE = 10;
    static final long PAY_WINDOW_S = 48 * 3600;

    /** 用户的账户：金币、地址、订单、充值单、优惠券、金币记录、反馈、已购、已看、已读、已领 */
    public static class Account {
        public double coins;
        public final List<Address> addresses = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>(), charges = new ArrayList<>();
        public final List<Order> deletedOrders = new ArrayList<>();   // 删除只移出列表，详情仍可查
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Map<String, String>> records = new ArrayList<>();   // 新的在前
        public final List<Map<String, Object>> feedbacks = new ArrayList<>();
        public final Set<String> bought = new LinkedHashSet<>();                // "course:102"、"classroom:201"、"paper:3"...
        public final Set<String> seen = new HashSet<>(), read = new HashSet<>(), rewarded = new HashSet<>();
        public int isSys = 1, isWeekly = 1;
        public byte[] avatar;
    }

    public static class Address {
        public int id, is_default;
        public String name, address, detail_address, telephone, updated_at;
    }

    public static class Coupon {
        public int id;
        public String code, name, type, rate, targetType, startTime, endTime;
        public List<Map<String, Object>> info_list = new ArrayList<>();
        public Order order;    // 被哪个订单用掉（订单取消后释放）

        /** 1 已使用，2 已过期，3 可用 */
        public int status() {
            if (order != null && !"cancelled".equals(order.status)) return 1;
            String today = today();
            return endTime.compareTo(today) < 0 || startTime.compareTo(today) > 0 ? 2 : 3;
        }
    }

    public static class Order {
        public int id;
        public String sn, kind, goodsid, title, subtitle = "", img = "", status = "created", finished = "0", payType = "", paidTime = "", lastReport;
        public double total, reduce, pay, coin;
        public long created = System.currentTimeMillis() / 1000;
        public Coupon coupon;
        public Address address;
    }

    public static Account account(State s, State.User u) {
        return u.get("mine.account", () -> {
            Account a = new Account();
            a.coins = s.data.has("goldStart") ? s.data.get("goldStart").getAsDouble() : 100;
            record(a, "3", num(a.coins), "", "", "新用户赠送", "系统赠送");
            for (JsonElement e : s.array("coupons")) addCoupon(s, a, e.getAsJsonObject(), u.id);
            return a;
        });
    }

    static Coupon addCoupon(State s, Account a, JsonObject t, int userId) {
        Coupon c = new Coupon();
        c.id = nextId(s, "coupon");
        c.code = str(t, "code") + "-" + userId + "-" + c.id;
        c.name = str(t, "name");
        c.type = str(t, "type");
        c.rate = str(t, "rate");
        c.targetType = t.has("targetType") ? str(t, "targetType") : "all";
        c.startTime = t.has("startTime") ? str(t, "startTime") : today();
        c.endTime = t.has("endTime") ? str(t, "endTime") : "2099-12-31";
        if (t.has("info_list"))
            for (JsonElement e : t.getAsJsonArray("info_list"))
                c.info_list.add(m("title", str(e.getAsJsonObject(), "title"), "id", e.getAsJsonObject().get("id").getAsInt()));
        a.coupons.add(c);
        return c;
    }

    static void record(Account a, String type, String number, String order, String sn, String name, String payOrSource) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("number", number);
        r.put("order", order);
        r.put("serial_number", sn);
        r.put("createtime", State.now());
        r.put("type_name", "1".equals(type) ? "金币充值" : "2".equals(type) ? "金币支付" : "金币赠送");
        r.put("paytype", "3".equals(type) ? "" : payOrSource);
        r.put("source", "3".equals(type) ? payOrSource : "");
        r.put("activity_name", "3".equals(type) ? name : "");
        a.records.add(0, r);
    }

    // ---- 小工具（三个模块共用） ----
    static int nextId(State s, String kind) {
        int[] n = s.get("mine.next." + kind, () -> new int[]{1});
        return n[0]++;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 金币数：整数不带小数 */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    /** 金额：两位小数，零为 "0"（确认订单页以 "0" 判断优惠券抵完） */
    static String money(double d) {
        return Math.abs(d) < 0.005 ? "0" : String.format("%.2f", d);
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static String payName(String way) {
        return "alipay".equals(way) ? "支付宝" : "wxpay".equals(way) ? "微信" : "coin".equals(way) ? "金币" : way;
    }

    /** 未付款超过 48 小时的订单视为已取消 */
    static List<Order> orders(Account a) {
        long now = System.currentTimeMillis() / 1000;
        for (Order o : a.orders) if ("created".equals(o.status) && now - o.created > PAY_WINDOW_S) o.status = "cancelled";
        return a.orders;
    }

    static Order order(Account a, int id) throws Refusal {
        for (Order o : orders(a)) if (o.id == id) return o;
        throw new Refusal("订单不存在");
    }

    /** 标记订单已付款：已购、赠品待收货 */
    static void paid(Account a, Order o, String way) {
        o.status = "paid";
        o.payType = payName(way);
        o.paidTime = State.now();
        o.finished = o.address != null ? "1" : "2";
        a.bought.add(o.kind + ":" + o.goodsid);
    }

    // ---- 接口 ----
    static void register(StubServer s) {
        State st = s.state();
        s.on("user/myindex", r -> {
            State.User u = r.requireUser();
            Account a = account(st, u);
            int usable = 0;
            for (Coupon c : a.coupons) if (c.status() == 3) usable++;
            return m("id", u.id, "nickname", u.nickname, "smallAvatar", u.smallAvatar, "mediumAvatar", u.smallAvatar,
                    "largeAvatar", u.smallAvatar, "mycourse", CourseApi.myCourses(st, a, null).size(), "mycoupon", usable,
                    "coin", num(a.coins), "myfavorite", String.valueOf(PracticeApi.of(u).favourites.size()),
                    "inviteCode", String.valueOf(inviteCode(u)), "customerTelephone", str(st.data, "customerTelephone"));
        });
        s.on("user/modifyPersonContent", r -> {
            State.User u = r.requireUser();
            String nick = r.param("nickname"), b = r.param("brithday"), sex = r.param("sex");
            if (nick == null && b == null && sex == null) throw new Refusal("没有要修改的内容");
            if (nick != null && nick.trim().isEmpty()) throw new Refusal("昵称不能为空");
            if (nick != null) u.nickname = nick.trim();
            if (b != null) u.brithday = b;
            if (sex != null) u.sex = sex;
            return new Handler.Reply("修改成功", m());
        });
        s.on("user/uploadHead", r -> {
            State.User u = r.requireUser();
            Request.Part p = r.parts.get("upfile");
            if (p == null || p.content.length == 0) throw new Refusal("请选择图片");
            account(st, u).avatar = p.content;
            String path = "user/head/" + u.id + "-" + nextId(st, "head") + ".jpg";
            st.files.put(path, p.content);
            u.smallAvatar = StubServer.DATA_HOST + StubServer.PREFIX + path;
            return m("img", u.smallAvatar);
        });
        s.on("user/changePhone", r -> {
            State.User u = r.requireUser();
            String phone = r.need("phone", "手机号不能为空"), np = r.need("newphone", "请输入新手机号"), code = r.need("code", "请输入验证码");
            if (!phone.equals(u.phone)) throw new Refusal("原手机号不正确");
            if (!np.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            if (st.users.containsKey(np)) throw new Refusal("该手机号已被注册");
            if (!st.checkCode(np, code)) throw new Refusal("验证码错误或已过期");
            st.users.remove(u.phone);
            u.phone = np;
            st.users.put(np, u);
            return new Handler.Reply("手机号修改成功", m());
        });
        s.on("user/changePassword", r -> {
            State.User u = r.requireUser();
            String old = r.need("originPassword", "请输入原密码"), np = r.need("newPassword", "请输入新密码"), cp = r.need("c_password", "请再次输入新密码");
            if (!old.equals(u.password)) throw new Refusal("原密码错误");
            if (!np.equals(cp)) throw new Refusal("两次输入的新密码不一致");
            if (np.length() < 6) throw new Refusal("密码至少 6 位");
            u.password = np;
            return new Handler.Reply("密码修改成功", m());
        });
        s.on("user/addressList", r -> {   // 默认地址在前（个人资料页取第一条作为用户地址）
            List<Address> list = new ArrayList<>(account(st, r.requireUser()).addresses);
            list.sort(java.util.Comparator.comparingInt(ad -> ad.is_default));
            return list;
        });
        s.on("user/addAddress", r -> {
            Account a = account(st, r.requireUser());
            Address ad = new Address();
            ad.id = nextId(st, "address");
            fillAddress(r, a, ad);
            a.addresses.add(ad);
            return new Handler.Reply("添加成功", m());
        });
        s.on("user/updateAddress", r -> {
            Account a = account(st, r.requireUser());
            fillAddress(r, a, address(a, r.intParam("address_id", -1)));
            return new Handler.Reply("修改成功", m());
        });
        s.on("user/deleteAddress", r -> {
            Account a = account(st, r.requireUser());
            Address ad = address(a, r.intParam("address_id", -1));
            a.addresses.remove(ad);
            if (ad.is_default == 1 && !a.addresses.isEmpty()) a.addresses.get(0).is_default = 1;
            return new Handler.Reply("删除成功", m());
        });
        s.on("user/myfeedback", r -> {
            State.User u = r.requireUser();
            String content = r.need("content", "请填写反馈内容");
            Request.Part img = r.parts.get("images");
            account(st, u).feedbacks.add(m("type", r.param("type"), "content", content, "phone", r.param("phone"),
                    "image", img == null ? null : img.content, "time", State.now()));
            return new Handler.Reply("感谢您的反馈", m());
        });
        s.on("user/twoBarCodes", r -> {
            State.User u = r.requireUser();
            long days = 1;
            try {
                days += (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.createdTime).getTime()) / 86400000L;
            } catch (Exception ignored) {
            }
            return m("name", u.nickname, "img", u.smallAvatar, "learnDays", String.valueOf(days),
                    "url", str(st.data, "siteUrl") + "/invite?code=" + inviteCode(u), "inviteCode", inviteCode(u));
        });

        // ---- 订单 ----
        s.on("user/orderList", r -> {
            Account a = account(st, r.requireUser());
            String type = r.need("type", "缺少订单类型");
            List<Map<String, Object>> out = new ArrayList<>();
            List<Order> list = new ArrayList<>(orders(a));
            java.util.Collections.reverse(list);
            for (Order o : list) {
                boolean created = "created".equals(o.status), paid = "paid".equals(o.status);
                boolean in = "all".equals(type) || "created".equals(type) && created || "receipting".equals(type) && paid && "1".equals(o.finished)
                        || "finished".equals(type) && (paid && "2".equals(o.finished) || "cancelled".equals(o.status));
                if (in) out.add(m("id", o.id, "sn", o.sn, "title", o.title, "imgurl", o.img, "amount", money(o.pay),
                        "status", o.status, "is_finished", o.finished, "createdTime", String.valueOf(o.created)));
            }
            return page(out, r.intParam("page", 1));
        });
        s.on("user/orderDetail", r -> {
            Account a = account(st, r.requireUser());
            int id = r.intParam("orderid", -1);
            Order o = null;
            for (Order d : a.deletedOrders) if (d.id == id) o = d;
            if (o == null) o = order(a, id);
            Map<String, Object> ord = m("id", String.valueOf(o.id), "number", o.sn, "title", o.title, "subtitle", o.subtitle, "picture", o.img,
                    "totalprice", money(o.total), "couponprice", money(o.reduce), "actullypaid", money(o.pay), "status", o.status,
                    "is_finished", o.finished, "createtime", String.valueOf(o.created), "paytype", o.payType, "paidtime", o.paidTime);
            Address ad = o.address;
            return m("order", ord, "is_show", ad != null,
                    "address", ad == null ? null : m("name", ad.name, "telephone", ad.telephone, "addressDetail", ad.address + ad.detail_address));
        });
        s.on("user/handleOrders", r -> {
            Account a = account(st, r.requireUser());
            Order o = order(a, r.intParam("orderid", -1));
            if (r.intParam("cancelOrder", 0) == 1) {
                if (!"created".equals(o.status)) throw new Refusal("只能取消未付款的订单");
                o.status = "cancelled";
                return new Handler.Reply("订单已取消", m());
            }
            if (r.intParam("delOrder", 0) == 1) {
                if (!("cancelled".equals(o.status) || "paid".equals(o.status) && "2".equals(o.finished)))
                    throw new Refusal("只能删除已完成或已取消的订单");
                a.orders.remove(o);
                a.deletedOrders.add(o);
                return new Handler.Reply("订单已删除", m());
            }
            if (r.intParam("confirmOrder", 0) == 1) {
                if (!("paid".equals(o.status) && "1".equals(o.finished))) throw new Refusal("该订单不是待收货订单");
                o.finished = "2";
                return new Handler.Reply("已确认收货", m());
            }
            throw new Refusal("未指定订单操作");
        });

        // ---- 优惠券、金币 ----
        s.on("user/couponList", r -> {
            Account a = account(st, r.requireUser());
            String type = r.param("type");
            int want = "useable".equals(type) ? 3 : "used".equals(type) ? 1 : "outdate".equals(type) ? 2 : 0;
            if (want == 0 && !"all".equals(type)) throw new Refusal("优惠券类型不正确");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Coupon c : a.coupons)
                if (want == 0 || c.status() == want)
                    out.add(m("id", String.valueOf(c.id), "name", c.name, "type", c.type, "rate", c.rate, "targetType", c.targetType,
                            "startTime", c.startTime, "endTime", c.endTime, "status", c.status(), "info_list", c.info_list));
            return out;
        });
        s.on("user/myGoldSum", r -> m("goldSum", num(account(st, r.requireUser()).coins)));
        s.on("user/rechageCoin", r -> {
            Account a = account(st, r.requireUser());
            String way = r.need("payment", "请选择支付方式");
            int coin = r.intParam("coin", 0), money = r.intParam("money", -1);
            boolean offered = false;
            for (JsonElement e : st.array("coinPackages"))
                offered |= e.getAsJsonObject().get("coin").getAsInt() == coin && e.getAsJsonObject().get("money").getAsInt() == money;
            if (!offered) throw new Refusal("充值金额不正确");
            if (!"alipay".equals(way) && !"wxpay".equals(way)) throw new Refusal("不支持的支付方式");
            Order o = new Order();
            o.id = nextId(st, "order");
            o.sn = "C" + System.currentTimeMillis() + o.id;
            o.kind = "coin";
            o.title = coin + "金币";
            o.coin = coin;
            o.total = o.pay = money;
            a.charges.add(o);
            return m("orderNumber", o.sn, "param", CourseApi.payParams(st, o, way, false));
        });
        s.on("user/coinRecord", r -> {
            Account a = account(st, r.requireUser());
            boolean all = r.intParam("allType", 0) == 1;
            Set<String> kinds = new HashSet<>();
            if (all || r.intParam("recharge", 0) == 1) kinds.add("1");
            if (all || r.intParam("consume", 0) == 1) kinds.add("2");
            if (all || r.intParam("giveCoin", 0) == 1) kinds.add("3");
            List<Map<String, String>> list = new ArrayList<>();
            double in = 0, out = 0;
            for (Map<String, String> rec : a.records)
                if (kinds.contains(rec.get("type"))) {
                    list.add(rec);
                    if ("2".equals(rec.get("type"))) out += Double.parseDouble(rec.get("number"));
                    else in += Double.parseDouble(rec.get("number"));
                }
            return m("income", num(in), "outcome", num(out), "list", page(list, r.intParam("page", 1)));
        });
        s.on("mycourselist", r -> {
            Account a = account(st, r.requireUser());
            return page(CourseApi.myCourses(st, a, r.need("course_type", "缺少课程类型")), r.intParam("page", 1));
        });
    }

    static int inviteCode(State.User u) {
        return 100000 + u.id;
    }

    static Address address(Account a, int id) throws Refusal {
        for (Address ad : a.addresses) if (ad.id == id) return ad;
        throw new Refusal("地址不存在");
    }

    static void fillAddress(Request r, Account a, Address ad) throws Refusal {
        ad.name = r.need("name", "请填写收货人");
        ad.telephone = r.need("telephone", "请填写联系电话");
        ad.address = r.need("address", "请选择所在地区");
        ad.detail_address = r.need("detail_address", "请填写详细地址");
        ad.updated_at = State.now();
        boolean def = r.intParam("is_default", 2) == 1 || a.addresses.isEmpty() || a.addresses.size() == 1 && a.addresses.contains(ad);
        if (def) for (Address o : a.addresses) o.is_default = 2;
        ad.is_default = def ? 1 : 2;
    }
}

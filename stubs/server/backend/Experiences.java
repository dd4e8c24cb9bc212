/*
 * Stand-in backend (see Backend.java): experiences. Detail, likes, process steps, a category's list,
 * the reviews of experiences and goods, the sign-up data, the user's saved travellers, and the sign-up
 * that makes an experience order (Order.total is what is left to pay: (price + services) × travellers - discount).
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Order;
import backend.Backend.Post;
import backend.Backend.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class Experiences {

    private static final Pattern ID_CARD = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** a saved traveller ("top contact") of a user */
    private static final class Traveller {
        int id, userId;
        String name, idCard, phone;

        JSONObject json() {
            JSONObject j = new JSONObject(true);
            j.put("id", id);
            j.put("name", name);
            j.put("phoneNumber", phone);
            j.put("IdCard", idCard);
            return j;
        }
    }

    private Experiences() {
    }

    static void routes(Backend b) {
        Map<Integer, Traveller> travellers = new LinkedHashMap<>();
        int[] nextTraveller = {1};

        b.routes.put("/api/twover/experiencesdetail", q -> {
            User u = q.userOrNull();
            JSONObject e = experience(b, q.num("id"));
            int id = e.getIntValue("Id");
            JSONObject j = Home.experience(b, e, u);
            for (String k : new String[]{"Covers", "Expenses", "BeginLocale", "BeginMoment", "Description", "Intro", "Suitable"}) {
                j.put(k, e.get(k));
            }
            JSONArray steps = new JSONArray();
            for (Object o : e.getJSONArray("ActivityProcess")) {
                JSONObject s = (JSONObject) o;
                JSONObject step = new JSONObject(true);
                step.put("Id", s.getIntValue("Id"));
                step.put("Title", s.getString("Title"));
                step.put("Intro", s.getString("Intro"));
                steps.add(step);
            }
            j.put("ActivityProcess", steps);
            JSONArray articles = new JSONArray();
            for (JSONObject a : Home.items(b, "articles", e.getJSONArray("ArticleIds"))) articles.add(Home.article(b, a, u));
            j.put("Articles", articles);
            List<JSONObject> reviews = reviews(b, "experience", id);
            j.put("Comments", reviews.isEmpty() ? null : reviews.get(0));
            JSONObject r = new JSONObject(true);
            r.put("Experiences", j);
            r.put("Other", b.catalogue.getJSONObject("other"));
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/event/setlike", q -> like(b, q, true));
        b.routes.put("/api/event/dellike", q -> like(b, q, false));
        b.routes.put("/api/twover/getprocessdetail", q -> {
            int id = q.num("id");
            for (Object e : b.catalogue.getJSONArray("experiences")) {
                JSONObject s = Backend.find(((JSONObject) e).getJSONArray("ActivityProcess"), "Id", id);
                if (s != null) return Backend.ok("获取成功", s);
            }
            throw new Fail(0, "流程不存在");
        });
        b.routes.put("/api/twover/experienceslistbycategory", q -> {
            User u = q.userOrNull();
            int category = q.num("id");
            if (Backend.find(b.catalogue.getJSONArray("categories"), category) == null) throw new Fail(0, "分类不存在");
            JSONArray list = new JSONArray();
            for (Object o : b.catalogue.getJSONArray("experiences")) {
                JSONObject e = (JSONObject) o;
                if (e.getIntValue("CategoryId") != category) continue;
                JSONObject j = Home.experience(b, e, u);
                j.put("Price", j.remove("price"));
                list.add(j);
            }
            JSONObject r = new JSONObject(true);
            r.put("Activitys", list);
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/event/getevaluation", q -> Backend.ok("获取成功", reviews(b, "experience", experience(b, q.num("Id")).getIntValue("Id"))));
        b.routes.put("/api/store/getevaluation", q -> {
            if (b.item("goods", q.num("Id")) == null) throw new Fail(0, "商品不存在");
            return Backend.ok("获取成功", reviews(b, "goods", q.num("Id")));
        });

        b.routes.put("/api/event/applydata", q -> {
            User u = q.user();
            JSONObject e = experience(b, q.num("id"));
            int taken = taken(b, e.getIntValue("Id"));
            JSONObject a = new JSONObject(true);
            a.put("Id", e.getIntValue("Id"));
            a.put("Name", e.getString("Name"));
            a.put("Cover", e.getString("Cover"));
            a.put("BeginMoment", e.getString("BeginMoment"));
            a.put("Locale", e.getString("Locale"));
            a.put("Price", e.getDoubleValue("price"));
            a.put("Number", e.getIntValue("Number"));
            a.put("JoinCount", taken);
            a.put("LastNumber", e.getIntValue("Number") - taken);
            JSONArray contacts = new JSONArray();
            for (Traveller t : travellers.values()) if (t.userId == u.id) contacts.add(t.json());
            JSONObject r = new JSONObject(true);
            r.put("Activity", a);
            r.put("TopContacts", contacts);
            r.put("Services", e.getJSONArray("Services"));
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/event/savetopcontract", q -> {
            User u = q.user();
            int id = q.num("id");
            Traveller t = id == 0 ? new Traveller() : own(travellers, u, id);
            String name = q.str("Name"), idCard = q.str("IdCard"), phone = q.str("PhoneNumber");
            if (name == null || name.trim().isEmpty()) throw new Fail(0, "姓名不能为空");
            if (idCard == null || !ID_CARD.matcher(idCard).matches()) throw new Fail(0, "身份证号不正确");
            if (phone == null || !MOBILE.matcher(phone).matches()) throw new Fail(0, "手机号码不正确");
            for (Traveller other : travellers.values()) {
                if (other.userId == u.id && other != t && other.idCard.equalsIgnoreCase(idCard)) throw new Fail(0, "该成员已存在");
            }
            t.name = name.trim();
            t.idCard = idCard.toUpperCase(Locale.ROOT);
            t.phone = phone;
            if (t.id == 0) {
                t.id = nextTraveller[0]++;
                t.userId = u.id;
                travellers.put(t.id, t);
                return Backend.ok("添加成功", String.valueOf(t.id));
            }
            return Backend.ok("修改成功", String.valueOf(t.id));
        });
        b.routes.put("/api/event/deltopcontract", q -> {
            travellers.remove(own(travellers, q.user(), q.num("id")).id);
            return Backend.ok("删除成功", "");
        });
        b.routes.put("/api/event/apply", q -> {
            User u = q.user();
            JSONObject e = experience(b, q.num("ActivityId"));
            int id = e.getIntValue("Id");
            if (e.getIntValue("ActivityStatus") != 2) throw new Fail(0, "该体验暂不可预订");
            List<Integer> contactIds = ids(q.str("contactIds")), serviceIds = ids(q.str("serviceIds"));
            if (contactIds.isEmpty()) throw new Fail(0, "请选择成员");
            JSONArray members = new JSONArray();
            for (Integer c : contactIds) {
                JSONObject m = own(travellers, u, c).json();
                if (members.contains(m)) throw new Fail(0, "成员重复");
                members.add(m);
            }
            int primary = q.num("UpTopContactId");
            if (!contactIds.contains(primary)) throw new Fail(0, "请选择主要联系人");
            if (contactIds.size() > e.getIntValue("Number") - taken(b, id)) throw new Fail(0, "名额不足");
            JSONArray services = new JSONArray();
            double each = e.getDoubleValue("price");
            for (Integer s : serviceIds) {
                JSONObject service = Backend.find(e.getJSONArray("Services"), s == null ? 0 : s);
                if (service == null) throw new Fail(0, "服务不存在");
                services.add(service);
                each += service.getDoubleValue("price");
            }
            double total = Math.round(each * contactIds.size() * 100) / 100.0, discount = 0;
            String d = q.str("Discount");
            if (d != null && !d.trim().isEmpty()) {
                try {
                    discount = Double.parseDouble(d.trim());
                } catch (NumberFormatException ex) {
                    throw new Fail(0, "抵扣金额格式错误");
                }
            }
            if (discount < 0) throw new Fail(0, "抵扣金额格式错误");
            if (discount > u.fund + 0.005) throw new Fail(0, "可用金额不足");
            if (discount > total + 0.005) throw new Fail(0, "可抵扣金额超出预付金额");
            Order o = b.newOrder(u, 1);
            o.discount = discount;
            o.total = Math.max(0, Math.round((total - discount) * 100) / 100.0);
            o.status = o.total == 0 ? 1 : 0;
            o.data.put("experienceId", id);
            o.data.put("count", contactIds.size());
            o.data.put("members", members);
            o.data.put("contact", own(travellers, u, primary).json());
            o.data.put("services", services);
            u.fund -= discount;
            b.orders.put(o.no, o);
            b.message(u.id, 3, o.status == 0
                    ? "您已报名" + e.getString("Name") + "，订单" + o.no + "请尽快完成支付。"
                    : "您已成功报名" + e.getString("Name") + "，订单" + o.no + "无需支付。");
            return Backend.ok("报名成功", o.no);
        });
    }

    private static JSONObject experience(Backend b, int id) {
        JSONObject e = b.item("experiences", id);
        if (e == null) throw new Fail(0, "体验不存在");
        return e;
    }

    private static Object like(Backend b, Backend.Req q, boolean on) {
        User u = q.user();
        int id = experience(b, q.num("Id")).getIntValue("Id");
        if (on ? !b.marks("likeExperience", u.id).add(id) : !b.marks("likeExperience", u.id).remove(id)) {
            throw new Fail(0, on ? "已收藏" : "未收藏");
        }
        return Backend.ok(on ? "收藏成功" : "取消收藏成功", "");
    }

    /** the places taken by the experience's orders that are not closed */
    private static int taken(Backend b, int experienceId) {
        int n = 0;
        for (Order o : b.orders.values()) {
            if (o.type == 1 && o.status != -2 && o.data.getIntValue("experienceId") == experienceId) n += o.data.getIntValue("count");
        }
        return n;
    }

    private static Traveller own(Map<Integer, Traveller> travellers, User u, int id) {
        Traveller t = travellers.get(id);
        if (t == null || t.userId != u.id) throw new Fail(0, "成员不存在");
        return t;
    }

    private static List<Integer> ids(String json) {
        try {
            List<Integer> ids = json == null || json.isEmpty() ? null : JSON.parseArray(json, Integer.class);
            return ids == null ? new ArrayList<Integer>() : ids;
        } catch (RuntimeException e) {
            throw new Fail(0, "参数错误");
        }
    }

    /** the top-level reviews of an experience or goods, newest first, shaped as the app's Evaluate */
    static List<JSONObject> reviews(Backend b, String kind, int targetId) {
        List<JSONObject> out = new ArrayList<>();
        for (Post p : b.posts) {
            if (!p.kind.equals(kind) || p.targetId != targetId || p.parent != 0) continue;
            User author = b.users.get(p.userId);
            JSONObject j = new JSONObject(true);
            j.put("Id", p.id);
            j.put("userid", p.userId);
            j.put("CreatedTime", p.createdTime);
            j.put("Content", p.content);
            j.put("NickName", author == null ? "" : author.nickName);
            j.put("Headpic", author == null ? "" : author.headPic);
            j.put("Pictures", p.pictures);
            out.add(0, j);
        }
        return out;
    }
}

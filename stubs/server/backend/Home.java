/*
 * Stand-in backend (see Backend.java): the four home tabs and the Mine menu's counters, and the
 * list forms of catalogue entities (with the signed-in user's likes and follows) that other endpoint files reuse.
 */
package backend;

import backend.Backend.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Home {

    private Home() {
    }

    static void routes(Backend b) {
        b.routes.put("/api/home/recommend", q -> {
            User u = q.userOrNull();
            JSONObject rec = b.catalogue.getJSONObject("recommend");
            JSONObject r = new JSONObject(true);
            JSONArray experiences = new JSONArray();
            for (JSONObject e : items(b, "experiences", rec.getJSONArray("experiences"))) experiences.add(experience(b, e, u));
            r.put("experiences", experiences);
            r.put("CommodityConcept", idea(b, b.item("ideas", rec.getIntValue("idea")), u));
            JSONArray articles = new JSONArray();
            for (JSONObject a : items(b, "articles", rec.getJSONArray("articles"))) articles.add(article(b, a, u));
            r.put("articles", articles);
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/home/experiences", q -> {
            User u = q.userOrNull();
            JSONArray out = new JSONArray();
            for (Object o : b.catalogue.getJSONArray("categories")) {
                JSONObject c = (JSONObject) o;
                JSONArray list = new JSONArray();
                for (Object e : b.catalogue.getJSONArray("experiences")) {
                    if (((JSONObject) e).getIntValue("CategoryId") == c.getIntValue("id")) list.add(experience(b, (JSONObject) e, u));
                }
                JSONObject j = new JSONObject(true);
                j.put("id", c.getIntValue("id"));
                j.put("categotyName", c.getString("categotyName"));
                j.put("experiences", list);
                out.add(j);
            }
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/home/taste", q -> {
            JSONArray out = new JSONArray();
            for (Object o : b.catalogue.getJSONArray("ideas")) out.add(idea(b, (JSONObject) o, q.userOrNull()));
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/home/articles", q -> {
            User u = q.userOrNull();
            JSONObject topic = null;
            for (Object t : b.catalogue.getJSONArray("topics")) {
                if (topic == null || newer((JSONObject) t, topic)) topic = (JSONObject) t;
            }
            List<JSONObject> sorted = new ArrayList<>();
            for (Object a : b.catalogue.getJSONArray("articles")) sorted.add((JSONObject) a);
            sorted.sort((x, y) -> y.getString("CreatedTime").compareTo(x.getString("CreatedTime")));
            JSONArray articles = new JSONArray();
            for (JSONObject a : sorted) articles.add(article(b, a, u));
            JSONObject r = new JSONObject(true);
            r.put("Topic", topic == null ? null : topic(b, topic));
            r.put("Articles", articles);
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/store/getshoppingcarcount", q -> {
            return Backend.ok("获取成功", b.cart(q.user().id).size());
        });
        b.routes.put("/api/message/unreadcount", q -> {
            User u = q.user();
            int n = 0;
            for (Backend.Msg m : b.messages) if (m.userId == u.id && !m.read) n++;
            return Backend.ok("获取成功", n);
        });
        b.routes.put("/api/account/followstylist", q -> follow(b, q, true));
        b.routes.put("/api/account/unfollowstylist", q -> follow(b, q, false));
        b.routes.put("/api/account/getfundover", q -> Backend.ok("获取成功", String.format(Locale.ROOT, "%.2f", q.user().fund)));
    }

    private static Object follow(Backend b, Backend.Req q, boolean on) {
        User u = q.user();
        int id = q.num("id");
        if (b.item("designers", id) == null) throw new Backend.Fail(0, "设计师不存在");
        if (on ? !b.marks("follow", u.id).add(id) : !b.marks("follow", u.id).remove(id)) {
            throw new Backend.Fail(0, on ? "已关注" : "未关注");
        }
        return Backend.ok(on ? "关注成功" : "取消关注成功", "");
    }

    static List<JSONObject> items(Backend b, String list, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) {
            JSONObject e = b.item(list, (Integer) id);
            if (e != null) out.add(e);
        }
        return out;
    }

    private static boolean newer(JSONObject a, JSONObject than) {
        return a.getString("CreatedTime").compareTo(than.getString("CreatedTime")) > 0;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) j.put(k, src.get(k));
        return j;
    }

    static JSONObject experience(Backend b, JSONObject e, User u) {
        int id = e.getIntValue("Id");
        JSONObject j = pick(e, "Id", "Name", "Cover", "price", "Locale", "Duration", "ActivityStatus");
        j.put("CommentNum", b.postCount("experience", id));
        j.put("IsLike", b.marked("likeExperience", u, id));
        return j;
    }

    static JSONObject commodity(Backend b, JSONObject g, User u) {
        int id = g.getIntValue("Id");
        JSONObject j = pick(g, "Id", "Name", "Cover", "Price", "Labels");
        j.put("CommentNum", b.postCount("goods", id));
        j.put("isLike", b.marked("likeGoods", u, id));
        return j;
    }

    /** A designer with the given goods (null: all of theirs). */
    static JSONObject designer(Backend b, JSONObject d, User u, List<JSONObject> goods) {
        int id = d.getIntValue("Id");
        List<JSONObject> own = new ArrayList<>();
        for (Object g : b.catalogue.getJSONArray("goods")) if (((JSONObject) g).getIntValue("DesignerId") == id) own.add((JSONObject) g);
        JSONObject j = pick(d, "Id", "Name", "Cover", "Idea");
        j.put("IsFocus", b.marked("follow", u, id));
        j.put("FocusNum", b.markCount("follow", id));
        j.put("CommodityNum", own.size());
        JSONArray list = new JSONArray();
        for (JSONObject g : goods == null ? own : goods) list.add(commodity(b, g, u));
        j.put("Commodities", list);
        return j;
    }

    /** A concept: the designers with goods in it, each with just those goods. */
    static JSONObject idea(Backend b, JSONObject idea, User u) {
        JSONArray designers = new JSONArray();
        for (Object o : b.catalogue.getJSONArray("designers")) {
            JSONObject d = (JSONObject) o;
            List<JSONObject> goods = new ArrayList<>();
            for (Object g : b.catalogue.getJSONArray("goods")) {
                JSONObject c = (JSONObject) g;
                if (c.getIntValue("DesignerId") == d.getIntValue("Id") && c.getIntValue("IdeaId") == idea.getIntValue("Id")) goods.add(c);
            }
            if (!goods.isEmpty()) designers.add(designer(b, d, u, goods));
        }
        JSONObject j = pick(idea, "Id", "Name");
        j.put("Designers", designers);
        return j;
    }

    static JSONObject article(Backend b, JSONObject a, User u) {
        int id = a.getIntValue("Id");
        JSONObject j = new JSONObject(true);
        j.putAll(a);
        j.put("LikeCount", b.markCount("likeArticle", id));
        j.put("IsLike", b.marked("likeArticle", u, id));
        j.put("CommentNum", b.postCount("article", id));
        return j;
    }

    static JSONObject topic(Backend b, JSONObject t) {
        JSONObject j = new JSONObject(true);
        j.putAll(t);
        j.put("CommentNum", String.valueOf(b.postCount("topic", t.getIntValue("Id"))));
        return j;
    }
}

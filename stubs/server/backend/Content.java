/*
 * Stand-in backend (see Backend.java): article and topic details, article likes, comments and replies
 * (Backend.posts of kind "article"/"topic"), designer pages, followed designers and the user's collections.
 */
package backend;

import backend.Backend.Post;
import backend.Backend.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Content {
    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");
    private static final int PAGE = 20;

    private Content() {
    }

    static void routes(Backend b) {
        b.routes.put("/api/twover/articledetail", q -> {
            JSONObject a = article(b, q.num("id"));
            a.put("PageView", a.getIntValue("PageView") + 1);
            JSONObject j = Home.article(b, a, q.userOrNull());
            j.put("Content", absoluteLinks(j.getString("Content"), "http://127.0.0.1:" + b.port() + "/"));
            return Backend.ok("获取成功", j);
        });
        b.routes.put("/api/spirit/setlikeinteractarticle", q -> {
            User u = q.user();
            if (!b.marks("likeArticle", u.id).add(article(b, q.num("id")).getIntValue("Id"))) throw new Backend.Fail(0, "已收藏");
            return Backend.ok("收藏成功", "");
        });
        b.routes.put("/api/spirit/dellikeinteractarticle", q -> {
            User u = q.user();
            if (!b.marks("likeArticle", u.id).remove(article(b, q.num("id")).getIntValue("Id"))) throw new Backend.Fail(0, "未收藏");
            return Backend.ok("取消收藏成功", "");
        });
        b.routes.put("/api/twover/topicdetail", q -> {
            JSONObject t = topic(b, q.num("id"));
            t.put("ViewCount", t.getIntValue("ViewCount") + 1);
            return Backend.ok("获取成功", Home.topic(b, t));
        });
        b.routes.put("/api/spirit/getinteractarticlecomments", q -> comments(b, q, "article", article(b, q.num("id"))));
        b.routes.put("/api/spirit/gettopiccomments", q -> comments(b, q, "topic", topic(b, q.num("id"))));
        b.routes.put("/api/spirit/getinteractarticlecommentsbyparent", q -> replies(b, q.num("id"), "article"));
        b.routes.put("/api/spirit/gettopiccommentsbyparent", q -> replies(b, q.num("id"), "topic"));
        b.routes.put("/api/spirit/saveinteractarticlecomment",
                q -> send(b, q, "article", article(b, q.num("InteractArticleId"))));
        b.routes.put("/api/spirit/savetopiccomments", q -> send(b, q, "topic", topic(b, q.num("TopicId"))));
        b.routes.put("/api/twover/desginerdetail", q -> {
            JSONObject d = b.item("designers", q.num("id"));
            if (d == null) throw new Backend.Fail(0, "设计师不存在");
            return Backend.ok("获取成功", Home.designer(b, d, q.userOrNull(), null));
        });
        b.routes.put("/api/twover/desginerlist", q -> {
            User u = q.user();
            JSONArray out = new JSONArray();
            for (int id : newestFirst(b, "follow", u)) {
                JSONObject d = b.item("designers", id);
                if (d != null) out.add(Home.designer(b, d, u, null));
            }
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/account/getlikeactivity", q -> {
            User u = q.user();
            JSONArray out = new JSONArray();
            for (int id : Backend.page(newestFirst(b, "likeExperience", u), q.num("pageIndex"), PAGE)) {
                JSONObject e = b.item("experiences", id);
                if (e == null) continue;
                JSONObject j = Home.experience(b, e, u);
                j.put("Price", e.get("price"));
                out.add(j);
            }
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/account/getlikecommodity", q -> {
            User u = q.user();
            JSONArray out = new JSONArray();
            for (int id : Backend.page(newestFirst(b, "likeGoods", u), q.num("pageIndex"), PAGE)) {
                JSONObject g = b.item("goods", id);
                if (g != null) out.add(Home.commodity(b, g, u));
            }
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/twover/getlikearticles", q -> {
            User u = q.user();
            JSONArray out = new JSONArray();
            for (int id : Backend.page(newestFirst(b, "likeArticle", u), q.num("pageIndex"), PAGE)) {
                JSONObject a = b.item("articles", id);
                if (a != null) out.add(Home.article(b, a, u));
            }
            return Backend.ok("获取成功", out);
        });
    }

    /** test hook: marks an item for the user with that token (kinds: likeExperience, likeGoods, likeArticle, follow) */
    public static void mark(Backend b, String token, String kind, int id) {
        synchronized (b) {
            b.marks(kind, b.tokens.get(token)).add(id);
        }
    }

    private static JSONObject article(Backend b, int id) {
        JSONObject a = b.item("articles", id);
        if (a == null) throw new Backend.Fail(0, "文章不存在");
        return a;
    }

    private static JSONObject topic(Backend b, int id) {
        JSONObject t = b.item("topics", id);
        if (t == null) throw new Backend.Fail(0, "话题不存在");
        return t;
    }

    /** The catalogue keeps in-body links relative ("?memoreTargetType=1&..."): the app parses them as absolute URLs. */
    private static String absoluteLinks(String html, String base) {
        if (html == null) return null;
        Matcher m = HREF.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String href = m.group(1).replace("&amp;", "&");
            String abs = URI.create(base).resolve(URI.create(href)).toString();
            m.appendReplacement(out, Matcher.quoteReplacement("href=\"" + abs + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static List<Integer> newestFirst(Backend b, String kind, User u) {
        List<Integer> ids = new ArrayList<>(b.marks(kind, u.id));
        Collections.reverse(ids);
        return ids;
    }

    private static Object comments(Backend b, Backend.Req q, String kind, JSONObject target) {
        int targetId = target.getIntValue("Id");
        List<Post> top = new ArrayList<>();
        for (Post p : b.posts) if (p.kind.equals(kind) && p.targetId == targetId && p.parent == 0) top.add(p);
        Collections.reverse(top);
        JSONArray out = new JSONArray();
        for (Post p : Backend.page(top, q.num("pageIndex"), q.num("count") > 0 ? q.num("count") : PAGE)) out.add(json(b, p));
        return Backend.ok("获取成功", out);
    }

    /** All the replies under a top-level comment, replies to replies included, oldest first. */
    private static Object replies(Backend b, int commentId, String kind) {
        Post root = post(b, commentId);
        if (root == null || !root.kind.equals(kind)) throw new Backend.Fail(0, "评论不存在");
        JSONArray out = new JSONArray();
        for (Post p : thread(b, root)) {
            JSONObject j = json(b, p);
            j.put("Parent", p.parent);
            Post parent = post(b, p.parent);
            j.put("ParentName", parent == null ? "" : b.users.get(parent.userId).nickName);
            out.add(j);
        }
        return Backend.ok("获取成功", out);
    }

    private static List<Post> thread(Backend b, Post root) {
        List<Post> out = new ArrayList<>();
        for (Post p : b.posts) {
            Post r = p;
            while (r != null && r.parent != 0) r = post(b, r.parent);
            if (p != root && r == root) out.add(p);
        }
        return out;
    }

    private static Object send(Backend b, Backend.Req q, String kind, JSONObject target) {
        User u = q.user();
        String content = q.str("Content");
        if (content == null || content.trim().isEmpty()) throw new Backend.Fail(0, "回复不能为空");
        int parentId = q.num("Parent");
        Post parent = parentId == 0 ? null : post(b, parentId);
        if (parentId != 0 && (parent == null || !parent.kind.equals(kind) || parent.targetId != target.getIntValue("Id"))) {
            throw new Backend.Fail(0, "评论不存在");
        }
        Post p = new Post();
        p.id = b.nextPostId++;
        p.userId = u.id;
        p.kind = kind;
        p.targetId = target.getIntValue("Id");
        p.parent = parentId;
        p.content = content.trim();
        p.createdTime = Backend.now();
        b.posts.add(p);
        if (parent != null && parent.userId != u.id) {
            b.message(parent.userId, 1, u.nickName + " 回复了你的评论：" + p.content);
        }
        return Backend.ok("发表成功", json(b, p));
    }

    private static Post post(Backend b, int id) {
        for (Post p : b.posts) if (p.id == id) return p;
        return null;
    }

    private static JSONObject json(Backend b, Post p) {
        User author = b.users.get(p.userId);
        JSONObject j = new JSONObject(true);
        j.put("Id", p.id);
        j.put("NickName", author.nickName);
        j.put("HeadPic", author.headPic);
        j.put("Content", p.content);
        j.put("CreatedTime", p.createdTime);
        j.put("CommentCount", p.parent == 0 ? thread(b, p).size() : 0);
        return j;
    }
}

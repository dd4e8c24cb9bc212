/*
 * Stand-in backend (see Backend.java): the message centre. Messages are written by Backend.message()
 * where the service would tell the user (orders, comment replies); here they are listed, counted and marked read.
 */
package backend;

import backend.Backend.Msg;
import backend.Backend.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Messages {
    private static final int PAGE_SIZE = 10;

    private Messages() {
    }

    static void routes(Backend b) {
        b.routes.put("/api/message/index", q -> {
            User u = q.user();
            JSONObject r = new JSONObject(true);
            r.put("SystemMsg", summary(b, u, 0));
            r.put("Comment", summary(b, u, 1));
            r.put("Order", summary(b, u, 3));
            r.put("Service", summary(b, u, 5));
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/message/getallmsg", q -> {
            List<Msg> list = newestFirst(b, q.user(), type(q));
            JSONArray out = new JSONArray();
            for (Msg m : Backend.page(list, q.num("pageIndex"), PAGE_SIZE)) out.add(json(m));
            return Backend.ok("获取成功", out);
        });
        b.routes.put("/api/message/setallisread", q -> {
            for (Msg m : newestFirst(b, q.user(), type(q))) m.read = true;
            return Backend.ok("设置成功", "");
        });
    }

    private static int type(Backend.Req q) {
        int type = q.num("type");
        if (type != 0 && type != 1 && type != 3 && type != 5) throw new Backend.Fail(0, "消息类型错误");
        return type;
    }

    private static List<Msg> newestFirst(Backend b, User u, int type) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : b.messages) if (m.userId == u.id && m.type == type) list.add(0, m);
        return list;
    }

    /** the category's last message with its unread count; content and date empty when there is none */
    private static JSONObject summary(Backend b, User u, int type) {
        List<Msg> list = newestFirst(b, u, type);
        int unread = 0;
        for (Msg m : list) if (!m.read) unread++;
        JSONObject j = list.isEmpty() ? new JSONObject(true) : json(list.get(0));
        if (list.isEmpty()) {
            j.put("id", 0);
            j.put("content", "");
            j.put("CreatedTime", "");
        }
        j.put("count", unread);
        return j;
    }

    private static JSONObject json(Msg m) {
        JSONObject j = new JSONObject(true);
        j.put("id", m.id);
        j.put("content", m.content);
        j.put("CreatedTime", m.createdTime);
        return j;
    }
}

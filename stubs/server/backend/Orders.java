/*
 * Stand-in backend (see Backend.java): the user's orders after they are made (created by the goods and
 * experience endpoints in b.orders): lists and details, delete, remind shipment, confirm receipt, refunds and
 * returns, preparation progress, tickets and check-in, reviews; plus the service-side moves the app has no call
 * for (ship, issue a ticket, post a preparation step, approve a refund), used by tests through Backend's hooks.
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
import java.util.List;
import java.util.Locale;

final class Orders {
    static final int PAGE = 10;
    /** the service's return warehouse */
    private static final String[] RETURN_ADDRESS = {"忆物售后", "4000000000", "浙江省杭州市西湖区文三路90号 忆物仓库", "请在包裹内附上订单号，不接受到付"};

    private Orders() {
    }

    static void routes(Backend b) {
        b.routes.put("/api/account/getorderinfobytype", q -> {
            User u = q.user();
            int type = q.num("type");
            if (type != 1 && type != 2) throw new Fail(0, "订单类型错误");
            List<Order> mine = new ArrayList<>();
            for (Order o : b.orders.values()) if (o.userId == u.id && o.type == type) mine.add(o);
            mine.sort((x, y) -> y.id - x.id);
            JSONArray list = new JSONArray();
            for (Order o : Backend.page(mine, q.num("pageIndex"), PAGE)) list.add(listItem(b, o));
            return Backend.ok("获取成功", list);
        });
        b.routes.put("/api/account/getactivityorderdetial", q -> Backend.ok("获取成功", experienceDetail(b, own(b, q.user(), q.num("id"), 1))));
        b.routes.put("/api/account/getcommodityorderdetial", q -> Backend.ok("获取成功", goodsDetail(b, own(b, q.user(), q.num("id"), 2))));
        b.routes.put("/api/account/delactivityorder", q -> delete(b, own(b, q.user(), q.num("id"), 1)));
        b.routes.put("/api/account/delcommodityorder", q -> delete(b, own(b, q.user(), q.num("id"), 2)));
        b.routes.put("/api/account/remindship", q -> {
            Order o = own(b, q.user(), q.num("id"), 2);
            if (o.status != 1) throw new Fail(0, "该订单不是待发货状态");
            if (o.data.getBooleanValue("mind")) throw new Fail(0, "已提醒过卖家，请耐心等待");
            o.data.put("mind", true);
            return Backend.ok("已提醒卖家尽快发货", "");
        });
        b.routes.put("/api/store/confirmcommodity", q -> {
            Order o = byNo(b, q.user(), q.str("orderNo"));
            if (o.type != 2 || o.status != 2) throw new Fail(0, "该订单不是待收货状态");
            o.status = 3;
            return Backend.ok("确认收货成功", "");
        });
        b.routes.put("/api/account/applyrefunds", q -> {
            User u = q.user();
            Order o = byNo(b, u, q.str("orderNo"));
            boolean isReturn = o.type == 2 && (o.status == 3 || o.status == 4);
            if (o.status != 1 && !isReturn) throw new Fail(0, "当前订单状态不能申请售后");
            JSONObject old = o.data.getJSONObject("refund");
            if (old != null && old.getIntValue("Status") != -1) throw new Fail(0, "该订单已申请售后");
            double money;
            try {
                money = Double.parseDouble(q.str("money"));
            } catch (RuntimeException e) {
                throw new Fail(0, "请输入退款金额");
            }
            if (money <= 0) throw new Fail(0, "请输入退款金额");
            if (money > o.total) throw new Fail(0, "退款金额不能大于总金额");
            String note = q.str("note");
            if (note == null || note.trim().isEmpty()) throw new Fail(0, "请输入退款原因");
            JSONObject r = new JSONObject(true);
            r.put("Id", o.id);
            r.put("Status", 1);
            r.put("IsOnlyRefunds", !isReturn || q.num("isOnlyRefunds") == 1);
            r.put("Money", money);
            r.put("Note", note.trim());
            r.put("Pictures", urls(q.str("pictures")));
            r.put("CreatedTime", Backend.now());
            o.data.put("refund", r);
            b.message(u.id, 3, String.format(Locale.CHINA, "订单%s的%s申请（￥%.2f）已提交，客服将尽快审核", o.no, isReturn ? "退货" : "退款", money));
            return Backend.ok("申请已提交，请等待审核", "");
        });
        b.routes.put("/api/account/getreturnaddress", q -> {
            JSONObject r = refund(b, q.user(), q.num("id"));
            JSONObject a = new JSONObject(true);
            a.put("Consignee", RETURN_ADDRESS[0]);
            a.put("phoneNo", RETURN_ADDRESS[1]);
            a.put("ShipAddress", RETURN_ADDRESS[2]);
            a.put("Note", RETURN_ADDRESS[3]);
            a.put("IsOnlyRefunds", r.getBooleanValue("IsOnlyRefunds"));
            a.put("Status", r.getIntValue("Status"));
            return Backend.ok("获取成功", a);
        });
        b.routes.put("/api/account/addreturnlogisticsinfo", q -> {
            JSONObject r = refund(b, q.user(), q.num("id"));
            if (r.getIntValue("Status") != 3) throw new Fail(0, "退货申请尚未通过审核");
            String corp = q.str("Logistics"), no = q.str("TrackNo");
            if (corp == null || corp.trim().isEmpty()) throw new Fail(0, "请填写快递公司");
            if (no == null || no.trim().isEmpty()) throw new Fail(0, "请填写运单号");
            r.put("Logistics", corp.trim());
            r.put("TrackNo", no.trim());
            r.put("Status", 4);
            return Backend.ok("运单已提交", "");
        });
        b.routes.put("/api/account/getorderpreparations", q -> {
            Order o = byNo(b, q.user(), q.str("orderNo"));
            if (o.type != 1) throw new Fail(0, "订单不存在");
            return Backend.ok("获取成功", preparations(o));
        });
        b.routes.put("/api/event/getcheckinfo", q -> {
            Order o = byNo(b, q.user(), q.str("orderNo"));
            if (o.type != 1 || o.data.getString("ticket") == null) throw new Fail(0, "门票尚未出票");
            JSONObject j = new JSONObject(true);
            j.put("Ticket", o.data.getString("ticket"));
            j.put("OrderNo", o.no);
            j.put("Name", experience(b, o).getString("Name"));
            j.put("PeopleCount", o.data.getIntValue("count"));
            j.put("IsCheckIn", o.data.getString("checkInTime") != null);
            j.put("CheckInTime", o.data.getString("checkInTime"));
            return Backend.ok("获取成功", j);
        });
        b.routes.put("/api/event/docheckin", q -> {
            User u = q.user();
            Order o = null;
            for (Order x : b.orders.values()) {
                if (x.userId == u.id && x.type == 1 && q.str("ticket") != null && q.str("ticket").equals(x.data.getString("ticket"))) o = x;
            }
            if (o == null) throw new Fail(0, "门票无效");
            if (o.data.getString("checkInTime") != null) throw new Fail(0, "该门票已检票");
            if (o.status != 2) throw new Fail(0, "当前订单不能检票");
            o.data.put("checkInTime", Backend.now());
            o.status = 3;
            b.message(u.id, 3, "您已检票入场「" + experience(b, o).getString("Name") + "」，体验结束后欢迎评价");
            return Backend.ok("检票成功", "");
        });
        b.routes.put("/api/event/evaluate", q -> review(b, q, 1, "activityid"));
        b.routes.put("/api/store/evaluate", q -> review(b, q, 2, "commodityid"));
    }

    // ---- service-side moves (Backend's test hooks)

    /** An order built from catalogue items as createOrder (goods) and signUpActivity (experiences) store it. */
    static Order add(Backend b, User u, int type, int status, int itemId, int count) {
        Order o = new Order();
        o.id = b.nextOrderId++;
        o.userId = u.id;
        o.type = type;
        o.status = status;
        o.createdTime = Backend.now();
        o.no = String.format(Locale.ROOT, "%s%s%04d", type == 1 ? "ME" : "MC", o.createdTime.substring(0, 10).replace("-", ""), o.id);
        if (type == 1) {
            JSONObject e = b.item("experiences", itemId);
            JSONArray members = new JSONArray();
            for (int i = 1; i <= count; i++) {
                JSONObject m = new JSONObject(true);
                m.put("id", i);
                m.put("name", "出行人" + i);
                m.put("phoneNumber", String.format(Locale.ROOT, "1380000%04d", i));
                m.put("IdCard", String.format(Locale.ROOT, "11010119900101%04d", i));
                members.add(m);
            }
            JSONArray services = e.getJSONArray("Services");
            o.data.put("experienceId", itemId);
            o.data.put("count", count);
            o.data.put("members", members);
            o.data.put("contact", members.get(0));
            o.data.put("services", services);
            double each = e.getDoubleValue("price");
            for (Object s : services) each += ((JSONObject) s).getDoubleValue("price");
            o.total = each * count;
        } else {
            JSONObject g = b.item("goods", itemId);
            JSONObject line = new JSONObject(true);
            line.put("Id", itemId);
            line.put("Name", g.getString("Name"));
            line.put("Cover", g.getString("Cover"));
            line.put("Price", g.getDoubleValue("Price"));
            line.put("Count", count);
            JSONArray goods = new JSONArray();
            goods.add(line);
            Backend.Addr a = null;
            for (Backend.Addr x : b.addresses.values()) if (x.userId == u.id && (a == null || x.isDefault)) a = x;
            if (a == null) throw new IllegalStateException("the user has no address");
            JSONObject addr = new JSONObject(true);
            addr.put("Id", a.id);
            addr.put("Consignee", a.consignee);
            addr.put("PhoneNo", a.phoneNo);
            addr.put("PostCode", a.postCode);
            addr.put("Province", a.province);
            addr.put("City", a.city);
            addr.put("District", a.district);
            addr.put("ShipAddress", a.shipAddress);
            o.data.put("goods", goods);
            o.data.put("address", addr);
            o.total = g.getDoubleValue("Price") * count;
        }
        b.orders.put(o.no, o);
        return o;
    }

    static void ship(Backend b, String orderNo, String company, String trackNo) {
        Order o = b.orders.get(orderNo);
        if (o.type != 2 || o.status != 1) throw new IllegalStateException("not a goods order waiting for shipment");
        JSONObject express = new JSONObject(true);
        express.put("Company", company);
        express.put("No", trackNo);
        o.data.put("express", express);
        o.status = 2;
        b.message(o.userId, 3, "您的订单" + o.no + "已发货：" + company + " " + trackNo);
    }

    static void issueTicket(Backend b, String orderNo) {
        Order o = b.orders.get(orderNo);
        if (o.type != 1 || o.status != 1) throw new IllegalStateException("not a paid experience order");
        o.data.put("ticket", "T" + o.no.substring(2));
        o.status = 2;
        b.message(o.userId, 3, "「" + experience(b, o).getString("Name") + "」的门票已出票，出发当天请出示门票检票");
    }

    static void addPreparation(Backend b, String orderNo, String title) {
        Order o = b.orders.get(orderNo);
        JSONArray list = o.data.getJSONArray("preparations");
        if (list == null) o.data.put("preparations", list = new JSONArray());
        JSONObject p = new JSONObject(true);
        p.put("Title", title);
        p.put("CreatedTime", Backend.now());
        list.add(p);
        b.message(o.userId, 3, "订单" + o.no + "的行程准备有新进展：" + title);
    }

    /** The service's answer to a refund or return request: a refund is paid back (the order closes), a return may be sent. */
    static void approveRefund(Backend b, String orderNo) {
        Order o = b.orders.get(orderNo);
        JSONObject r = o.data.getJSONObject("refund");
        if (r == null || r.getIntValue("Status") != 1) throw new IllegalStateException("no refund request to review");
        if (r.getBooleanValue("IsOnlyRefunds")) {
            r.put("Status", 5);
            o.status = -2;
            b.message(o.userId, 3, String.format(Locale.CHINA, "订单%s已退款￥%.2f", o.no, r.getDoubleValue("Money")));
        } else {
            r.put("Status", 3);
            b.message(o.userId, 3, "订单" + o.no + "的退货申请已通过，请寄回商品并填写运单号");
        }
    }

    // ---- shapes

    private static Order own(Backend b, User u, int id, int type) {
        for (Order o : b.orders.values()) if (o.id == id && o.userId == u.id && o.type == type) return o;
        throw new Fail(0, "订单不存在");
    }

    private static Order byNo(Backend b, User u, String no) {
        Order o = no == null ? null : b.orders.get(no);
        if (o == null || o.userId != u.id) throw new Fail(0, "订单不存在");
        return o;
    }

    private static JSONObject refund(Backend b, User u, int id) {
        for (Order o : b.orders.values()) {
            JSONObject r = o.data.getJSONObject("refund");
            if (o.userId == u.id && r != null && r.getIntValue("Id") == id) return r;
        }
        throw new Fail(0, "售后申请不存在");
    }

    private static Object delete(Backend b, Order o) {
        if (o.status != -2 && o.status != 0 && o.status != 4) throw new Fail(0, "当前订单状态不能删除");
        b.orders.remove(o.no);
        return Backend.ok(o.status == 0 ? "订单已取消" : "订单已删除", "");
    }

    private static Object review(Backend b, Backend.Req q, int type, String itemField) {
        User u = q.user();
        Order o = own(b, u, q.num("OrderId"), type);
        if (o.status != 3) throw new Fail(0, "该订单不能评价");
        int itemId = q.num(itemField);
        boolean inOrder = type == 1 ? o.data.getIntValue("experienceId") == itemId : find(o.data.getJSONArray("goods"), itemId) != null;
        if (!inOrder) throw new Fail(0, "评价对象不在该订单中");
        String content = q.str("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(0, "请输入评价内容");
        Post p = new Post();
        p.id = b.nextPostId++;
        p.userId = u.id;
        p.targetId = itemId;
        p.kind = type == 1 ? "experience" : "goods";
        p.content = content.trim();
        p.createdTime = Backend.now();
        for (Object url : urls(q.str("images"))) p.pictures.add((String) url);
        b.posts.add(p);
        o.data.put("reviewId", p.id);
        o.status = 4;
        return Backend.ok("评价成功", "");
    }

    /** a JSON array of picture urls; the app sends "" or "null" when there are none */
    private static JSONArray urls(String json) {
        JSONArray out = new JSONArray();
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) return out;
        try {
            for (Object o : JSON.parseArray(json)) if (o != null) out.add(String.valueOf(o));
        } catch (RuntimeException e) {
            throw new Fail(0, "图片参数错误");
        }
        return out;
    }

    /** a detached copy, so that one object shared in the order's data is not written as a fastjson "$ref" */
    private static Object copy(Object json) {
        return JSON.parse(JSON.toJSONString(json));
    }

    private static JSONObject find(JSONArray goods, int id) {
        return Backend.find(goods, "Id", id);
    }

    private static JSONObject experience(Backend b, Order o) {
        return b.item("experiences", o.data.getIntValue("experienceId"));
    }

    private static String serviceNumber(Backend b) {
        return b.catalogue.getJSONObject("other").getString("ServiceLine");
    }

    private static String statusName(Order o) {
        switch (o.status) {
            case -2:
                return "交易关闭";
            case 0:
                return "待支付";
            case 1:
                return o.type == 1 ? "已支付" : "待发货";
            case 2:
                return o.type == 1 ? "进行中" : "待收货";
            case 3:
                return "待评价";
            case 4:
                return o.type == 1 && o.data.containsKey("reviewId") ? "已评价" : "已完成";
            default:
                return "";
        }
    }

    /** ReturnData {Id, Status, FailedInfo} of the order's after-sale request, or null */
    private static JSONObject returnData(Order o) {
        JSONObject r = o.data.getJSONObject("refund");
        if (r == null) return null;
        JSONObject j = new JSONObject(true);
        j.put("Id", r.getIntValue("Id"));
        j.put("Status", r.getIntValue("Status"));
        j.put("FailedInfo", r.getString("FailedInfo"));
        return j;
    }

    /** PrepareStatus list: the order's receipt once paid, then the steps the service posted */
    private static JSONArray preparations(Order o) {
        JSONArray out = new JSONArray();
        if (o.status == 0 || (o.status == -2 && !o.data.containsKey("preparations"))) return out;
        List<JSONObject> steps = new ArrayList<>();
        JSONObject first = new JSONObject(true);
        first.put("Title", "已收到您的订单，正在为您安排行程");
        first.put("CreatedTime", o.createdTime);
        steps.add(first);
        JSONArray posted = o.data.getJSONArray("preparations");
        if (posted != null) for (Object p : posted) steps.add((JSONObject) p);
        for (int i = 0; i < steps.size(); i++) {
            JSONObject p = new JSONObject(true);
            p.put("Id", o.id * 100 + i + 1);
            p.put("OrderActivity_Id", o.id);
            p.put("Title", steps.get(i).getString("Title"));
            p.put("Note", null);
            p.put("Status", i == steps.size() - 1 ? 1 : 2);
            p.put("CreatedTime", steps.get(i).getString("CreatedTime").replace('T', ' '));
            p.put("IsDeleted", false);
            out.add(p);
        }
        return out;
    }

    /** an ExperienceOrder (order_experience) or TasteOrder (order_taste) row */
    private static JSONObject listItem(Backend b, Order o) {
        JSONObject j = new JSONObject(true);
        j.put("Id", o.id);
        j.put("OrderNo", o.no);
        j.put("OrderType", o.type);
        j.put("CreatedTime", o.createdTime);
        j.put("TotalPrice", o.total);
        j.put("ReturnData", returnData(o));
        j.put("OrderStatus", o.status);
        j.put("OrderStatusName", statusName(o));
        j.put("ServiceNumber", serviceNumber(b));
        if (o.type == 1) {
            JSONObject e = experience(b, o);
            JSONArray prep = preparations(o);
            j.put("ActivityStatus", e.getIntValue("ActivityStatus"));
            j.put("EntityId", e.getIntValue("Id"));
            j.put("Cover", e.getString("Cover"));
            j.put("Name", e.getString("Name"));
            j.put("Price", e.getDoubleValue("price"));
            j.put("Count", o.data.getIntValue("count"));
            j.put("Preparations", prep.isEmpty() ? null : prep.get(prep.size() - 1));
        } else {
            JSONArray goods = o.data.getJSONArray("goods");
            JSONObject first = goods.getJSONObject(0);
            int count = 0;
            for (Object g : goods) count += ((JSONObject) g).getIntValue("Count");
            j.put("IsMind", o.data.getBooleanValue("mind"));
            j.put("EntityId", first.getIntValue("Id"));
            j.put("Cover", first.getString("Cover"));
            j.put("Name", first.getString("Name"));
            j.put("Price", first.getDoubleValue("Price"));
            j.put("Count", count);
        }
        return j;
    }

    /** OrderInfo */
    private static JSONObject info(Order o, double itemsPrice, String phone) {
        JSONObject j = new JSONObject(true);
        j.put("CreatedTime", o.createdTime.replace('T', ' '));
        j.put("CommodityPrice", itemsPrice);
        j.put("OrderPrice", o.total);
        j.put("Freight", o.freight);
        j.put("discount", o.discount);
        j.put("PhoneNumber", phone);
        boolean paid = o.status != 0 && !(o.status == -2 && !o.data.containsKey("refund"));
        j.put("PayType", paid ? o.data.getIntValue("payType") : 0);
        j.put("PayTypeName", paid ? (o.data.containsKey("payTypeName") ? o.data.getString("payTypeName") : "在线支付") : "未支付");
        return j;
    }

    /** order_detail_experience's ExperienceOrder */
    private static JSONObject experienceDetail(Backend b, Order o) {
        JSONObject e = experience(b, o);
        JSONObject contact = o.data.getJSONObject("contact");
        JSONObject a = new JSONObject(true);
        a.put("Id", e.getIntValue("Id"));
        a.put("Cover", e.getString("Cover"));
        a.put("Name", e.getString("Name"));
        a.put("Price", e.getDoubleValue("price"));
        a.put("OrderNo", o.no);
        a.put("PeopleCount", o.data.getIntValue("count"));
        a.put("ActivityStatus", e.getIntValue("ActivityStatus"));
        double items = e.getDoubleValue("price") * o.data.getIntValue("count");
        JSONArray services = o.data.getJSONArray("services");
        if (services != null) for (Object s : services) items += ((JSONObject) s).getDoubleValue("price") * o.data.getIntValue("count");
        JSONArray prep = preparations(o);
        JSONObject j = new JSONObject(true);
        j.put("Id", o.id);
        j.put("ServiceNumber", serviceNumber(b));
        j.put("OrderStatus", o.status);
        j.put("Activity", a);
        j.put("UserId", o.userId);
        j.put("ReturnData", returnData(o));
        j.put("Detail", info(o, items, contact == null ? "" : contact.getString("phoneNumber")));
        j.put("Preparations", prep.isEmpty() ? null : prep.get(prep.size() - 1));
        j.put("UpTopContact", copy(contact));
        j.put("TopContacts", copy(o.data.getJSONArray("members")));
        j.put("Service", services == null ? new JSONArray() : copy(services));
        j.put("Expenses", copy(e.getJSONArray("Expenses")));
        return j;
    }

    /** TasteOrderDetail: the order card shows its first goods line */
    private static JSONObject goodsDetail(Backend b, Order o) {
        JSONArray goods = o.data.getJSONArray("goods");
        JSONObject first = goods.getJSONObject(0);
        double items = 0;
        for (Object g : goods) items += ((JSONObject) g).getDoubleValue("Price") * ((JSONObject) g).getIntValue("Count");
        JSONObject addr = o.data.getJSONObject("address");
        JSONObject a = new JSONObject(true);
        a.put("Consignee", addr.getString("Consignee"));
        a.put("AddressDetail", addr.getString("Province") + " " + addr.getString("City") + " " + addr.getString("District") + addr.getString("ShipAddress"));
        a.put("PhoneNo", addr.getString("PhoneNo"));
        JSONObject c = new JSONObject(true);
        c.put("Id", first.getIntValue("Id"));
        c.put("OrderNo", o.no);
        c.put("Name", first.getString("Name"));
        c.put("Cover", first.getString("Cover"));
        c.put("Price", first.getDoubleValue("Price"));
        c.put("IsUp", b.item("goods", first.getIntValue("Id")) != null);
        c.put("OrderCount", first.getIntValue("Count"));
        JSONObject shipped = o.data.getJSONObject("express");
        JSONObject express = new JSONObject(true);
        express.put("Status", shipped == null ? 0 : 1);
        express.put("TrackNumber", shipped == null ? null : shipped.getString("No"));
        JSONObject j = new JSONObject(true);
        j.put("Id", o.id);
        j.put("UserId", o.userId);
        j.put("OrderId", o.id);
        j.put("OrderNo", o.no);
        j.put("OrderStatus", o.status);
        j.put("ServiceNumber", serviceNumber(b));
        j.put("TrackNumber", express.getString("TrackNumber"));
        j.put("address", a);
        j.put("detail", info(o, items, addr.getString("PhoneNo")));
        j.put("Commodity", c);
        j.put("ReturnData", returnData(o));
        j.put("express", express);
        return j;
    }
}
